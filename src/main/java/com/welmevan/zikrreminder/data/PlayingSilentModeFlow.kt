/*
 * Exposes a Boolean flow that, on each collect, reads the upstream preferences through a
 * PlayingSilentModeCollector wrapping the caller's collector.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayingSilentModeFlow (private val upstream: Flow<Preferences>, private val store: SettingsDataStore): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(PlayingSilentModeCollector(collector, store))
    }
}
