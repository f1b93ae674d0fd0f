/*
 * Exposes the media-disabling flag as a Flow<Boolean>, where each collect starts its own upstream
 * collection through a new DisablingZikrDueToMediaCollector, one value per snapshot.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DisablingZikrDueToMediaFlow(private val upstream: Flow<Preferences>,
    private val store: SettingsDataStore) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DisablingZikrDueToMediaCollector(collector, store))
    }
}
