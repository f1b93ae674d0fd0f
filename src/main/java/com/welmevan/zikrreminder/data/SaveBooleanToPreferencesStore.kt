package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

private fun MutablePreferences.saveBooleanToPreferencesStore(keyName: String, value: Boolean) {
    // Readers must use a booleanPreferencesKey with this same keyName to see the value.
    this[booleanPreferencesKey(keyName)] = value
}
