/*
 * Applies a new toggle tag to the fragment and the button; any value other than "on" shows the off
 * icon.
 */
package com.welmevan.zikrreminder.ui

import com.welmevan.zikrreminder.R

internal fun PrimaryFragment.onImageButtonTagChanged(it: String) {
    imageButtonTag = it
    binding.ibToggle.tag = imageButtonTag
    // set button image
    if (it == "on") {
        binding.ibToggle
            .setImageResource(R.drawable.ic_baseline_turn_on)
    } else {
        binding.ibToggle
            .setImageResource(R.drawable.ic_baseline_turn_off)
    }

    // Only the first tag after start-up can re-arm the saved reminder, and only when it is "on".
    if (isAppStarting) {
        if (imageButtonTag == "on") {
            activateReminder(selectedZikrName)
        }
        // mark that the start-up work has been done
        isAppStarting = false
    }
}
