/*
 * Handles an upstream failure: an IOException is printed and replaced by a single empty
 * Preferences emission, while any other throwable propagates unchanged.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

@Suppress("SameParameterValue")
private suspend fun FlowCollector<Preferences>.handleSleepTimeError(e: Throwable) {
    if (e is IOException) {
        e.printStackTrace()
        emit(emptyPreferences())
    } else {
        throw e
    }
}
