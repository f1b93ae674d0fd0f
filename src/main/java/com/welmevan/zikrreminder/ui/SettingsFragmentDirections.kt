/*
 * Builds navigation directions out of the settings screen. One action goes to the primary screen
 * and carries two boolean arguments. The other leads back to settings itself with no arguments.
 * The constructor is private, so the companion factories are the only way to create them.
 */
package com.welmevan.zikrreminder.ui

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.welmevan.zikrreminder.R

class SettingsFragmentDirections private constructor() {
    private data class ActionSettingsFragmentToPrimaryFragment(
        val isReturningFromSettings: Boolean = true,
        val isAppStarting: Boolean = false
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_settingsFragment_to_primaryFragment

        /**
         * Builds a new Bundle on every call; with the defaults it holds
         * isReturningFromSettings=true and isAppStarting=false.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putBoolean("isReturningFromSettings", this.isReturningFromSettings)
            result.putBoolean("isAppStarting", this.isAppStarting)
            return result
        }
    }

    companion object {
        fun actionSettingsFragmentToPrimaryFragment(
            isReturningFromSettings: Boolean = true,
            isAppStarting: Boolean = false
        ): NavDirections =
            ActionSettingsFragmentToPrimaryFragment(isReturningFromSettings, isAppStarting)

        fun actionSettingsFragmentSelf(): NavDirections =
            ActionOnlyNavDirections(R.id.action_settingsFragment_self)
    }
}
