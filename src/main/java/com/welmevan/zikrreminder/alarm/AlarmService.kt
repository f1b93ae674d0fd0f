/*
 * Schedules and cancels exact wake-up alarms that broadcast to AlarmReceiver, keyed either by a
 * sound value or by one of two profile request codes. Each call fetches AlarmManager and builds a
 * broadcast PendingIntent with the chosen request code, then either sets it for a computed or
 * given time or cancels it. The stored fields are overwritten on every call, so calls need no
 * particular order.
 */
package com.welmevan.zikrreminder.alarm

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Context.ALARM_SERVICE
import android.content.Intent
import android.os.Build
import java.util.Calendar

class AlarmService(private val context: Context) {

    /**
     * Picks which fixed request code the profile overload uses.
     */
    enum class Profiles {
        RANDOM_PROFILE,
        CUSTOM_PROFILE
    }

    private lateinit var alarmManager: AlarmManager
    private lateinit var pendingIntent: PendingIntent
    private var requestCode = 0
    /**
     * A PendingIntent's identity includes its request code, so these distinct codes keep the two
     * profile alarms from replacing each other.
     */
    companion object {
        const val RANDOM_PROFILE_REQUEST_CODE = 14432022
        const val CUSTOM_PROFILE_REQUEST_CODE = 14442022
    }
    fun setReminderAlarm(
        intervalInMillis: Long, sound: Int,
        nextTriggerTimeAfterWakeup: Long = 0L
    ) {
        alarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager
        // The sound value doubles as the request code, so each sound gets its own alarm, and
        // setting the same sound again replaces the pending one.
        requestCode = sound
        val intent = Intent(context, AlarmReceiver::class.java).putExtra(
            "sound", sound
        )
        pendingIntent = PendingIntent.getBroadcast(
            context, sound, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                0
            }
        )
        // Next multiple of the interval after the current time, read once so both terms agree
        val now = Calendar.getInstance().timeInMillis
        // Rounds down to the last interval boundary and adds one interval, e.g. now 10_500 with
        // interval 1_000 gives 11_000; a zero interval throws ArithmeticException.
        val nextTriggerTime = now - now % intervalInMillis + intervalInMillis
        // Zero means no wake-up time was passed; any other value is used as the absolute trigger
        // time in place of the rounded one.
        if (nextTriggerTimeAfterWakeup != 0L) {
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                nextTriggerTimeAfterWakeup, pendingIntent
            )
        } else {
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                nextTriggerTime, pendingIntent
            )
        }
    }
    fun setReminderAlarm(
        intervalInMillis: Long, profile: Profiles,
        nextTriggerTimeAfterWakeup: Long = 0L
    ) {
        alarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager
        requestCode = when (profile) {
            Profiles.RANDOM_PROFILE -> RANDOM_PROFILE_REQUEST_CODE
            Profiles.CUSTOM_PROFILE -> CUSTOM_PROFILE_REQUEST_CODE
        }
        // Unlike the sound overload, this intent carries no "sound" extra.
        val intent = Intent(context, AlarmReceiver::class.java)
        pendingIntent = PendingIntent.getBroadcast(
            context, requestCode, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                0
            }
        )
        // Next multiple of the interval after the current time, read once so both terms agree
        val now = Calendar.getInstance().timeInMillis
        val nextTriggerTime = now - now % intervalInMillis + intervalInMillis
        if (nextTriggerTimeAfterWakeup != 0L) {
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                nextTriggerTimeAfterWakeup, pendingIntent
            )
        } else {
            alarmManager.setExact(
                AlarmManager.RTC_WAKEUP,
                nextTriggerTime, pendingIntent
            )
        }
    }
    fun cancelReminderAlarm(soundCode: Int) {
        alarmManager = context.getSystemService(ALARM_SERVICE) as AlarmManager
        requestCode = soundCode
        val intent = Intent(context, AlarmReceiver::class.java)
        pendingIntent = PendingIntent.getBroadcast(
            context, soundCode, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_IMMUTABLE
            } else {
                0
            }
        )
        // PendingIntent matching ignores extras, so this intent, built without the extra, still
        // matches an alarm set with the same request code.
        alarmManager.cancel(pendingIntent)
    }
}
