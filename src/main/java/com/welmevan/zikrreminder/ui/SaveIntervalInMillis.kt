/*
 * Writes Intervals.intervalInMillis to the settings store under "interval_in_millis";
 * requireContext throws if the fragment is detached.
 */
package com.welmevan.zikrreminder.ui

import com.welmevan.zikrreminder.Intervals

internal suspend fun PrimaryFragment.saveIntervalInMillis() {
    settingsDataStore.saveLongToPreferencesStore(
        Intervals.intervalInMillis,
        "interval_in_millis",
        requireContext()
    )
}
