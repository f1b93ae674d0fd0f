/*
 * Shows the main layout and builds an AlarmService on creation, then on every resume adds one to a
 * stored "launch_times" counter through SettingsDataStore, inside a coroutine tied to the
 * activity's lifecycle.
 */
package com.welmevan.zikrreminder.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.welmevan.zikrreminder.R
import com.welmevan.zikrreminder.alarm.AlarmService
import com.welmevan.zikrreminder.data.SettingsDataStore
import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // The instance is not kept, so any effect comes from its constructor alone.
        AlarmService(this)

    }

    override fun onResume() {
        super.onResume()

        // Count how many times the app has been brought to the foreground
        lifecycleScope.launch {
            val prefs = SettingsDataStore(this@MainActivity)

            // A null result counts as 0, so the first resume stores 1.
            val launchTimes = prefs.loadIntFromPreferencesStore("launch_times", this@MainActivity) ?: 0
            prefs.saveIntToPreferencesStore(launchTimes + 1, "launch_times", this@MainActivity)
        }
    }



}
