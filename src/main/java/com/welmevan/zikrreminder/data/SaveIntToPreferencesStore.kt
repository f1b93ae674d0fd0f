package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intKey

private fun MutablePreferences.saveIntToPreferencesStore(keyName: String, value: Int) {
    // Readers must use an intKey with this same keyName to see the value.
    this[intKey(keyName)] = value
}
