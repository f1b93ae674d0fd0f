/*
 * An IOException is printed and replaced by a single empty Preferences emission, so later key
 * lookups find nothing; other errors are rethrown.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Preferences>.handleVolumeSeekBarProgressError(e: Throwable) {
    if (e is IOException) {
        e.printStackTrace()
        emit(emptyPreferences())
    } else {
        throw e
    }
}
