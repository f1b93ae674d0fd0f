package com.welmevan.zikrreminder.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences

/**
 * Changing this name points DataStore at a different file, so settings saved earlier would stop
 * loading.
 */
private const val PREFERENCES_NAME = "preferences"

// Name of the keys
const val TOGGLE_TAG_KEY_NAME = "toggle_tag"
/**
 * Each string below is a stored key, and renaming one orphans the values already saved under it.
 */
const val VOLUME_SEEK_BAR_PROGRESS_KEY_NAME = "seek_bar_progress"
const val WAKEUP_TIME_KEY_NAME = "wakeup_time"
const val SLEEP_TIME_KEY_NAME = "sleep_time"
const val IS_CUSTOM_ZIKR_VOLUME_ENABLED_KEY_NAME = "is_custom_zikr_volume_enabled"
const val IS_PLAYING_IN_SILENT_MODE_ENABLED_KEY_NAME = "is_playing_in_silent_mode_enabled"
const val IS_SLEEP_MODE_ENABLED_KEY_NAME = "is_sleep_mode_enabled"
const val IS_DISABLING_ZIKR_DUE_TO_MEDIA_ENABLED_KEY_NAME = "is_disabling_zikr_due_to_media_enabled"
const val USER_LANGUAGE_KEY_NAME = "user_language"
const val WENT_TO_RATING_PAGE_KEY_NAME = "went_to_rating_page"
const val DONT_SHOW_RATE_APP_AGAIN_KEY_NAME = "dont_show_rate_app_again"
const val LAUNCH_TIMES_KEY_NAME = "launch_times"
const val LAUNCH_TIMES_REQUIRED_KEY_NAME = "launch_times_required"
const val DONT_SHOW_BATTERY_DIALOG_AGAIN_KEY_NAME = "dont_show_battery_dialog_again"
const val IS_CUSTOM_PROFILE_ENABLED_KEY_NAME = "is_custom_profile_enabled"
const val IS_RANDOM_PROFILE_ENABLED_KEY_NAME = "is_random_profile_enabled"
const val NEXT_CUSTOM_PROFILE_ZIKR_INDEX_KEY_NAME = "next_custom_profile_zikr"
/**
 * The capital Z in this key and the next is part of the stored name and must be kept.
 */
const val SELECTED_ZIKR_KEY_NAME = "selected_Zikr"
const val PREVIOUS_ZIKR_KEY_NAME = "previous_Zikr"
const val INTERVAL_IN_MILLIS_KEY_NAME = "interval_in_millis"

// Create the DataStore
// The name is the file name which points to where the preferences data is stored
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
    name = PREFERENCES_NAME
)
