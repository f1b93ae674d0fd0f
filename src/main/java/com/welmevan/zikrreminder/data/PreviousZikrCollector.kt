/*
 * Reads the previous zikr from each preferences snapshot and forwards it, emitting a fixed default
 * string when the key is absent, so downstream never sees null.
 */
package com.welmevan.zikrreminder.data

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class PreviousZikrCollector(private val collector: FlowCollector<String>,
    private val store: SettingsDataStore) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val previousZikr = value[store.previousZikrKey] ?: "\u0635\u0644\u0650 \u0639\u0644\u0649 \u0645\u062d\u0645\u062f"
        collector.emit(previousZikr)
    }
}
