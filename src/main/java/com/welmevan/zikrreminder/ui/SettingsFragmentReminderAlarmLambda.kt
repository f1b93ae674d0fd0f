/*
 * Wraps a fragment so that calling this function runs the fragment's activateReminderAlarm.
 */
package com.welmevan.zikrreminder.ui

internal class SettingsFragmentReminderAlarmLambda(private val fragment: SettingsFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.activateReminderAlarm()
    }
}
