/*
 * Reacts to a reminder alarm or to device boot by reading the interval, the selected zikr and the
 * custom-profile position from SettingsDataStore, then letting SleepMode choose a normal or a
 * sleep-mode path. On the normal path it creates a MediaPlayer for a ringtone picked by profile
 * (random, rotating custom list, or one fixed zikr), schedules the next reminder through
 * AlarmService and hands the player to Volume. On the sleep-mode path it only schedules the next
 * reminder, passing the delay that SleepMode supplies. After boot, none of this runs unless the
 * stored toggle tag is "on".
 */
package com.welmevan.zikrreminder.alarm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import com.welmevan.zikrreminder.Maps
import com.welmevan.zikrreminder.R
import com.welmevan.zikrreminder.data.Constants
import com.welmevan.zikrreminder.data.CustomProfileDataBase
import com.welmevan.zikrreminder.data.SettingsDataStore
import com.welmevan.zikrreminder.util.SleepMode
import com.welmevan.zikrreminder.util.Volume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlarmReceiver : BroadcastReceiver() {
    /**
     * Each normal-path branch assigns this before the Volume call reads it, because reading a
     * lateinit property before assignment throws.
     */
    lateinit var mediaPlayer: MediaPlayer

    override fun onReceive(context: Context, intent: Intent?) {
        // On boot the reminder chain restarts only if the user left reminders switched on; every
        // other intent goes straight to action.
        if (intent?.action == "android.intent.action.BOOT_COMPLETED") {
            CoroutineScope(Dispatchers.Main).launch {
                val settingsDataStore = SettingsDataStore(context)

                val toggleTag = settingsDataStore
                    .loadStringFromPreferencesStore("toggle_tag", context)

                when (toggleTag) {
                    "on" -> action(context = context)
                }
            }
        } else action(context = context)
    }

    private fun action(context: Context) {
        CoroutineScope(Dispatchers.Main).launch {
            val settingsDataStore = SettingsDataStore(context)

            // Falls back to Constants.DEFAULT_INTERVAL_IN_MILLIS when no interval has been saved
            // yet.
            val intervalInMillis: Long =
                settingsDataStore
                    .loadLongFromPreferencesStore("interval_in_millis", context) ?: Constants.DEFAULT_INTERVAL_IN_MILLIS

            val selectedZikr =
                settingsDataStore.loadStringFromPreferencesStore("selected_Zikr", context)
                    ?: "صلِ على محمد"

            // Position of the next zikr in the custom list, persisted between alarms so each alarm
            // moves one step through the list; starts at 0.
            val nextCustomProfileZikrIndex: Int =
                settingsDataStore
                    .loadIntFromPreferencesStore("next_custom_profile_zikr", context) ?: 0

            // The first lambda is the normal path and the second is the sleep-mode path, which
            // receives the delay in milliseconds to add when scheduling.
            SleepMode(context).sleepModeChecker({
                //Normal


                if (selectedZikr == context.getString(R.string.random_profile)) {
                    val listOfRingtones = Maps.ringtonesMap.values.toTypedArray()
                    // Picks one resource id uniformly from every ringtone in Maps.ringtonesMap.
                    val randomNumber = listOfRingtones.indices.random()
                    mediaPlayer =
                        MediaPlayer.create(
                            context,
                            listOfRingtones[randomNumber]
                        )

                    AlarmService(context)
                        .setReminderAlarm(intervalInMillis, AlarmService.Profiles.RANDOM_PROFILE)

                } else if (selectedZikr == context.getString(R.string.custom_profile)) {

                    val customProfileItemsDao = CustomProfileDataBase.getDatabase(context).dao()

                    val customProfileItemsList = customProfileItemsDao.getList()

                    val customProfileZikrNames = customProfileItemsList.map { it.name }

                    // Resets a stale position, for example when the list has shrunk: with 3 names
                    // a stored 5 becomes 0, while a stored 1 stays 1.
                    val nextIndex =
                        if (nextCustomProfileZikrIndex <= customProfileZikrNames.size - 1)
                            nextCustomProfileZikrIndex
                        else 0

                    // A name with no entry in Maps.ringtonesMap falls back to
                    // R.raw.sal_ala_muhammad.
                    mediaPlayer =
                        MediaPlayer.create(
                            context,
                            Maps.ringtonesMap
                            [customProfileZikrNames[nextIndex]] ?: R.raw.sal_ala_muhammad
                        )

                    AlarmService(context)
                        .setReminderAlarm(intervalInMillis, AlarmService.Profiles.CUSTOM_PROFILE)

                    // Advance to the next custom zikr, wrapping back to the first one
                    CoroutineScope(Dispatchers.Main).launch {
                        // With 3 names, nextIndex 2 stores 0 so the rotation wraps, and nextIndex
                        // 1 stores 2.
                        if (nextIndex >= customProfileZikrNames.size - 1)
                            settingsDataStore.saveIntToPreferencesStore(
                                0,
                                "next_custom_profile_zikr",
                                context
                            )
                        else settingsDataStore.saveIntToPreferencesStore(
                            nextIndex + 1,
                            "next_custom_profile_zikr",
                            context
                        )
                    }

                } else {
                    mediaPlayer =
                        MediaPlayer.create(
                            context,
                            Maps.ringtonesMap
                            [selectedZikr] ?: R.raw.sal_ala_muhammad
                        )

                    // For a single zikr, the ringtone resource id takes the place of the profile
                    // argument, using the same fallback as the player above.
                    AlarmService(context)
                        .setReminderAlarm(
                            intervalInMillis,
                            Maps.ringtonesMap
                            [selectedZikr] ?: R.raw.sal_ala_muhammad
                        )
                }

                CoroutineScope(Dispatchers.Main).launch {
                    // Runs after the branch above has assigned mediaPlayer, so Volume gets the
                    // player created for this alarm.
                    Volume(context).volumeChecker(mediaPlayer, false)
                }

            }, { delayInMillis ->

                //Sleep Mode
                if (selectedZikr == context.getString(R.string.random_profile)) {
                    // Sleep mode creates no player and leaves the custom position unchanged; it
                    // only schedules the next alarm with the extra delayInMillis.
                    AlarmService(context).setReminderAlarm(
                        intervalInMillis,
                        AlarmService.Profiles.RANDOM_PROFILE, delayInMillis
                    )

                } else if (selectedZikr == context.getString(R.string.custom_profile)) {
                    AlarmService(context)
                        .setReminderAlarm(
                            intervalInMillis,
                            AlarmService.Profiles.CUSTOM_PROFILE, delayInMillis
                        )

                } else {
                    // Same resource-id fallback as the normal path, plus the sleep-mode delay.
                    AlarmService(context).setReminderAlarm(
                        intervalInMillis,
                        Maps.ringtonesMap
                        [selectedZikr] ?: R.raw.sal_ala_muhammad,
                        delayInMillis
                    )
                }
            }

            )
        }
    }
}
