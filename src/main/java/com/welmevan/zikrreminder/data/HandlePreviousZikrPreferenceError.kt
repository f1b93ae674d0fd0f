/*
 * Absorbs I/O errors on a Preferences flow by logging them and emitting empty preferences, and
 * rethrows anything else unchanged.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Preferences>.handlePreviousZikrPreferenceError(e: Throwable) {
    if (e is IOException) {
        // Handle IOException
        e.printStackTrace()
        // The emitted value holds no keys, so each lookup returns null.
        emit(emptyPreferences())
    } else {
        throw e
    }
}
