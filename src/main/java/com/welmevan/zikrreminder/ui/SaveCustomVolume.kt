/*
 * Saves the custom volume switch's checked state as a boolean preference and enables or disables
 * the volume seek bar.
 */
package com.welmevan.zikrreminder.ui

import com.welmevan.zikrreminder.databinding.FragmentSettingsBinding

suspend fun SettingsFragment.saveCustomVolume(binding: FragmentSettingsBinding, isChecked: Boolean){
    settingsDataStore.saveBooleanToPreferencesStore(
        binding.customVolumeSwitch.isChecked,
        "is_custom_zikr_volume_enabled", requireContext()
    )
    // The seek bar follows the isChecked argument, not the switch state read for saving above.
    binding.volumeSeekBar.isEnabled = isChecked
}
