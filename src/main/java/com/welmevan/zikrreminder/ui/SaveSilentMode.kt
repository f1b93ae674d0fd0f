/*
 * Persists the silent switch's current checked state under the is_playing_in_silent_mode_enabled
 * boolean preference.
 */
package com.welmevan.zikrreminder.ui

import com.welmevan.zikrreminder.databinding.FragmentSettingsBinding

suspend fun SettingsFragment.saveSilentMode(binding: FragmentSettingsBinding) {
    settingsDataStore.saveBooleanToPreferencesStore(
        binding.silentSwitch.isChecked,
        "is_playing_in_silent_mode_enabled", requireContext()
    )
}
