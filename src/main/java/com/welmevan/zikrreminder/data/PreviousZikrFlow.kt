/*
 * Presents the previous zikr as a Flow<String>, where each collect collects upstream anew via a
 * PreviousZikrCollector, even when the value is unchanged.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PreviousZikrFlow(private val upstream: Flow<Preferences>,
    private val store: SettingsDataStore) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(PreviousZikrCollector(collector, store))
    }
}
