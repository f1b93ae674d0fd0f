/*
 * Maps each emitted Preferences snapshot to the playing-in-silent-mode flag, passing false
 * downstream whenever that key is missing from the snapshot.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class PlayingSilentModeCollector(private val collector: FlowCollector<Boolean>, private val store: SettingsDataStore): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[store.isPlayingSilentModeEnabledKey] ?: false)
    }
}
