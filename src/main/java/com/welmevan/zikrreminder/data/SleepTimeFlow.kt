/*
 * Adapts a Preferences flow into a String flow; each collect subscribes once to the source through
 * a SleepTimeCollector, so every snapshot yields one sleep time.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SleepTimeFlow(
    private val flow: Flow<Preferences>,
    private val store: SettingsDataStore,
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            SleepTimeCollector(
                collector,
                store
            )
        )
    }

}
