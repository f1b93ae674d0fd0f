/*
 * An IOException is printed and answered with one empty Preferences emission, so key lookups
 * downstream find nothing; other errors are rethrown.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.handleToggleTagPreferenceError(e: Throwable) {
    if (e is IOException) {
        e.printStackTrace()
        emit(emptyPreferences())
    } else {
        throw e
    }
}
