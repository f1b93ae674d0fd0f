/*
 * Maps each Preferences snapshot to the stored wakeup time string, defaulting to "06:00 AM" when
 * the key is absent, and emits it to the wrapped collector.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class WakeupTimeCollector(
    private val collector: FlowCollector<String>,
    private val store: SettingsDataStore,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val wakeupTime = value[store.wakeupTimeKey] ?: "06:00 AM"
        collector.emit(wakeupTime)
    }

}
