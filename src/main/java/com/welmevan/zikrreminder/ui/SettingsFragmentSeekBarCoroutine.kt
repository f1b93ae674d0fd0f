/*
 * Reads the volume seek bar's current progress and saves it as an int under the key
 * seek_bar_progress.
 */
package com.welmevan.zikrreminder.ui

import com.welmevan.zikrreminder.databinding.FragmentSettingsBinding

suspend fun SettingsFragment.saveSeekBarProgress(binding: FragmentSettingsBinding) {
    val currentProgress = binding.volumeSeekBar.progress
    settingsDataStore.saveIntToPreferencesStore(currentProgress, "seek_bar_progress", requireContext())
}
