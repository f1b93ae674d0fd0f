/*
 * Maps each Preferences snapshot to the stored sleep time string, falling back to "10:00 PM" when
 * the key is absent, then emits it downstream.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SleepTimeCollector(
    private val collector: FlowCollector<String>,
    private val store: SettingsDataStore,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val sleepTime = value[store.sleepTimeKey] ?: "10:00 PM"
        collector.emit(sleepTime)
    }

}
