/*
 * Writes a string value under a key built from keyName, replacing any earlier value stored under
 * that same name.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

@Suppress("SameParameterValue")
private suspend fun MutablePreferences.setStringPreference(
    keyName: String,
    value: String,
) = set(
    stringPreferencesKey(
        name = keyName
    ), value = value
)
