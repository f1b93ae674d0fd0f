/*
 * Waits half a second, shows the remaining-time toast, and then passes sleepModeChecker the
 * reminder-alarm callback and a Long callback that does nothing.
 */
package com.welmevan.zikrreminder.ui

import com.welmevan.zikrreminder.util.RemainingTime
import com.welmevan.zikrreminder.util.SleepMode
import kotlinx.coroutines.delay

suspend fun SettingsFragment.startSleepMode() {
    delay(500)
    RemainingTime(requireContext()).showRemainingTimeToast()
    val sleepMode = SleepMode(requireContext())
    sleepMode.sleepModeChecker(SettingsFragmentReminderAlarmLambda(this), SettingsFragmentNoOpLongLambda)
}
