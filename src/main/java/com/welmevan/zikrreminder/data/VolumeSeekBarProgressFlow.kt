/*
 * Adapts a Preferences flow into an Int flow: each collect subscribes to the source through a
 * VolumeSeekBarProgressCollector, emitting one progress value per upstream snapshot, in order.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VolumeSeekBarProgressFlow(
    private val flow: Flow<Preferences>,
    private val store: SettingsDataStore,
) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(
            VolumeSeekBarProgressCollector(
                collector,
                store
            )
        )
    }

}
