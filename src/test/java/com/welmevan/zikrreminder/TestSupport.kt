package com.welmevan.zikrreminder

import android.app.Application
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.welmevan.zikrreminder.data.SettingsDataStore
import com.welmevan.zikrreminder.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

val app: Application get() = RuntimeEnvironment.getApplication()

/** What the device gives: the exact-alarm permission and a decoder for the raw sounds. */
fun grantDevice() {
    ShadowAlarmManager.setCanScheduleExactAlarms(true)
    ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(250, 0) }
}

/** Starts the app as the launcher does. */
fun startApp(): ActivityController<MainActivity> {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    idle()
    return controller
}

/** Runs the main looper until DataStore's background work has come back and settled. */
fun idle(condition: () -> Boolean = { true }) {
    val end = System.currentTimeMillis() + 5000
    var settled = 0
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition() && ++settled > 20) return
        Thread.sleep(5)
    }
    check(condition()) { "condition not reached" }
}

fun storedString(key: String) = runBlocking { SettingsDataStore(app).loadStringFromPreferencesStore(key, app) }
fun storedInt(key: String) = runBlocking { SettingsDataStore(app).loadIntFromPreferencesStore(key, app) }
fun storedLong(key: String) = runBlocking { SettingsDataStore(app).loadLongFromPreferencesStore(key, app) }
fun storedBoolean(key: String) = runBlocking { SettingsDataStore(app).loadBooleanFromPreferencesStore(key, app) }
