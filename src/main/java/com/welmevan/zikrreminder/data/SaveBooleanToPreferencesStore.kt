package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanKey

private fun MutablePreferences.saveBooleanToPreferencesStore(keyName: String, value: Boolean) {
    // Readers must use a booleanKey with this same keyName to see the value.
    this[booleanKey(keyName)] = value
}
