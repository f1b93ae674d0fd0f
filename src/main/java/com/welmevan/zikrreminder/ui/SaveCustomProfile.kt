/*
 * Persists the custom profile switch's current checked state under the is_custom_profile_enabled
 * boolean preference.
 */
package com.welmevan.zikrreminder.ui

import com.welmevan.zikrreminder.databinding.FragmentSettingsBinding

suspend fun SettingsFragment.saveCustomProfile(binding: FragmentSettingsBinding){
    settingsDataStore.saveBooleanToPreferencesStore(
        binding.customProfileSwitch.isChecked,
        "is_custom_profile_enabled", requireContext()
    )
}
