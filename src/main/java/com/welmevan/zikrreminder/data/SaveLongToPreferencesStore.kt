package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longKey

private fun MutablePreferences.saveLongToPreferencesStore(keyName: String, value: Long) {
    // Readers must use a longKey with this same keyName to see the value.
    this[longKey(keyName)] = value
}
