package com.welmevan.zikrreminder.data

import com.welmevan.zikrreminder.Intervals

/** Table of the custom profile's entries (CustomProfileDataBase_Impl creates "zikr"). */
const val CUSTOM_PROFILE_TABLE = "zikr"

/** Schema version of CustomProfileDataBase; CustomProfileDataBase_Impl is built for version 1. */
const val DATABASE_VERSION = 1

/** Defaults that SettingsDataStore's flows give for keys with nothing stored. */
object Constants {
    /** Fifteen minutes, as IntervalInMillisCollector reads an absent interval_in_millis. */
    const val DEFAULT_INTERVAL_IN_MILLIS = Intervals.FIFTEEN_MINUTES

    /** The reminder is off until toggle_tag is stored, as ToggleTagCollector reads it. */
    const val DEFAULT_PROFILE_TAG = "off"
}
