/*
 * Exposes a Boolean flow that, on each collect, reads the upstream preferences through a
 * SleepModeCollector wrapping the caller's collector.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SleepModeFlow (private val upstream: Flow<Preferences>, private val store: SettingsDataStore): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SleepModeCollector(collector, store))
    }
}
