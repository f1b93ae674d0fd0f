/*
 * Holds reminder interval lengths in milliseconds, several derived from smaller ones, such as
 * TEN_MINUTES = 2 × 300000 = 600000.
 */
package com.welmevan.zikrreminder

object Intervals {
    const val ONE_MINUTE = 60000L
    const val THREE_MINUTES=180000L
    const val FIVE_MINUTES = 300000L
    const val TEN_MINUTES = FIVE_MINUTES*2
    const val FIFTEEN_MINUTES = 900000L
    const val TWENTY_MINUTES = TEN_MINUTES*2
    const val THIRTY_MINUTES = FIVE_MINUTES*6
    const val FORTY_FIVE_MINUTES = THIRTY_MINUTES+FIFTEEN_MINUTES
    const val ONE_HOUR = THIRTY_MINUTES*2
    const val THREE_HOURS = ONE_HOUR*3
    const val SIX_HOURS = ONE_HOUR*6
    const val TWELVE_HOURS = SIX_HOURS*2
    const val ONE_DAY = TWELVE_HOURS*2

    /**
     * Shared mutable setting that starts at FIFTEEN_MINUTES (900000 ms).
     */
    var intervalInMillis = FIFTEEN_MINUTES
}
