/*
 * Converts each preferences snapshot into the random-profile flag and forwards it downstream,
 * defaulting to true whenever that key has not been stored yet.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class RandomProfileCollector(private val collector: FlowCollector<Boolean>,
    private val store: SettingsDataStore) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val isEnabled = value[store.isRandomProfileEnabledKey] ?: true
        collector.emit(isEnabled)
    }
}
