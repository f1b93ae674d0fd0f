/*
 * Exposes the custom-profile flag as a Flow<Boolean>, where each collect call collects upstream
 * anew through a fresh CustomProfileCollector, one value per snapshot.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CustomProfileFlow(private val upstream: Flow<Preferences>,
    private val store: SettingsDataStore) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CustomProfileCollector(collector, store))
    }
}
