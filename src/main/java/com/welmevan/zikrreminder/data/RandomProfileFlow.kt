/*
 * Exposes the random-profile flag as a Flow<Boolean>, where every collect runs a separate upstream
 * collection through a new RandomProfileCollector, one value per snapshot.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RandomProfileFlow(private val upstream: Flow<Preferences>,
    private val store: SettingsDataStore) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(RandomProfileCollector(collector, store))
    }
}
