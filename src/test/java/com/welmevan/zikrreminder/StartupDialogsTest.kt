/*
 * Checks the dialogs that can show when the app starts: the exact-alarm permission dialog, the
 * battery optimization dialog and the two rating dialogs, along with what each button stores or
 * opens. Every test starts from grantDevice and uses restartProcess between starts, so stored
 * launch counts and flags are read from disk. shownDialog finds the showing dialog that holds a
 * given view, and nextStarted reads the activity intent the app started.
 */
package com.welmevan.zikrreminder

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.provider.Settings
import android.widget.Button
import android.widget.ImageButton
import android.widget.RatingBar
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pl.droidsonroids.gif.GifImageView

@RunWith(RobolectricTestRunner::class)
class StartupDialogsTest {
    private fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * The last such dialog wins, and the result is null when no dialog holding that view shows.
     */
    private fun shownDialog(withView: Int): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<android.view.View>(withView) != null }

    @Test
    fun withoutExactAlarmsOnlyThePermissionDialogShows() {
        grantDevice(batteryExempt = false)
        // The app is not exempt from battery optimization either, yet only the permission dialog
        // shows.
        ShadowAlarmManager.setCanScheduleExactAlarms(false)
        startApp()
        val dialog = latestAlertDialog()

        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(app.getString(R.string.permission_dialog_message), dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val intent = nextStarted()!!
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, intent.action)
        assertEquals(Uri.parse("package:com.welmevan.zikrreminder"), intent.data)
    }

    /** Starts the app anew, as the launcher does after its process ended. */
    private fun coldStart() = startApp().also { idle { ShadowDialog.getShownDialogs().isNotEmpty() } }

    @Test
    fun batteryDialogCloseAsksYesNoOrDontShowAgain() {
        grantDevice(batteryExempt = false)
        val first = coldStart()
        val dialog = shownDialog(R.id.batteryButton)!!
        assertEquals(R.drawable.battery_page_3,
            shadowOf(dialog.findViewById<GifImageView>(R.id.batteryPageGif).drawable).createdFromResId)
        // The close button asks a question, and the lambda answers it with the given button.
        val close = { button: Int ->
            dialog.findViewById<ImageButton>(R.id.ib_close).performClick()
            latestAlertDialog().getButton(button).performClick()
            idle()
        }

        // The negative answer keeps the battery dialog, and the positive one closes it without
        // storing the opt-out.
        close(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(dialog.isShowing)
        close(AlertDialog.BUTTON_POSITIVE)
        assertFalse(dialog.isShowing)
        assertNull(storedBoolean("dont_show_battery_dialog_again"))

        // The activity is destroyed and the process restarted, so the next start is a new launch.
        first.pause().stop().destroy()
        restartProcess()
        val again = coldStart()
        shownDialog(R.id.batteryButton)!!.findViewById<ImageButton>(R.id.ib_close).performClick()
        // The neutral answer stores the flag and closes the dialog.
        latestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idle { storedBoolean("dont_show_battery_dialog_again") == true }
        assertNull(shownDialog(R.id.batteryButton))

        again.pause().stop().destroy()
        restartProcess()
        startApp()
        // No dialog shows on this third launch, so the wait is on the launch count instead.
        idle { storedInt("launch_times") == 3 }
        assertNull(shownDialog(R.id.batteryButton))
    }

    @Test
    fun batteryButtonOpensTheSystemPageAndTheCheckRunsOnReturn() {
        grantDevice(batteryExempt = false)
        val controller = coldStart()
        // Leaving taps the battery button, which opens the system battery settings and dismisses
        // the dialog, and then stops the activity.
        val leave = {
            shownDialog(R.id.batteryButton)!!.findViewById<Button>(R.id.batteryButton).performClick()
            assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, nextStarted()!!.action)
            assertNull(shownDialog(R.id.batteryButton))
            controller.pause().stop()
        }
        // Coming back restarts the same activity, which counts a launch and runs the exemption
        // check again.
        val comeBack = {
            val launches = storedInt("launch_times")!!
            controller.restart().start().resume()
            idle { storedInt("launch_times") == launches + 1 }
        }

        leave()
        comeBack()
        assertTrue(shownDialog(R.id.batteryButton) != null)

        leave()
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        comeBack()
        assertNull(shownDialog(R.id.batteryButton))
    }

    /**
     * Starts the app anew after a run that left launch_times stored, and returns the rating dialog
     * if one shows once the launch is counted.
     */
    private fun startWithLaunches(launches: Int): Dialog? {
        store { saveIntToPreferencesStore(launches, "launch_times", app) }
        restartProcess()
        // Clears earlier dialogs so shownDialog sees only the dialogs of this start.
        ShadowDialog.reset()
        startApp()
        idle { storedInt("launch_times") == launches + 1 }
        return shownDialog(R.id.ratingBar)
    }

    private fun Dialog.rate(stars: Float) {
        findViewById<RatingBar>(R.id.ratingBar).rating = stars
        findViewById<Button>(R.id.rateButton).performClick()
        idle()
    }

    @Test
    fun firstRatingDialogFollowsTheStars() {
        grantDevice()
        // A stored 2 makes this the third launch, which shows no rating dialog; a stored 4 makes
        // it the fifth, which does.
        assertNull(startWithLaunches(2))

        val first = startWithLaunches(4)!!
        first.rate(0f)
        // Zero stars only shows a toast and keeps the dialog open.
        assertEquals(app.getString(R.string.choose_stars), ShadowToast.getTextOfLatestToast())
        assertTrue(first.isShowing)
        first.findViewById<Button>(R.id.closeButton).performClick()
        // Closing resets launch_times to 0 and sets the required count to 5.
        idle { storedInt("launch_times_required") == 5 }
        assertEquals(0, storedInt("launch_times"))

        // Three stars opts out for good, so nine stored launches show nothing afterwards.
        startWithLaunches(5)!!.rate(3f)
        idle { storedBoolean("dont_show_rate_app_again") == true }
        assertNull(startWithLaunches(9))
    }

    @Test
    fun fiveStarsLeadToTheStorePage() {
        grantDevice()
        startWithLaunches(4)!!.rate(5f)
        // Five stars opens a second dialog instead of opting out.
        val second = shownDialog(R.id.remindMeLaterButton)!!
        second.findViewById<Button>(R.id.remindMeLaterButton).performClick()
        // Remind me later resets the count and requires five launches, as closing the first dialog
        // does.
        idle { storedInt("launch_times") == 0 }
        assertEquals(5, storedInt("launch_times_required"))

        startWithLaunches(5)!!.rate(5f)
        shownDialog(R.id.remindMeLaterButton)!!.findViewById<Button>(R.id.rateButton).performClick()
        idle { storedBoolean("went_to_rating_page") == true }
        // The rate button of the second dialog records the visit and opens the Play Store page for
        // the app's package.
        val store = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.welmevan.zikrreminder", store.dataString)
        assertNull(startWithLaunches(9))
    }

    @Test
    fun didThatBeforeAndDontShowAgainOptOut() {
        grantDevice()
        // The flag is cleared before each round, so each of the two buttons is checked to set it.
        for (button in listOf(R.id.didThatBeforeButton, R.id.dontShowThisAgainButton)) {
            store { saveBooleanToPreferencesStore(false, "dont_show_rate_app_again", app) }
            startWithLaunches(4)!!.rate(5f)
            shownDialog(R.id.remindMeLaterButton)!!.findViewById<Button>(button).performClick()
            idle { storedBoolean("dont_show_rate_app_again") == true }
        }
        store { saveBooleanToPreferencesStore(false, "dont_show_rate_app_again", app) }
        // The first dialog's own don't-show-again button opts out as well.
        startWithLaunches(4)!!.findViewById<Button>(R.id.dontShowThisAgainButton).performClick()
        idle { storedBoolean("dont_show_rate_app_again") == true }
    }
}
