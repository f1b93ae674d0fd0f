/*
 * Stores "ar" as the user_language preference, then applies Arabic through chooseLanguage.
 */
package com.welmevan.zikrreminder.ui

suspend fun SettingsFragment.saveArabicLanguage(){
    settingsDataStore.saveStringToPreferencesStore("ar", "user_language", requireContext())
    chooseLanguage("ar")
}
