/*
 * Forwards the toggle tag from each preferences snapshot, substituting "off" when the key has
 * never been stored, so downstream always gets a string.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class ToggleTagCollector(private val collector: FlowCollector<String>,
    private val store: SettingsDataStore) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val toggleTag = value[store.toggleTagKey] ?: "off"
        collector.emit(toggleTag)
    }
}
