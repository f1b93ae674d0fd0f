/*
 * Builds the navigation action from the primary fragment to the settings fragment; the private
 * constructor leaves only the companion factory.
 */
package com.welmevan.zikrreminder.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.welmevan.zikrreminder.R

class PrimaryFragmentDirections private constructor() {
  companion object {
    fun actionPrimaryFragmentToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_primaryFragment_to_settingsFragment)
  }
}
