package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

private fun MutablePreferences.saveLongToPreferencesStore(keyName: String, value: Long) {
    // Readers must use a longPreferencesKey with this same keyName to see the value.
    this[longPreferencesKey(keyName)] = value
}
