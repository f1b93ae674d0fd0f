/*
 * Copies a new interval value into the shared Intervals holder.
 */
package com.welmevan.zikrreminder.ui

import com.welmevan.zikrreminder.Intervals

internal fun onIntervalChanged(interval: Long) {
    Intervals.intervalInMillis = interval
}
