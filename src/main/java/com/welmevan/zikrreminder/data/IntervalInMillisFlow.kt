/*
 * Adapts a Preferences flow into a Long flow: each collect subscribes to the source through an
 * IntervalInMillisCollector, so every snapshot emits one interval value.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntervalInMillisFlow(
    private val flow: Flow<Preferences>,
    private val store: SettingsDataStore,
) : Flow<Long> {

    override suspend fun collect(collector: FlowCollector<Long>) {
        flow.collect(
            IntervalInMillisCollector(
                collector,
                store
            )
        )
    }

}
