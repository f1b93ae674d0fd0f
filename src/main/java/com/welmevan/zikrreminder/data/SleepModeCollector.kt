/*
 * Turns every Preferences snapshot into the sleep mode flag, emitting false downstream when that
 * key is absent.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SleepModeCollector (private val collector: FlowCollector<Boolean>, private val store: SettingsDataStore): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[store.isSleepModeEnabledKey] ?: false)
    }
}
