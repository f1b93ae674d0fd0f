/*
 * Maps each emitted Preferences snapshot to the custom zikr volume flag, passing false downstream
 * when the key is absent.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CustomZikrVolumeCollector(private val collector: FlowCollector<Boolean>, private val store: SettingsDataStore): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[store.isCustomZikrVolumeEnabledKey] ?: false)
    }
}
