/*
 * Starts a reminder in one of three ways, chosen by comparing zikrName with the random-profile and
 * custom-profile string resources; any other value is treated as a single zikr name. Each branch
 * schedules an alarm through AlarmService with Intervals.intervalInMillis, builds a MediaPlayer
 * from a ringtone in Maps.ringtonesMap, and hands that player to Volume.volumeChecker with true.
 * The custom branch runs entirely inside a lifecycleScope coroutine. In that coroutine it reads
 * the profile's names from the dao, seeds defaults when there are none, and saves the next index
 * to the settings store before scheduling.
 */
package com.welmevan.zikrreminder.ui

import android.media.MediaPlayer
import androidx.lifecycle.lifecycleScope
import com.welmevan.zikrreminder.Intervals
import com.welmevan.zikrreminder.Maps
import com.welmevan.zikrreminder.R
import com.welmevan.zikrreminder.alarm.AlarmService
import com.welmevan.zikrreminder.data.CustomProfileDataBase
import com.welmevan.zikrreminder.data.CustomProfileZikr
import com.welmevan.zikrreminder.util.Volume
import kotlinx.coroutines.launch

/**
 * Starts the reminder for the chosen zikr or profile, and puts the player it creates into
 * mediaPlayer, releasing the player it replaces.
 */
class ActivateReminderAction(private val zikrName:String, private val fragment: PrimaryFragment, private var mediaPlayer:MediaPlayer?){
    /**
     * Each call reassigns the private mediaPlayer property, so any reference the caller kept to
     * the player it passed in is not updated and may point to a released player.
     */
    operator fun invoke() {
        if (zikrName == fragment.getString(R.string.random_profile)) {
            val randomProfile: Array<String> =
                Maps.ringtonesMap.keys.toTypedArray()
            // IntRange.random() throws if ringtonesMap has no keys, because the indices range is
            // then empty.
            val zikrRandom = randomProfile[randomProfile.indices.random()]
            // The alarm is given RANDOM_PROFILE rather than zikrRandom's ringtone, so the randomly
            // picked key only decides the sound played now.
            AlarmService(fragment.requireContext())
                .setReminderAlarm(
                    Intervals.intervalInMillis,
                    AlarmService.Profiles.RANDOM_PROFILE
                )
            if(Maps.ringtonesMap[zikrRandom] != null) {
                // If the key has no ringtone, mediaPlayer keeps whatever player it held before.
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer.create(
                fragment.context,
                Maps.ringtonesMap[zikrRandom]!!
                )
            }
            // volumeChecker takes the player with !!, so mediaPlayer must be non-null by this
            // point.
            fragment.lifecycleScope.launch {
                Volume(fragment.requireContext()).volumeChecker(mediaPlayer!!, true)
            }
        }
        else if(zikrName == fragment.getString(R.string.custom_profile)){
            // This branch is tied to the fragment's lifecycle: the dao work, alarm and playback
            // are cancelled along with lifecycleScope.
            fragment.lifecycleScope.launch {
                val dao =
                    CustomProfileDataBase.getDatabase(fragment.requireContext()).dao()
                // The names are copied into a mutable ArrayList so that the seeding block below
                // can append to this same list.
                val customProfileZikrNames = ArrayList(dao.getList().map { it.name })

                // An empty custom profile is seeded with the default azkar
                val customProfileZikrList = customProfileZikrNames.ifEmpty {
                    val defaultCustomProfileZikr = arrayListOf(
                        CustomProfileZikr(index = 0, name = "سبحان الله"),
                        CustomProfileZikr(index = 1, name = "الحمد لله"),
                        CustomProfileZikr(index = 2, name = "لا إله إلا الله"),
                        CustomProfileZikr(index = 3, name = "الله أكبر")
                    )
                    // Each default is both stored through the dao and appended to the name list,
                    // so the first default becomes customProfileZikrNames[0] below.
                    for(index in defaultCustomProfileZikr.indices){
                        dao.insert(defaultCustomProfileZikr[index])
                        customProfileZikrNames.add(defaultCustomProfileZikr[index].name)
                    }
                    customProfileZikrNames
                }
                // The first zikr plays now, so the next reminder starts at the second one if there is one
                val indexOfNewItem = if(customProfileZikrList.size > 1) 1 else 0
                // For example, four stored names save 1 here, and a single name saves 0.
                fragment.settingsDataStore.saveIntToPreferencesStore(
                    indexOfNewItem,
                    "next_custom_profile_zikr",
                    fragment.requireContext()
                )
                AlarmService(fragment.requireContext())
                    .setReminderAlarm(
                        Intervals.intervalInMillis,
                        AlarmService.Profiles.CUSTOM_PROFILE)
                // customProfileZikrList and customProfileZikrNames are the same list object,
                // because ifEmpty returns either the receiver or the block's result, which is that
                // list.
                if(Maps.ringtonesMap[customProfileZikrNames[0]] != null) {
                    mediaPlayer?.release()
                    mediaPlayer = MediaPlayer.create(
                    fragment.context,
                    Maps.ringtonesMap[customProfileZikrNames[0]]!!
                )
                }
                // This runs directly in the surrounding coroutine, after the dao reads and writes
                // have finished.
                Volume(fragment.requireContext()).volumeChecker(mediaPlayer!!, true)
            }
        }
        else {
            // Without braces, this check guards only the alarm call, so a name missing from the
            // map schedules nothing.
            if(Maps.ringtonesMap[zikrName] != null)
            // The ringtone value itself is passed in place of a Profiles constant.
            AlarmService(fragment.requireContext())
                .setReminderAlarm(
                    Intervals.intervalInMillis,
                    Maps.ringtonesMap[zikrName]!!)
            if(Maps.ringtonesMap[zikrName] != null) {
                mediaPlayer?.release()
                mediaPlayer = MediaPlayer.create(
                fragment.context,
                Maps.ringtonesMap[zikrName]!!
            )
            }
            fragment.lifecycleScope.launch {
                Volume(fragment.requireContext()).volumeChecker(mediaPlayer!!, true)
            }
        }
    }
}
