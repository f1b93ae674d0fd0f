/*
 * Stores an observed previous zikr name on the fragment.
 */
package com.welmevan.zikrreminder.ui

internal fun PrimaryFragment.onPreviousZikrChanged(it: String) {
    previousZikrName = it
}
