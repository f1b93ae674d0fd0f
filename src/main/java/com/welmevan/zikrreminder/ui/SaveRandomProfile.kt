/*
 * Persists the random profile switch's current checked state under the is_random_profile_enabled
 * boolean preference.
 */
package com.welmevan.zikrreminder.ui

import com.welmevan.zikrreminder.databinding.FragmentSettingsBinding

suspend fun SettingsFragment.saveRandomProfile(binding: FragmentSettingsBinding){
    settingsDataStore.saveBooleanToPreferencesStore(
        binding.randomProfileSwitch.isChecked,
        "is_random_profile_enabled", requireContext()
    )

}
