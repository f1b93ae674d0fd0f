/*
 * Saves the media-playing switch's checked state as a boolean preference, then sets that switch to
 * isChecked.
 */
package com.welmevan.zikrreminder.ui

import com.welmevan.zikrreminder.databinding.FragmentSettingsBinding

suspend fun SettingsFragment.saveDisableIfMediaPlaying(binding: FragmentSettingsBinding, isChecked: Boolean){
    settingsDataStore.saveBooleanToPreferencesStore(
        binding.disableIfMediaPlayingSwitch.isChecked,
        "is_disabling_zikr_due_to_media_enabled", requireContext()
    )
    // Runs after the save, so the stored value is the switch state from before this assignment.
    binding.disableIfMediaPlayingSwitch.isChecked = isChecked
}
