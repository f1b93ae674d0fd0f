/*
 * Starts the app as the launcher does and checks that the navigation host shows PrimaryFragment
 * with the dropdown, toggle and settings button visible, and that the start counts one launch.
 */
package com.welmevan.zikrreminder

import android.view.View
import com.welmevan.zikrreminder.ui.PrimaryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherStartShowsTheMainScreenAndCountsTheLaunch() {
        grantDevice()
        val activity = startApp().get()
        idle { storedInt("launch_times") == 1 }

        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView)!!
        assertTrue(host.childFragmentManager.primaryNavigationFragment is PrimaryFragment)
        for (id in listOf(R.id.autoCompleteTextView, R.id.ib_toggle, R.id.ib_settings)) {
            assertEquals(View.VISIBLE, activity.findViewById<View>(id).visibility)
        }
        // Still 1 after the looper has settled, so the launch was counted once.
        assertEquals(1, storedInt("launch_times"))
    }
}
