/*
 * Checks what the reminder does when its alarm goes off or the device boots: which sound plays,
 * which alarm is armed next and when, and how profiles, sleep hours, ringer mode, custom volume
 * and active music change that. Settings go in through store or the main screen, then boot() and
 * fire() wait until an alarm is armed again. playedSounds lists the started sounds in order, and
 * armedRequestCodes names each alarm by its raw sound id or profile code.
 */
package com.welmevan.zikrreminder

import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import com.welmevan.zikrreminder.alarm.AlarmService
import com.welmevan.zikrreminder.data.CustomProfileDataBase
import com.welmevan.zikrreminder.data.CustomProfileZikr
import java.time.Duration
import java.util.SimpleTimeZone
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlarmTest {
    private val audio get() = app.getSystemService(AudioManager::class.java)
    /**
     * Restored after each test, since the sleep-hours test replaces the JVM-wide default zone.
     */
    private val timeZone = TimeZone.getDefault()

    @Before
    fun device() = grantDevice()

    @After
    fun restoreTimeZone() = TimeZone.setDefault(timeZone)

    /** The reminder as the app stores it when it is turned on. */
    private fun storeReminder(zikr: String, interval: Long = 180_000L) = store {
        saveStringToPreferencesStore(zikr, "selected_Zikr", app)
        saveLongToPreferencesStore(interval, "interval_in_millis", app)
        saveStringToPreferencesStore("on", "toggle_tag", app)
    }

    private fun boot() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        // Waits for an alarm, so a test whose reminder stays off sends the broadcast itself.
        idle { alarmManager.scheduledAlarms.isNotEmpty() }
    }

    /** Delivers the armed alarm to AlarmReceiver and waits until it is armed again. */
    private fun fire() {
        alarmManager.fireAlarm(alarmManager.scheduledAlarms.single())
        idle { alarmManager.scheduledAlarms.isNotEmpty() }
    }

    @Test
    fun firedAlarmPlaysTheZikrAndArmsTheNextBoundary() {
        val activity = startApp().get()
        pickZikr(activity, 5)
        turnOn(activity, intervalIndex = 0)
        // Turning on plays the zikr once, and counting first leaves only what the fired alarm
        // plays.
        val played = playedSounds().size
        fire()

        assertEquals(listOf(R.raw.taohid), playedSounds().drop(played))
        val next = alarmManager.scheduledAlarms.single()
        assertEquals(R.raw.taohid, shadowOf(next.operation).requestCode)
        assertEquals(0L, next.triggerAtTime % 180_000L)
        assertTrue(next.triggerAtTime > System.currentTimeMillis())
    }

    @Test
    fun randomProfilePlaysOneOfTheSounds() {
        storeReminder("Random profile")
        boot()
        fire()

        assertEquals(2, playedSounds().size)
        assertTrue(Maps.ringtonesMap.values.containsAll(playedSounds()))
        assertEquals(listOf(AlarmService.RANDOM_PROFILE_REQUEST_CODE), armedRequestCodes())
    }

    @Test
    fun customProfileCyclesThroughItsEntries() {
        val dao = CustomProfileDataBase.getDatabase(app).dao()
        listOf("الحمد لله", "الله أكبر", "أستغفر الله").forEachIndexed { i, name -> dao.insert(CustomProfileZikr(i, name)) }
        storeReminder("Custom profile")
        store { saveIntToPreferencesStore(5, "next_custom_profile_zikr", app) }
        boot()
        // Stored index 5 is past the three entries, yet the boot plays entry 0 and stores 1. Each
        // alarm then stores the next index, wrapping to 0.
        val stored = mutableListOf(storedInt("next_custom_profile_zikr"))
        repeat(3) { fire(); stored += storedInt("next_custom_profile_zikr") }

        assertEquals(listOf(R.raw.hamd, R.raw.takbir, R.raw.istghfar, R.raw.hamd), playedSounds())
        assertEquals(listOf(1, 2, 0, 1), stored)
        assertEquals(listOf(AlarmService.CUSTOM_PROFILE_REQUEST_CODE), armedRequestCodes())
    }

    @Test
    fun insideSleepHoursNothingPlaysUntilTheFirstBoundaryAfterWakeUp() {
        // A zone where it is about 23:30 now, so the hours 10 PM to 6 AM run across midnight.
        val day = 86_400_000L
        val now = System.currentTimeMillis()
        // Example: at 10:00 UTC, (23:30 − 10:00) mod day is 13.5 h, which is past half a day, so
        // offset is −10.5 h and local time is 23:30. Rounding to 15 minutes keeps local boundaries
        // on the epoch multiples of 900,000 ms.
        var offset = (23 * 3_600_000L + 1_800_000L - now % day).mod(day)
        if (offset > day / 2) offset -= day
        offset -= offset % 900_000L
        TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "test"))
        store { saveBooleanToPreferencesStore(true, "is_sleep_mode_enabled", app) }
        storeReminder(Maps.ringtonesMap.keys.first(), interval = 900_000L)
        boot()

        assertEquals(emptyList<Int>(), playedSounds())
        // Local midnight today (now minus the local time of day), plus a day and six hours, is
        // 06:00 next morning.
        val wakeUp = now - (now + offset).mod(day) + day + 6 * 3_600_000L
        assertEquals(wakeUp, alarmManager.scheduledAlarms.single().triggerAtTime)

        // 9:00–9:15 PM leaves the current late evening outside the sleep hours, so the next alarm
        // plays.
        store { saveStringToPreferencesStore("09:00 PM", "sleep_time", app) }
        store { saveStringToPreferencesStore("09:15 PM", "wakeup_time", app) }
        fire()
        assertEquals(listOf(R.raw.sal_ala_muhammad), playedSounds())
    }

    @Test
    fun silentRingerPlaysOnlyWhenAllowed() {
        // Vibrate mode keeps both the boot and the fired alarm silent until the silent-mode
        // setting is stored.
        audio.ringerMode = AudioManager.RINGER_MODE_VIBRATE
        storeReminder(Maps.ringtonesMap.keys.first())
        boot()
        fire()
        assertEquals(emptyList<Int>(), playedSounds())

        store { saveBooleanToPreferencesStore(true, "is_playing_in_silent_mode_enabled", app) }
        fire()
        assertEquals(listOf(R.raw.sal_ala_muhammad), playedSounds())
    }

    @Test
    fun customVolumeSetsTheMusicStreamWhilePlaying() {
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0)
        store {
            saveBooleanToPreferencesStore(true, "is_custom_zikr_volume_enabled", app)
            saveIntToPreferencesStore(4, "seek_bar_progress", app)
        }
        storeReminder(Maps.ringtonesMap.keys.first())
        boot()

        assertEquals(listOf(R.raw.sal_ala_muhammad), playedSounds())
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // grantDevice gives each sound 250 ms, so after 300 ms playback is over and the stream is
        // back at 7.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun activeMusicBlocksTheZikrWhileDisablingDuringMediaIsOn() {
        shadowOf(audio).setIsMusicActive(true)
        storeReminder(Maps.ringtonesMap.keys.first())
        boot()
        assertEquals(emptyList<Int>(), playedSounds())

        // The media setting is unset here and blocks the sound; storing false lets the next alarm
        // play.
        store { saveBooleanToPreferencesStore(false, "is_disabling_zikr_due_to_media_enabled", app) }
        fire()
        assertEquals(listOf(R.raw.sal_ala_muhammad), playedSounds())
    }

    @Test
    fun bootArmsOnlyWhenTheReminderIsOn() {
        store { saveStringToPreferencesStore("off", "toggle_tag", app) }
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        assertEquals(emptyList<Int>(), armedRequestCodes())

        storeReminder("أستغفر الله")
        boot()
        assertEquals(listOf(R.raw.istghfar), armedRequestCodes())
    }
}
