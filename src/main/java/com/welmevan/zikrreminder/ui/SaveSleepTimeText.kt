/*
 * Evaluates text once, keeps the result in sleepTime, then persists it under "sleep_time".
 */
package com.welmevan.zikrreminder.ui

internal suspend fun SettingsFragment.saveSleepTimeText(text: () -> String) {
    sleepTime = text()
    settingsDataStore.saveStringToPreferencesStore(
        sleepTime, "sleep_time", requireContext()
    )
}
