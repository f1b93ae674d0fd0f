/*
 * Decides whether the present moment falls inside the user's nightly sleep period and reports the
 * result through a callback. The sleep mode flag and the "hh:mm AM/PM" sleep and wake-up times are
 * read from SettingsDataStore, with defaults of 10 PM and 6 AM. Both times are parsed to
 * milliseconds since midnight, the sleep length is derived from them, and the sleep start is
 * anchored to an epoch time near now. Then either delay gets an interval-aligned time at or after
 * wake-up, or start is run.
 */
package com.welmevan.zikrreminder.util

import android.content.Context
import android.util.Log
import com.welmevan.zikrreminder.Intervals
import com.welmevan.zikrreminder.data.SettingsDataStore
import java.util.Calendar
import java.util.TimeZone

class SleepMode(private val context: Context) {

    suspend fun sleepModeChecker(start: () -> Unit, delay: (Long) -> Unit) {
        val dataStore = SettingsDataStore(context)
        val isSleepModeEnabled = dataStore.loadBooleanFromPreferencesStore("is_sleep_mode_enabled", context)
        val sleepTime = dataStore.loadStringFromPreferencesStore("sleep_time", context) ?: "10:00 PM"
        val wakeupTime = dataStore.loadStringFromPreferencesStore("wakeup_time", context) ?: "06:00 AM"

        // parses "hh:mm AM/PM" into milliseconds since midnight
        val timeOfDayInMillis = fun(time: String): Long {
            val timeChars = time.toCharArray()
            // Hours come from fixed positions 0-1 and minutes from 3-4, so the string must be
            // zero-padded; "12:xx AM" maps to 0, and PM adds 12 unless the hour is 12, e.g. "10:30
            // PM" gives 81000000.
            var hours = ("${timeChars[0]}${timeChars[1]}").toInt()
            hours = when {
                time.contains("PM") && hours != 12 -> {
                    hours + 12
                }

                time.contains("AM") && hours == 12 -> {
                    0
                }

                else -> {
                    hours
                }
            }
            return hours
                .times(60 * 60 * 1000L) + ("${timeChars[3]}${timeChars[4]}").toInt().times(60 * 1000L)
        }

        val sleepTimeInMillis = timeOfDayInMillis(sleepTime)
        val wakeupTimeInMillis = timeOfDayInMillis(wakeupTime)

        // A period across midnight wraps through the day: 10 PM to 6 AM gives 86400000 - 79200000
        // + 21600000 = 28800000 (8 h); equal times give 0, so the period is empty and never
        // matches.
        val delta = when {
            sleepTimeInMillis < wakeupTimeInMillis -> {
                wakeupTimeInMillis - sleepTimeInMillis
            }

            sleepTimeInMillis == wakeupTimeInMillis -> {
                0L
            }

            else -> {
                24 * 60 * 60 * 1000 - sleepTimeInMillis + wakeupTimeInMillis
            }
        }
        // Takes the start of the current UTC day, adds the sleep offset and removes the raw zone
        // offset, giving the sleep start on that date as an epoch time.
        var currentTimeSleep = sleepTimeInMillis + Calendar.getInstance().timeInMillis.minus(Calendar.getInstance().timeInMillis.mod(24 * 60 * 60 * 1000)) - TimeZone.getDefault().rawOffset
        // The one-day shifts stop the period from starting more than a day minus its length ahead
        // of now and from having already ended, so a period across midnight is found from either
        // side.
        currentTimeSleep = when {
            (currentTimeSleep - Calendar.getInstance().timeInMillis) > (24 * 60 * 60 * 1000 - delta) -> {
                // sleep time lies too far ahead, move it back one day
                currentTimeSleep - (24 * 60 * 60 * 1000)
            }
            (currentTimeSleep + delta) < Calendar.getInstance().timeInMillis -> {
                // sleep period already over, move it forward one day
                currentTimeSleep + (24 * 60 * 60 * 1000)
            }
            else -> {
                currentTimeSleep
            }
        }
        var nextTriggerTimeAfterWakeup = currentTimeSleep + delta

        Log.d("stupid modes", "sleep, current, wakeup: $currentTimeSleep // ${Calendar.getInstance().timeInMillis} // ${currentTimeSleep + delta}")
        Log.d("stupid modes", "sleep interval: ${(delta/3600000.0)}")

        when {
            isSleepModeEnabled != true -> {
                start()
            }

            else -> {
                val currentTime = Calendar.getInstance().timeInMillis
                if (currentTimeSleep <= currentTime && currentTime < (currentTimeSleep + delta)) {  // inside the sleep period: next reminder after wakeup, aligned to the interval
                    nextTriggerTimeAfterWakeup = when {
                        // Intervals over an hour round the wake-up time up to a whole epoch hour;
                        // shorter ones round it up to a multiple of the interval, e.g. a 15-minute
                        // interval moves 06:07 to 06:15.
                        Intervals.intervalInMillis > 60 * 60 * 1000 -> {
                            if (nextTriggerTimeAfterWakeup.mod(60 * 60 * 1000) != 0) {
                                nextTriggerTimeAfterWakeup + (60 * 60 * 1000 - (nextTriggerTimeAfterWakeup.mod(60 * 60 * 1000)))
                            } else nextTriggerTimeAfterWakeup
                        }

                        else -> {
                            if (nextTriggerTimeAfterWakeup.mod(Intervals.intervalInMillis) != 0L) {
                                nextTriggerTimeAfterWakeup + (Intervals.intervalInMillis - (nextTriggerTimeAfterWakeup.mod(Intervals.intervalInMillis)))
                            } else nextTriggerTimeAfterWakeup
                        }
                    }

                    Log.d("stupid modes", "nextTriggerTimeAfterWakeup: $nextTriggerTimeAfterWakeup")

                    delay(nextTriggerTimeAfterWakeup)
                } else {
                    start()
                }
            }
        }

    }
}
