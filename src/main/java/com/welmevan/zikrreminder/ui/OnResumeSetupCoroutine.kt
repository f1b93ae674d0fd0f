/*
 * Suspending wrapper that rebuilds the zikr text view's adapter on resume.
 */
package com.welmevan.zikrreminder.ui

internal suspend fun PrimaryFragment.setupAdapterOnResume() {
    setupCompleteTextViewArrayAdapter()
}
