/*
 * Exposes the toggle tag as a Flow<String>, where each collect call collects upstream anew via a
 * ToggleTagCollector, emitting one tag per snapshot.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ToggleTagFlow(private val upstream: Flow<Preferences>,
    private val store: SettingsDataStore) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(ToggleTagCollector(collector, store))
    }
}
