/*
 * Maps each Preferences snapshot to a Long interval and passes it downstream; a missing key yields
 * Constants.DEFAULT_INTERVAL_IN_MILLIS instead of null.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class IntervalInMillisCollector(
    private val collector: FlowCollector<Long>,
    private val store: SettingsDataStore,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val interval = value[store.intervalInMillisKey] ?: Constants.DEFAULT_INTERVAL_IN_MILLIS
        collector.emit(interval)
    }

}
