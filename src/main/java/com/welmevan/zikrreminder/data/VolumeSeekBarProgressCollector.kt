/*
 * Maps each Preferences snapshot to the volume seek bar progress, using 10 when the key has no
 * stored value, and emits that Int downstream.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class VolumeSeekBarProgressCollector(
    private val collector: FlowCollector<Int>,
    private val store: SettingsDataStore,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val progress = value[store.volumeSeekBarProgressKey] ?: 10
        collector.emit(progress)
    }

}
