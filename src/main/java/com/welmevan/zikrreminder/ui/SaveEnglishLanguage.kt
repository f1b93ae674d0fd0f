/*
 * Stores "en" as the user_language preference, then applies English through chooseLanguage.
 */
package com.welmevan.zikrreminder.ui

suspend fun SettingsFragment.saveEnglishLanguage(){
    settingsDataStore.saveStringToPreferencesStore("en", "user_language", requireContext())
    chooseLanguage("en")
}
