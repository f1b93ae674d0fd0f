/*
 * Supplies a lambda that takes a Long, ignores it and does nothing.
 */
package com.welmevan.zikrreminder.ui

internal val SettingsFragmentNoOpLongLambda = { _: Long -> }
