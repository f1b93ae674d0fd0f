package com.welmevan.zikrreminder

import android.app.AlarmManager
import android.app.Application
import android.os.Looper
import android.os.PowerManager
import android.widget.AutoCompleteTextView
import android.widget.ImageButton
import android.widget.ListPopupWindow
import androidx.appcompat.app.AlertDialog
import org.robolectric.RuntimeEnvironment
import com.welmevan.zikrreminder.data.CustomProfileDataBase
import com.welmevan.zikrreminder.data.SettingsDataStore
import com.welmevan.zikrreminder.ui.MainActivity
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State.END
import org.robolectric.shadows.ShadowMediaPlayer.State.PLAYBACK_COMPLETED
import org.robolectric.shadows.ShadowMediaPlayer.State.STARTED
import org.robolectric.shadows.util.DataSource

val app: Application get() = RuntimeEnvironment.getApplication()

/**
 * What the device gives: the exact-alarm permission, the battery exemption (unless a test asks
 * for the dialog) and a decoder for the raw sounds.
 */
fun grantDevice(batteryExempt: Boolean = true) {
    restartProcess()
    ShadowAlarmManager.setCanScheduleExactAlarms(true)
    shadowOf(app.getSystemService(PowerManager::class.java))
        .setIgnoringBatteryOptimizations(app.packageName, batteryExempt)
    ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(250, 0) }
    players.clear()
    ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
}

private val players = mutableListOf<ShadowMediaPlayer>()

/** Raw sounds of the players that were started, in order; a released player counts if it played. */
fun playedSounds() = players.filter { it.state in setOf(STARTED, PLAYBACK_COMPLETED) || it.state == END && it.currentPositionRaw > 0 }.map { it.sourceResId }

/**
 * Ends the app's process as the system does between two launches: the app's DataStore and Room
 * database are JVM-wide singletons that would otherwise outlive it and answer from memory, and
 * Intervals starts over. The next start reads what is stored, as a cold start does.
 */
fun restartProcess() {
    val delegate = Class.forName("com.welmevan.zikrreminder.data.SettingsDataStoreKt")
        .getDeclaredField("dataStore\$delegate").apply { isAccessible = true }.get(null)
    val instance = delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }
    val scope = delegate.javaClass.getDeclaredField("scope").apply { isAccessible = true }
    if (instance.get(delegate) != null) {
        // Cancelled, the old store writes no more; a write already under way finishes first. A save
        // of the app waits for the main thread, so that keeps running meanwhile.
        (scope.get(delegate) as CoroutineScope).coroutineContext.job.cancel()
        idle()
        instance.set(delegate, null)
    }
    scope.set(delegate, CoroutineScope(Disk + SupervisorJob()))
    val database = CustomProfileDataBase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
    (database.get(null) as CustomProfileDataBase?)?.close()
    database.set(null, null)
    Intervals.intervalInMillis = Intervals.FIFTEEN_MINUTES
}

/**
 * The app's DataStore works on this dispatcher. A device launches an activity in one message of
 * the main thread, before the first read from disk can answer; holding the reads during the
 * launch does the same here, whatever the speed of this machine.
 */
object Disk : CoroutineDispatcher() {
    @Volatile
    private var held = false
    private val pending = ConcurrentLinkedQueue<Runnable>()
    private val unfinished = AtomicInteger()

    /** No read or save of the app's settings is under way. */
    val isIdle get() = unfinished.get() == 0

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        unfinished.incrementAndGet()
        val counted = Runnable { try { block.run() } finally { unfinished.decrementAndGet() } }
        if (held) pending.add(counted) else Dispatchers.IO.dispatch(context, counted)
    }

    fun <T> holding(launch: () -> T): T {
        held = true
        try {
            return launch()
        } finally {
            held = false
            while (true) Dispatchers.IO.dispatch(EmptyCoroutineContext, pending.poll() ?: break)
        }
    }
}

/** Starts the app as the launcher does. */
fun startApp(): ActivityController<MainActivity> {
    val controller = Disk.holding { Robolectric.buildActivity(MainActivity::class.java).setup() }
    idle()
    return controller
}

/** Runs the main looper until the condition holds and DataStore's background work has settled. */
fun idle(condition: () -> Boolean = { true }) {
    val end = System.currentTimeMillis() + 15000
    var settled = 0
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition() && Disk.isIdle && ++settled > 20) return
        Thread.sleep(5)
    }
    check(condition()) { "condition not reached" }
}

/**
 * Saves settings through the app's own store, as the app's screens do. The main looper keeps
 * running meanwhile: a save that the app started on it goes first and finishes there.
 */
fun store(block: suspend SettingsDataStore.() -> Unit) {
    val saving = CoroutineScope(Dispatchers.IO).async { SettingsDataStore(app).block() }
    idle { saving.isCompleted }
    runBlocking { saving.await() }
}

fun storedString(key: String) = runBlocking { SettingsDataStore(app).loadStringFromPreferencesStore(key, app) }
fun storedInt(key: String) = runBlocking { SettingsDataStore(app).loadIntFromPreferencesStore(key, app) }
fun storedLong(key: String) = runBlocking { SettingsDataStore(app).loadLongFromPreferencesStore(key, app) }
fun storedBoolean(key: String) = runBlocking { SettingsDataStore(app).loadBooleanFromPreferencesStore(key, app) }

val alarmManager: ShadowAlarmManager get() = shadowOf(app.getSystemService(AlarmManager::class.java))

/** Request codes of the armed alarms, which name the zikr or profile they play. */
fun armedRequestCodes() = alarmManager.scheduledAlarms.map { shadowOf(it.operation).requestCode }

/** The dialog shown last, as MaterialAlertDialogBuilder builds it. */
fun latestAlertDialog() = ShadowDialog.getLatestDialog() as AlertDialog

/** Picks the dropdown entry at position as a tap on the open list does. */
fun pickZikr(activity: MainActivity, position: Int) {
    val dropdown = activity.findViewById<AutoCompleteTextView>(R.id.autoCompleteTextView)
    dropdown.showDropDown()
    val popup = AutoCompleteTextView::class.java.getDeclaredField("mPopup")
        .apply { isAccessible = true }.get(dropdown) as ListPopupWindow
    val list = popup.listView!!
    list.performItemClick(list.adapter.getView(position, null, list), position, position.toLong())
    idle()
}

/** Taps the toggle, picks the interval at intervalIndex (none when -1) and taps Done. */
fun turnOn(activity: MainActivity, intervalIndex: Int = -1) {
    activity.findViewById<ImageButton>(R.id.ib_toggle).performClick()
    idle()
    val dialog = latestAlertDialog()
    if (intervalIndex >= 0) dialog.listView.performItemClick(null, intervalIndex, 0)
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    idle { storedString("toggle_tag") == "on" }
}

fun toggleImage(activity: MainActivity) =
    shadowOf(activity.findViewById<ImageButton>(R.id.ib_toggle).drawable).createdFromResId
