/*
 * Evaluates text once, keeps the result in wakeupTime, then persists it under "wakeup_time".
 */
package com.welmevan.zikrreminder.ui

internal suspend fun SettingsFragment.saveWakeupTimeText(text: () -> String) {
    wakeupTime = text()
    settingsDataStore.saveStringToPreferencesStore(wakeupTime, "wakeup_time", requireContext())
}
