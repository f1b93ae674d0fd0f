/*
 * Turns every preferences snapshot into the media-disabling flag and passes it on, emitting true
 * when that key has never been written to the store.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class DisablingZikrDueToMediaCollector(private val collector: FlowCollector<Boolean>,
    private val store: SettingsDataStore) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val isEnabled = value[store.isDisablingZikrDueToMediaEnabledKey] ?: true
        collector.emit(isEnabled)
    }
}
