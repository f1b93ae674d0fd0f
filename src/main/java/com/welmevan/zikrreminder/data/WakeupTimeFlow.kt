/*
 * Adapts a Preferences flow into a String flow; each collect subscribes to the source through a
 * WakeupTimeCollector, so every snapshot yields one wakeup time.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WakeupTimeFlow(
    private val flow: Flow<Preferences>,
    private val store: SettingsDataStore,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            WakeupTimeCollector(
                collector,
                store
            )
        )
    }

}
