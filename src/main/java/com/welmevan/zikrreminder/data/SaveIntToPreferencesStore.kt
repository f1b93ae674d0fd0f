package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

private fun MutablePreferences.saveIntToPreferencesStore(keyName: String, value: Int) {
    // Readers must use an intPreferencesKey with this same keyName to see the value.
    this[intPreferencesKey(keyName)] = value
}
