/*
 * Works out the clock time of the next reminder and shows it in a short toast.
 * SleepMode.sleepModeChecker runs exactly one of two callbacks to fill in hours and minutes:
 * outside a sleep period, local time is rounded up to the next interval boundary; inside one, the
 * given wake-up trigger time is turned into local hours and minutes. The 24-hour result is then
 * put into 12-hour form with an AM or PM suffix.
 */
package com.welmevan.zikrreminder.util

import android.content.Context
import android.widget.Toast
import com.welmevan.zikrreminder.Intervals
import com.welmevan.zikrreminder.R
import java.util.Calendar
import java.util.TimeZone

class RemainingTime(private val context: Context) {

    suspend fun showRemainingTimeToast(){
        val sleepMode = SleepMode(context)
        var hours: Long = 0
        var minutes: Long = 0
        var amOrPm: String = ""

        sleepMode.sleepModeChecker(
            start = {
                // local time rounded up to the next interval boundary
                val localNow = Calendar.getInstance().timeInMillis + TimeZone.getDefault().rawOffset
                hours =
                    ((localNow - (localNow % Intervals.intervalInMillis) + Intervals.intervalInMillis) % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
                minutes =
                    (((localNow - (localNow % Intervals.intervalInMillis) + Intervals.intervalInMillis) % (60 * 60 * 1000)) / (60 * 1000))
            },
            delay = {
                hours = ((it + TimeZone.getDefault().rawOffset) % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000)
                minutes = (((it + TimeZone.getDefault().rawOffset) % (60 * 60 * 1000)) / (60 * 1000))
            }
        )

        // 0 becomes 12 AM, 12 stays 12 PM, 13 to 23 drop 12 and get PM, and 1 to 11 get AM, e.g.
        // 15 shows as 03 PM.
        if (hours == 0L) {
            amOrPm = " AM"
            hours = 12
        }else if (hours == 12L){
            amOrPm = " PM"
        }else if (hours > 12){
            amOrPm = " PM"
            hours -= 12
        }else{
            amOrPm = " AM"
        }

        val message = context.getString(R.string.next_reminder_is_at) + "%02d".format(hours) +  ":" + "%02d".format(minutes) + amOrPm
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
