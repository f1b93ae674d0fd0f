/*
 * Saves the current sleepTime under sleep_time before opening the time picker, so the saved value
 * is the one from before picking.
 */
package com.welmevan.zikrreminder.ui

import com.welmevan.zikrreminder.databinding.FragmentSettingsBinding

suspend fun SettingsFragment.saveSleepTimeAndPickTime(binding: FragmentSettingsBinding) {
    settingsDataStore.saveStringToPreferencesStore(sleepTime, "sleep_time", requireContext())
    showTimePicker(binding.sleepTimeButton.id)
}
