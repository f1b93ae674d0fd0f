package com.welmevan.zikrreminder.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal fun PrimaryFragment.onSelectedZikrChanged(it: String) {
    // Below, null arguments keep isAppStarting, while a bundle without the key sets it to false.
    selectedZikrName = it

    // boolean argument passed on start up
    isAppStarting = arguments?.getBoolean("isAppStarting") ?: isAppStarting

    // catch when the app starts or user returns from settings
    if (isAppStarting || isReturningFromSettings) {

        lifecycleScope.launch {
            resetSelectionCoroutine()
        }
    }
}
