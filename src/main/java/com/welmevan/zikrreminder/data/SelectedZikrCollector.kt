/*
 * Pulls the selected zikr out of each preferences snapshot and forwards it, with an absent key
 * yielding the same fixed default string, so collectors get non-null values.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class SelectedZikrCollector(private val collector: FlowCollector<String>,
    private val store: SettingsDataStore) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val selectedZikr = value[store.selectedZikrKey] ?: "\u0635\u0644\u0650 \u0639\u0644\u0649 \u0645\u062d\u0645\u062f"
        collector.emit(selectedZikr)
    }
}
