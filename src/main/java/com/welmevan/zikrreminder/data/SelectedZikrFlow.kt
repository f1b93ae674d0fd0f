/*
 * Presents the selected zikr as a Flow<String>, where each collect subscribes upstream through a
 * fresh SelectedZikrCollector, emitting even when the value is unchanged.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedZikrFlow(private val upstream: Flow<Preferences>,
    private val store: SettingsDataStore) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(SelectedZikrCollector(collector, store))
    }
}
