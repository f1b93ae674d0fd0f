/*
 * Records that the user no longer wants to see the battery-optimization dialog. It sets the
 * fragment's flag, saves that flag under "dont_show_battery_dialog_again", and then dismisses the
 * dialog. Because invoke is suspend, it must be called from a coroutine.
 */
package com.welmevan.zikrreminder.ui

import android.app.Dialog
import android.content.Context

class BatteryDialogDismissAction(val fragment: PrimaryFragment, val context: Context, val batteryOptimizationsDialog:Dialog){
    suspend operator fun invoke() {
        fragment.dontShowBatteryDialogAgain = true
        fragment.settingsDataStore
            .saveBooleanToPreferencesStore(
                fragment.dontShowBatteryDialogAgain,
                "dont_show_battery_dialog_again",
                context
            )
        batteryOptimizationsDialog.dismiss()
    }
}
