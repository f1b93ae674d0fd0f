/*
 * Handles a sleep-switch toggle by saving the switch state and turning the sleep-time and
 * wake-up-time buttons on or off to match. When the toggle_tag value is "on", it may also show the
 * remaining-time toast.
 */
package com.welmevan.zikrreminder.ui

import android.util.Log
import com.welmevan.zikrreminder.databinding.FragmentSettingsBinding
import com.welmevan.zikrreminder.util.RemainingTime

internal suspend fun SettingsFragment.onSleepSwitchChanged(binding: FragmentSettingsBinding, isChecked: Boolean) {
    Log.d("TAG", "onViewCreated: second")
    // The saved value is read from the switch widget itself rather than from the isChecked
    // argument.
    val isSleepModeEnabled = binding.sleepSwitch.isChecked
    settingsDataStore.saveBooleanToPreferencesStore(isSleepModeEnabled, "is_sleep_mode_enabled", requireContext())

    val toggleTag = settingsDataStore.loadStringFromPreferencesStore("toggle_tag", requireContext())
    if (isChecked) {
        binding.sleepTimeButton.isEnabled = true
        binding.wakeupTimeButton.isEnabled = true
        if (!isFragmentJustCreated){ // that's needed to prevent showing the text when fragment gets created.
            if (toggleTag == "on") {
                RemainingTime(requireContext()).showRemainingTimeToast()
            }
        }
    } else {
        binding.sleepTimeButton.isEnabled = false
        binding.wakeupTimeButton.isEnabled = false
        // Turning sleep mode off activates the reminder alarm and shows the toast right away, even
        // while the fragment is being created.
        if (toggleTag == "on") {
            activateReminderAlarm()
            RemainingTime(requireContext()).showRemainingTimeToast()
        }
    }
}
