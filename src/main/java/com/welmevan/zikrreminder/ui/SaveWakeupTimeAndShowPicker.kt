/*
 * Stores the current wakeupTime value under wakeup_time before the time picker opens for the
 * wakeup button.
 */
package com.welmevan.zikrreminder.ui

import com.welmevan.zikrreminder.databinding.FragmentSettingsBinding

suspend fun SettingsFragment.saveWakeupTimeAndShowPicker(binding: FragmentSettingsBinding){
    settingsDataStore.saveStringToPreferencesStore(wakeupTime, "wakeup_time", requireContext())
    showTimePicker(binding.wakeupTimeButton.id)
}
