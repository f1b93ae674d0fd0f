/*
 * Drives the main screen as a user would and checks what it stores and arms: turning the reminder
 * on or off, picking a zikr or profile while on or off, reopening after a cold start, the
 * dropdown's entries and the interval dialog. turnOn and pickZikr tap the real views, and idle
 * waits for the stored values. Armed alarms are read back as request codes, which name the zikr's
 * raw sound or a profile constant.
 */
package com.welmevan.zikrreminder

import android.widget.AutoCompleteTextView
import android.widget.ImageButton
import com.welmevan.zikrreminder.alarm.AlarmService
import com.welmevan.zikrreminder.data.CustomProfileDataBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * Selected when nothing is stored yet, and it becomes previous_Zikr once another is picked.
     */
    private val firstZikr = Maps.ringtonesMap.keys.first()

    @Before
    fun device() = grantDevice()

    @Test
    fun turningTheReminderOnStoresTheIntervalAndArmsTheNextBoundary() {
        val activity = startApp().get()
        val before = System.currentTimeMillis()
        turnOn(activity, intervalIndex = 1)

        // Turning on plays the selected zikr once right away.
        assertEquals(listOf(R.raw.sal_ala_muhammad), playedSounds())
        // Dialog position 1 is five minutes, stored as 300,000 ms.
        assertEquals("5 minutes", latestAlertDialog().listView.adapter.getItem(1))
        assertEquals(300_000L, storedLong("interval_in_millis"))
        val alarm = alarmManager.scheduledAlarms.single()
        assertEquals(listOf(R.raw.sal_ala_muhammad), armedRequestCodes())
        assertEquals(0L, alarm.triggerAtTime % 300_000L)
        // The trigger is an epoch multiple of 300,000 ms, after the tap and no more than one
        // interval ahead.
        assertTrue(alarm.triggerAtTime > before && alarm.triggerAtTime <= System.currentTimeMillis() + 300_000L)
        assertEquals(R.drawable.ic_baseline_turn_on, toggleImage(activity))
        assertTrue(ShadowToast.getTextOfLatestToast().matches(Regex("next reminder is at \\d\\d:\\d\\d [AP]M")))
    }

    @Test
    fun turningTheReminderOffCancelsItsAlarm() {
        val activity = startApp().get()
        turnOn(activity)
        activity.findViewById<ImageButton>(R.id.ib_toggle).performClick()
        idle { storedString("toggle_tag") == "off" }

        assertEquals(emptyList<Int>(), armedRequestCodes())
        assertEquals(R.drawable.ic_baseline_turn_off, toggleImage(activity))
    }

    @Test
    fun pickingAZikrWhileOnMovesTheAlarmToIt() {
        val activity = startApp().get()
        turnOn(activity)
        // The alarm for the zikr at position 3 replaces the old one, and the next line waits for
        // its stored name.
        pickZikr(activity, 3)
        idle { storedString("selected_Zikr") == "سبحان الله" }

        assertEquals(firstZikr, storedString("previous_Zikr"))
        assertEquals(listOf(R.raw.tasbih), armedRequestCodes())
    }

    @Test
    fun pickingAZikrWhileOffOnlyStoresTheNames() {
        val activity = startApp().get()
        pickZikr(activity, 4)
        idle { storedString("selected_Zikr") == "الحمد لله" }

        assertEquals(firstZikr, storedString("previous_Zikr"))
        assertEquals(emptyList<Int>(), armedRequestCodes())
    }

    @Test
    fun profilesArmTheirOwnRequestCodes() {
        val activity = startApp().get()
        // Positions 15 and 16 follow the ringtonesMap names, as the dropdown test below shows.
        pickZikr(activity, 15)
        turnOn(activity)
        assertEquals(listOf(AlarmService.RANDOM_PROFILE_REQUEST_CODE), armedRequestCodes())

        pickZikr(activity, 16)
        idle { armedRequestCodes() == listOf(AlarmService.CUSTOM_PROFILE_REQUEST_CODE) }
        // The custom profile starts with four entries, and after switching to it the stored next
        // index becomes 1.
        idle { storedInt("next_custom_profile_zikr") == 1 }
        val entries = CustomProfileDataBase.getDatabase(app).dao().getList().map { it.name }
        assertEquals(listOf("سبحان الله", "الحمد لله", "لا إله إلا الله", "الله أكبر"), entries)
    }

    @Test
    fun reopeningWithTheReminderOnArmsItOnce() {
        store {
            saveStringToPreferencesStore("تباركت يا ذا الجلال والإكرام", "selected_Zikr", app)
            saveStringToPreferencesStore("on", "toggle_tag", app)
        }
        // Ends the process that wrote the values, so the start below reads them from disk and must
        // arm the alarm itself, once.
        restartProcess()
        val activity = startApp().get()
        idle { armedRequestCodes().isNotEmpty() }

        assertEquals(listOf(R.raw.tbarakt), armedRequestCodes())
        assertEquals(R.drawable.ic_baseline_turn_on, toggleImage(activity))
        assertEquals("تباركت يا ذا الجلال والإكرام",
            activity.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).text.toString())
    }

    @Test
    fun dropdownOffersTheProfilesOnlyWhileEnabled() {
        val names = { activity: android.app.Activity ->
            val adapter = activity.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView).adapter
            (0 until adapter.count).map { adapter.getItem(it) as String }
        }
        val activity = startApp().get()
        assertEquals(Maps.ringtonesMap.keys.toList() + listOf("Random profile", "Custom profile"), names(activity))

        store {
            saveBooleanToPreferencesStore(false, "is_random_profile_enabled", app)
            saveBooleanToPreferencesStore(false, "is_custom_profile_enabled", app)
        }
        // The profile switches are read on start, so the activity is finished and the process
        // restarted before checking the shorter list.
        activity.finish()
        restartProcess()
        assertEquals(Maps.ringtonesMap.keys.toList(), names(startApp().get()))
    }

    @Test
    fun intervalDialogFollowsTheLanguageAndChecksTheStoredInterval() {
        store {
            saveStringToPreferencesStore("ar", "user_language", app)
            saveLongToPreferencesStore(3_600_000L, "interval_in_millis", app)
        }
        restartProcess()
        val activity = startApp().get()
        activity.findViewById<ImageButton>(R.id.ib_toggle).performClick()
        idle()
        val list = latestAlertDialog().listView

        // In Arabic the one-hour interval, 3,600,000 ms, sits at position 7 and is checked as the
        // stored choice.
        assertEquals("ساعة", list.adapter.getItem(7))
        assertEquals(7, list.checkedItemPosition)
    }
}
