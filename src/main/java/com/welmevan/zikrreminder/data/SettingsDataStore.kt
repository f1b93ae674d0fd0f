package com.welmevan.zikrreminder.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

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

/**
 * The constructor context is only used to build the flows and is not kept, so each save and load
 * call takes its own context. The flows substitute defaults for missing keys, while the load
 * functions return null.
 */
class SettingsDataStore(context: Context) {

    /**
     * These names are the stored keys. A value written through the save functions reaches the
     * flows below only when keyName matches a name exactly, case included (e.g. "previous_Zikr"),
     * and the save function's type matches the key's type (saveLongToPreferencesStore for
     * "interval_in_millis").
     */
    internal val intervalInMillisKey: Preferences.Key<Long> = longPreferencesKey("interval_in_millis")
    internal val previousZikrKey: Preferences.Key<String> = stringPreferencesKey("previous_Zikr")
    internal val selectedZikrKey: Preferences.Key<String> = stringPreferencesKey("selected_Zikr")
    internal val toggleTagKey: Preferences.Key<String> = stringPreferencesKey("toggle_tag")
    internal val isRandomProfileEnabledKey: Preferences.Key<Boolean> =
        booleanPreferencesKey("is_random_profile_enabled")
    internal val isCustomProfileEnabledKey: Preferences.Key<Boolean> =
        booleanPreferencesKey("is_custom_profile_enabled")
    /**
     * The stored name is "is_playing_in_silent_mode_enabled", which differs from the property
     * name, so callers passing keyName must use this string.
     */
    internal val isPlayingSilentModeEnabledKey: Preferences.Key<Boolean> =
        booleanPreferencesKey("is_playing_in_silent_mode_enabled")
    internal val isCustomZikrVolumeEnabledKey: Preferences.Key<Boolean> =
        booleanPreferencesKey("is_custom_zikr_volume_enabled")
    internal val isSleepModeEnabledKey: Preferences.Key<Boolean> = booleanPreferencesKey("is_sleep_mode_enabled")
    /**
     * Stored under "seek_bar_progress", not a name derived from the property.
     */
    internal val volumeSeekBarProgressKey: Preferences.Key<Int> = intPreferencesKey("seek_bar_progress")
    internal val sleepTimeKey: Preferences.Key<String> = stringPreferencesKey("sleep_time")
    internal val wakeupTimeKey: Preferences.Key<String> = stringPreferencesKey("wakeup_time")
    internal val isDisablingZikrDueToMediaEnabledKey: Preferences.Key<Boolean> =
        booleanPreferencesKey("is_disabling_zikr_due_to_media_enabled")

    /**
     * The store's data emits on a change to any key, not only this one, so collectors can receive
     * the same value several times in a row.
     */
    val intervalInMillisPreferenceFlow: Flow<Long> =
        context.dataStore.data
            .catch { exception ->
                // an IOException while reading falls back to empty preferences, any other exception is rethrown
                if (exception is IOException) {
                    // Once catch handles the error, the upstream is finished: this flow, like
                    // every flow below, emits the default once and then completes, and later
                    // writes are not seen until it is collected again.
                    exception.printStackTrace()
                    //empty preferences make the flow fall back to its default value
                    emit(emptyPreferences())
                } else {
                    // Rethrowing delivers the error to the collector and ends the flow.
                    throw exception
                }
            }.map { preferences ->
                //use '?' if possible value is null, then set the return value to the second default value
                preferences[intervalInMillisKey] ?: Constants.DEFAULT_INTERVAL_IN_MILLIS
            }

    /**
     * Until something is saved this yields the literal "choose an option", and a caller cannot
     * tell it apart from a stored value with the same text.
     */
    val previousZikrPreferenceFlow: Flow<String> =
        context.dataStore.data
            .catch { exception ->
                // an IOException while reading falls back to empty preferences, any other exception is rethrown
                if (exception is IOException) {
                    exception.printStackTrace()
                    //empty preferences make the flow fall back to its default value
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }.map { preferences ->
                //use '?' if possible value is null, then set the return value to the second default value
                preferences[previousZikrKey] ?: "choose an option"
            }

    val selectedZikrPreferenceFlow: Flow<String> =
        context.dataStore.data
            .catch { exception ->
                // an IOException while reading falls back to empty preferences, any other exception is rethrown
                if (exception is IOException) {
                    exception.printStackTrace()
                    //empty preferences make the flow fall back to its default value
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }.map { preferences ->
                //use '?' if possible value is null, then set the return value to the second default value
                preferences[selectedZikrKey] ?: "صلِ على محمد"
            }

    val toggleTagPreferenceFlow: Flow<String> =
        context.dataStore.data
            .catch { exception ->
                // an IOException while reading falls back to empty preferences, any other exception is rethrown
                if (exception is IOException) {
                    exception.printStackTrace()
                    //empty preferences make the flow fall back to its default value
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }.map { preferences ->
                //use '?' if possible value is null, then set the return value to the second default value
                preferences[toggleTagKey] ?: Constants.DEFAULT_PROFILE_TAG
            }

    val isRandomProfileEnabledFlow: Flow<Boolean> =
        context.dataStore.data
            .catch { exception ->
                // an IOException while reading falls back to empty preferences, any other exception is rethrown
                if (exception is IOException) {
                    exception.printStackTrace()
                    //empty preferences make the flow fall back to its default value
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }.map { preferences ->
                //use '?' if possible value is null, then set the return value to the second default value
                preferences[isRandomProfileEnabledKey] ?: true
            }

    val isCustomProfileEnabledFlow: Flow<Boolean> =
        context.dataStore.data
            .catch { exception ->
                // an IOException while reading falls back to empty preferences, any other exception is rethrown
                if (exception is IOException) {
                    exception.printStackTrace()
                    //empty preferences make the flow fall back to its default value
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }.map { preferences ->
                //use '?' if possible value is null, then set the return value to the second default value
                preferences[isCustomProfileEnabledKey] ?: true
            }

    val isPlayingInSilentModeEnabledFlow: Flow<Boolean> =
        context.dataStore.data
            .catch { exception ->
                // an IOException while reading falls back to empty preferences, any other exception is rethrown
                if (exception is IOException) {
                    exception.printStackTrace()
                    //empty preferences make the flow fall back to its default value
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }.map { preferences ->
                //use '?' if possible value is null, then set the return value to the second default value
                preferences[isPlayingSilentModeEnabledKey] ?: false
            }


    val isCustomZikrVolumeEnabledFlow: Flow<Boolean> =
        context.dataStore.data
            .catch { exception ->
                // an IOException while reading falls back to empty preferences, any other exception is rethrown
                if (exception is IOException) {
                    exception.printStackTrace()
                    //empty preferences make the flow fall back to its default value
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }.map { preferences ->
                //use '?' if possible value is null, then set the return value to the second default value
                preferences[isCustomZikrVolumeEnabledKey] ?: false
            }


    val isSleepModeEnabledFlow: Flow<Boolean> =
        context.dataStore.data
            .catch { exception ->
                // an IOException while reading falls back to empty preferences, any other exception is rethrown
                if (exception is IOException) {
                    exception.printStackTrace()
                    //empty preferences make the flow fall back to its default value
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }.map { preferences ->
                //use '?' if possible value is null, then set the return value to the second default value
                preferences[isSleepModeEnabledKey] ?: false
            }


    /**
     * The default is 10 only when nothing is stored. Stored values are passed through with no
     * range check, so any Int saved under "seek_bar_progress" comes back unchanged.
     */
    val volumeSeekBarProgressFlow: Flow<Int> =
        context.dataStore.data
            .catch { exception ->
                // an IOException while reading falls back to empty preferences, any other exception is rethrown
                if (exception is IOException) {
                    exception.printStackTrace()
                    //empty preferences make the flow fall back to its default value
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }.map { preferences ->
                //use '?' if possible value is null, then set the return value to the second default value
                //todo replace the hardcoded default value
                preferences[volumeSeekBarProgressKey] ?: 10
            }

    /**
     * The string is neither parsed nor validated here. Whatever format the saver wrote is returned
     * as is, and "10:00 PM" is returned only when the key is absent.
     */
    val sleepTimeFlow: Flow<String> =
        context.dataStore.data
            .catch { exception ->
                // an IOException while reading falls back to empty preferences, any other exception is rethrown
                if (exception is IOException) {
                    exception.printStackTrace()
                    //empty preferences make the flow fall back to its default value
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }.map { preferences ->
                //use '?' if possible value is null, then set the return value to the second default value
                //todo replace the hardcoded default value
                preferences[sleepTimeKey] ?: "10:00 PM"
            }

    val wakeupTimeFlow: Flow<String> =
        context.dataStore.data
            .catch { exception ->
                // an IOException while reading falls back to empty preferences, any other exception is rethrown
                if (exception is IOException) {
                    exception.printStackTrace()
                    //empty preferences make the flow fall back to its default value
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }.map { preferences ->
                //use '?' if possible value is null, then set the return value to the second default value
                //todo replace the hardcoded default values
                preferences[wakeupTimeKey] ?: "06:00 AM"
            }


    val isDisablingZikrDueToMediaFlow: Flow<Boolean> =
        context.dataStore.data
            .catch { exception ->
                // an IOException while reading falls back to empty preferences, any other exception is rethrown
                if (exception is IOException) {
                    exception.printStackTrace()
                    //empty preferences make the flow fall back to its default value
                    emit(emptyPreferences())
                } else {
                    throw exception
                }
            }.map { preferences ->
                //use '?' if possible value is null, then set the return value to the second default value
                preferences[isDisablingZikrDueToMediaEnabledKey] ?: true
            }

    /**
     * edit runs the block as one atomic read-modify-write, leaves other keys untouched and
     * suspends until the change is persisted. The flows above then emit again.
     */
    suspend fun saveLongToPreferencesStore(value: Long, keyName: String, context: Context) {

        context.dataStore.edit { settings ->
            settings[longPreferencesKey(keyName)] = value
        }
    }


    /**
     * An empty string is stored as a value, so the flows return it instead of their default.
     */
    suspend fun saveStringToPreferencesStore(value: String, keyName: String, context: Context) {

        context.dataStore.edit { settings ->
            settings[stringPreferencesKey(keyName)] = value
        }
    }


    suspend fun saveBooleanToPreferencesStore(value: Boolean, keyName: String, context: Context) {

        context.dataStore.edit { settings ->
            settings[booleanPreferencesKey(keyName)] = value
        }
    }

    suspend fun saveIntToPreferencesStore(
        value: Int,
        keyName: String,
        context: Context
    ) {

        context.dataStore.edit { settings ->
            settings[intPreferencesKey(keyName)] = value
        }

    }

    /**
     * Unlike the flows, there is no catch here, so an IOException from the read reaches the
     * caller. A missing key gives null rather than a default: on a store with nothing saved,
     * loadLongFromPreferencesStore("interval_in_millis", context) returns null while
     * intervalInMillisPreferenceFlow emits Constants.DEFAULT_INTERVAL_IN_MILLIS.
     */
    suspend fun loadLongFromPreferencesStore(
        keyName: String,
        context: Context
    ): Long? {
        val key: Preferences.Key<Long> = longPreferencesKey(keyName)

        // first() suspends until the store delivers its current contents, then stops collecting,
        // so this is a one-time snapshot that does not track later changes.
        return context.dataStore.data.first()[key]
    }

    /**
     * A missing key gives null. The flow defaults, such as the first zikr name for selected_Zikr,
     * are not applied.
     */
    suspend fun loadStringFromPreferencesStore(
        keyName: String,
        context: Context
    ): String? {
        val key: Preferences.Key<String> = stringPreferencesKey(keyName)

        return context.dataStore.data.first()[key]
    }

    /**
     * A missing key gives null rather than false, so callers must handle null separately from a
     * stored false.
     */
    suspend fun loadBooleanFromPreferencesStore(
        keyName: String,
        context: Context
    ): Boolean? {
        val key: Preferences.Key<Boolean> = booleanPreferencesKey(keyName)

        return context.dataStore.data.first()[key]
    }

    suspend fun loadIntFromPreferencesStore(
        keyName: String,
        context: Context
    ): Int? {
        val key: Preferences.Key<Int> = intPreferencesKey(keyName)

        return context.dataStore.data.first()[key]
    }
}
