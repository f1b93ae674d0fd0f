/*
 * An IOException is printed and then one empty Preferences is emitted, so key lookups downstream
 * find nothing; any other error is rethrown.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.handleWakeupTimeError(e: Throwable) {
    if (e is IOException) {
        e.printStackTrace()
        emit(emptyPreferences())
    } else {
        throw e
    }
}
