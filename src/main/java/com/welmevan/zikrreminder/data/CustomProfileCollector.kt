/*
 * Maps each preferences snapshot to the custom-profile flag and forwards it downstream, treating a
 * missing key as true so the profile counts as enabled.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class CustomProfileCollector(private val collector: FlowCollector<Boolean>,
    private val store: SettingsDataStore) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val isEnabled = value[store.isCustomProfileEnabledKey] ?: true
        collector.emit(isEnabled)
    }
}
