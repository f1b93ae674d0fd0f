/*
 * Drives the settings screen inside MainActivity and checks that its controls store their values
 * in DataStore and in the custom profile database, and that the main screen and a reopened
 * settings screen show those values. openSettings and back tap the screen's buttons and idle the
 * looper, and settingsFragment finds the fragment the navigation host shows at that moment. The
 * custom profile list is read both from the RecyclerView and from the database. pickTime drives
 * MaterialTimePicker, found by its tag, as a user would.
 */
package com.welmevan.zikrreminder

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.timepicker.MaterialTimePicker
import com.welmevan.zikrreminder.data.CustomProfileDataBase
import com.welmevan.zikrreminder.ui.MainActivity
import com.welmevan.zikrreminder.ui.SettingsFragment
import com.google.android.material.R as MaterialR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * Set at the start of each test; view, switch and the helpers all look up views in it.
     */
    private lateinit var activity: MainActivity

    @Before
    fun device() = grantDevice()

    private fun <T : View> view(id: Int): T = activity.findViewById(id)
    private fun switch(id: Int) = view<SwitchMaterial>(id)

    private fun openSettings() {
        view<ImageButton>(R.id.ib_settings).performClick()
        idle()
    }

    private fun back() {
        view<ImageButton>(R.id.ib_back).performClick()
        idle()
    }

    /**
     * Looked up anew on each call, since a language change replaces the fragment.
     */
    private fun settingsFragment() = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        .childFragmentManager.primaryNavigationFragment as SettingsFragment

    private fun listNames(): List<String> {
        val list = view<RecyclerView>(R.id.recyclerView)
        // Without a measure and a layout the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition could not find a holder for each position.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 5000)
        return (0 until list.adapter!!.itemCount).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<Button>(R.id.button).text.toString()
        }
    }

    private fun storedList() = CustomProfileDataBase.getDatabase(app).dao().getList().map { it.name }

    @Test
    fun switchesStoreTheirValuesAndShowThemWhenReopened() {
        activity = startApp().get()
        openSettings()
        val ids = listOf(R.id.random_profile_switch, R.id.customProfileSwitch, R.id.silentSwitch,
            R.id.disableIfMediaPlayingSwitch, R.id.customVolumeSwitch)
        // Defaults before anything is stored: the random, custom and media switches are on, and
        // silent and custom volume are off.
        assertEquals(listOf(true, true, false, true, false), ids.map { switch(it).isChecked })
        // The seek bar follows the custom volume switch, and the list follows the custom profile
        // switch.
        assertFalse(view<SeekBar>(R.id.volumeSeekBar).isEnabled)
        assertEquals(View.VISIBLE, view<View>(R.id.customProfileListLinearLayout).visibility)

        val keys = listOf("is_random_profile_enabled", "is_custom_profile_enabled",
            "is_playing_in_silent_mode_enabled", "is_disabling_zikr_due_to_media_enabled",
            "is_custom_zikr_volume_enabled")
        for ((id, key) in ids.zip(keys)) {
            switch(id).performClick()
            // Each click flips the switch, and the wait ends once the stored value matches its new
            // state.
            idle { storedBoolean(key) == switch(id).isChecked }
            if (id == R.id.random_profile_switch)
                assertEquals("The random profile was removed from the list", ShadowToast.getTextOfLatestToast())
        }
        assertEquals(listOf(false, false, true, false, true), keys.map { storedBoolean(it) })
        assertTrue(view<SeekBar>(R.id.volumeSeekBar).isEnabled)
        assertEquals(View.GONE, view<View>(R.id.customProfileListLinearLayout).visibility)

        back()
        val dropdown = view<AutoCompleteTextView>(R.id.autoCompleteTextView)
        // With both profiles off, the dropdown keeps the first zikr and lists only the
        // ringtonesMap names.
        assertEquals(Maps.ringtonesMap.keys.first(), dropdown.text.toString())
        val adapter = dropdown.adapter
        assertEquals(Maps.ringtonesMap.keys.toList(), (0 until adapter.count).map { adapter.getItem(it) })
        openSettings()
        assertEquals(listOf(false, false, true, false, true), ids.map { switch(it).isChecked })
    }

    @Test
    fun seekBarStoresTheLevelWhenReleased() {
        activity = startApp().get()
        openSettings()
        switch(R.id.customVolumeSwitch).performClick()
        val seekBar = view<SeekBar>(R.id.volumeSeekBar)
        assertEquals(10, seekBar.progress)
        seekBar.progress = 6
        // The release is delivered to the listener directly, as a finger lifting off the thumb
        // would deliver it.
        shadowOf(seekBar).onSeekBarChangeListener.onStopTrackingTouch(seekBar)
        idle { storedInt("seek_bar_progress") == 6 }

        assertEquals("6", view<TextView>(R.id.volumeLevelTextView).text.toString())
    }

    /**
     * Sets the picker as a user does and taps its OK button. The looper runs only until the picker
     * is shown: laying out its Material shapes takes Robolectric's legacy graphics half a minute.
     */
    private fun pickTime(buttonId: Int, hour: Int, minute: Int) {
        view<Button>(buttonId).performClick()
        // The picker is shown through the settings fragment's parent manager under the tag "tag".
        val fragments = settingsFragment().parentFragmentManager
        val end = System.currentTimeMillis() + 15000
        // Polls for up to 15 s; if the picker never shows, the cast below fails.
        while (fragments.findFragmentByTag("tag") == null && System.currentTimeMillis() < end) {
            val looper = shadowOf(Looper.getMainLooper())
            if (looper.isIdle) Thread.sleep(5) else looper.runOneTask()
        }
        val picker = fragments.findFragmentByTag("tag") as MaterialTimePicker
        // Hours below 12 take the AM button, and 12 and above take PM.
        val period = if (hour < 12) MaterialR.id.material_clock_period_am_button else MaterialR.id.material_clock_period_pm_button
        picker.dialog!!.findViewById<View>(period).performClick()
        picker.hour = hour
        picker.minute = minute
        picker.dialog!!.findViewById<View>(MaterialR.id.material_timepicker_ok_button).performClick()
        idle()
    }

    @Test
    fun sleepHoursArePickedAndStoredAsTwelveHourTimes() {
        store {
            saveStringToPreferencesStore("الله أكبر", "selected_Zikr", app)
            saveStringToPreferencesStore("on", "toggle_tag", app)
        }
        restartProcess()
        activity = startApp().get()
        openSettings()
        // The sleep time buttons stay disabled until the sleep switch is on.
        assertFalse(view<Button>(R.id.sleepTimeButton).isEnabled)
        switch(R.id.sleepSwitch).performClick()
        idle { storedBoolean("is_sleep_mode_enabled") == true }
        assertTrue(view<Button>(R.id.sleepTimeButton).isEnabled && view<Button>(R.id.wakeupTimeButton).isEnabled)

        pickTime(R.id.sleepTimeButton, 22, 30)
        pickTime(R.id.wakeupTimeButton, 0, 5)
        // 22:30 is stored as "10:30 PM" and 0:05 as "12:05 AM": hour 0 reads as 12 in the
        // twelve-hour form.
        idle { storedString("wakeup_time") == "12:05 AM" }
        assertEquals("10:30 PM", storedString("sleep_time"))
        assertEquals("10:30 PM", view<Button>(R.id.sleepTimeButton).text.toString())
        assertEquals("12:05 AM", view<Button>(R.id.wakeupTimeButton).text.toString())

        // All armed alarms are cancelled, so the wait below sees the alarm that turning sleep mode
        // off arms again for the stored zikr.
        alarmManager.scheduledAlarms.toList().forEach { app.getSystemService(android.app.AlarmManager::class.java).cancel(it.operation) }
        switch(R.id.sleepSwitch).performClick()
        idle { armedRequestCodes().isNotEmpty() }
        assertEquals(false, storedBoolean("is_sleep_mode_enabled"))
        assertFalse(view<Button>(R.id.sleepTimeButton).isEnabled)
        assertEquals(listOf(R.raw.takbir), armedRequestCodes())
    }

    @Test
    fun customProfileListAddsRemovesAndPicksEntries() {
        activity = startApp().get()
        openSettings()
        // The four entries a fresh custom profile holds, in this order.
        val defaults = listOf("سبحان الله", "الحمد لله", "لا إله إلا الله", "الله أكبر")
        assertEquals(defaults, listNames())
        assertEquals(defaults, storedList())

        view<ImageButton>(R.id.ib_add).performClick()
        assertEquals(defaults + "صلِ على محمد", listNames())
        assertEquals(defaults + "صلِ على محمد", storedList())
        // Five taps on five entries leave only the first entry, so the last tap changes nothing.
        repeat(5) { view<ImageButton>(R.id.ib_remove).performClick() }
        assertEquals(listOf("سبحان الله"), listNames())
        assertEquals(listOf("سبحان الله"), storedList())

        val list = view<RecyclerView>(R.id.recyclerView)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<Button>(R.id.button).performClick()
        val dialog = latestAlertDialog()
        // Tapping the only row opens a list of zikr names, and choosing position 7 and then OK
        // replaces the entry in the database.
        dialog.listView.performItemClick(null, 7, 7)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("أستغفر الله"), storedList())

        back()
        openSettings()
        // When settings reopen, the list reads the replaced entry back from the database.
        assertEquals(listOf("أستغفر الله"), listNames())
    }

    @Test
    fun languageButtonsReopenSettingsInThatLanguage() {
        activity = startApp().get()
        openSettings()
        val english = settingsFragment()
        view<Button>(R.id.arabicButton).performClick()
        idle { storedString("user_language") == "ar" }

        // Choosing a language replaces the settings fragment, so the next checks see the new
        // instance in Arabic and laid out right to left.
        assertNotSame(english, settingsFragment())
        assertEquals("ملف الأذكار العشوائي", switch(R.id.random_profile_switch).text.toString())
        assertEquals(View.LAYOUT_DIRECTION_RTL, settingsFragment().requireView().layoutDirection)
        back()
        // Back on the main screen, the card is laid out right to left and the random profile entry
        // at position 15 is in Arabic.
        assertEquals(View.LAYOUT_DIRECTION_RTL, view<View>(R.id.ib_toggle).rootView.findViewById<View>(R.id.card_view).layoutDirection)
        assertEquals("ملف عشوائي", view<AutoCompleteTextView>(R.id.autoCompleteTextView).adapter.getItem(15))

        openSettings()
        view<Button>(R.id.englishButton).performClick()
        idle { storedString("user_language") == "en" }
        assertEquals("Random zikr profile", switch(R.id.random_profile_switch).text.toString())
    }
}
