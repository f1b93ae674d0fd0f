/*
 * Handles a pick from the zikr dropdown: the old selection becomes the previous one, both names
 * are saved to preferences, and if the reminder is on, the old alarm is cancelled before the new
 * one is armed.
 */
package com.welmevan.zikrreminder.ui

import android.widget.AdapterView
import com.welmevan.zikrreminder.Maps
import com.welmevan.zikrreminder.R
import com.welmevan.zikrreminder.alarm.AlarmService

// for onItemClickListener - Zikr CompleteTextView
internal suspend fun PrimaryFragment.onZikrItemSelectedCoroutine(parent: AdapterView<*>, position: Int) {
    // This must run before selectedZikrName is overwritten, or the previous name would equal the
    // new one.
    previousZikrName = selectedZikrName

    settingsDataStore.saveStringToPreferencesStore(previousZikrName, "previous_Zikr", requireContext())

    selectedZikrName = parent.getItemAtPosition(position) as String
    settingsDataStore.saveStringToPreferencesStore(selectedZikrName, "selected_Zikr", requireContext())

    // When the toggle is off nothing is scheduled, so only the names change.
    if(imageButtonTag == "on") {
        // call to cancel AlarmManager
        when (previousZikrName) {
            getString(R.string.random_profile) -> {
                AlarmService(requireContext()).cancelReminderAlarm(AlarmService.RANDOM_PROFILE_REQUEST_CODE)
            }
            getString(R.string.custom_profile) -> {
                AlarmService(requireContext()).cancelReminderAlarm(AlarmService.CUSTOM_PROFILE_REQUEST_CODE)
            }
            else -> {
                val sound = Maps.ringtonesMap[previousZikrName]
                if (sound != null) {
                    AlarmService(requireContext()).cancelReminderAlarm(sound)
                }
            }
        }

        // call to set up AlarmManager
        activateReminder(selectedZikrName)
    }
}
