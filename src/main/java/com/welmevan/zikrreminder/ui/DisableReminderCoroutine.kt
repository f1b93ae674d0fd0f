/*
 * Cancels the alarm for a zikr name, then shows and stores the toggle as off; the two profile
 * names use fixed request codes and other names use their ringtone map entry.
 */
package com.welmevan.zikrreminder.ui

import com.welmevan.zikrreminder.Maps
import com.welmevan.zikrreminder.R
import com.welmevan.zikrreminder.alarm.AlarmService

internal suspend fun PrimaryFragment.disableReminderCoroutine(zikrName: String) {
    when (zikrName) {
        getString(R.string.random_profile) -> {
            AlarmService(requireContext()).cancelReminderAlarm(AlarmService.RANDOM_PROFILE_REQUEST_CODE)
        }
        getString(R.string.custom_profile) -> {
            AlarmService(requireContext()).cancelReminderAlarm(AlarmService.CUSTOM_PROFILE_REQUEST_CODE)
        }
        else -> {
            val sound = Maps.ringtonesMap[zikrName]
            // A name missing from the map cancels nothing, but the toggle is still turned off.
            if (sound != null) {
                AlarmService(requireContext()).cancelReminderAlarm(sound)
            }
        }
    }

    binding.ibToggle.setImageResource(R.drawable.ic_baseline_turn_off)
    // set image button tag to off
    settingsDataStore.saveStringToPreferencesStore("off", "toggle_tag", requireContext())
}
