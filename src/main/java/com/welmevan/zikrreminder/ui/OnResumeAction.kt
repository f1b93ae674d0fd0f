/*
 * On resume, refreshes the zikr list adapter in a coroutine, checks battery optimization at
 * start-up or after visiting the battery page, and offers rating only at start-up.
 */
package com.welmevan.zikrreminder.ui

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.welmevan.zikrreminder.util.RateApp
import kotlinx.coroutines.launch

internal fun PrimaryFragment.onResumeAction() {
    lifecycleScope.launch { setupAdapterOnResume() }

    Log.d("TAG", "onResume: $isAppStarting")
    if (isAppStarting || wentToBatteryPage){
        checkBatteryOptimizations(requireContext())
    }
    if(isAppStarting) {
        RateApp(requireContext()).rateApp()
    }
}
