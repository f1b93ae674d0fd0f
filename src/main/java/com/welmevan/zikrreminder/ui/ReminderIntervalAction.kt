/*
 * Reschedules the current reminder with a new interval. The target is picked the same way
 * activation picks it: the random and custom profile strings map to Profiles constants, and any
 * other name maps to its ringtone in Maps.ringtonesMap. Unlike activation, it plays no sound and
 * leaves the saved custom-profile index alone.
 */
package com.welmevan.zikrreminder.ui

import com.welmevan.zikrreminder.Intervals
import com.welmevan.zikrreminder.Maps
import com.welmevan.zikrreminder.R
import com.welmevan.zikrreminder.alarm.AlarmService

class ReminderIntervalAction(val zikrName:String, val fragment: PrimaryFragment) {
    /**
     * reminderInterval is passed as a third argument next to Intervals.intervalInMillis, and
     * AlarmService decides how the two values are used.
     */
    operator fun invoke(reminderInterval:Long) {
        if (zikrName == fragment.getString(R.string.random_profile)) {
            AlarmService(fragment.requireContext())
                .setReminderAlarm(
                    Intervals.intervalInMillis,
                    AlarmService.Profiles.RANDOM_PROFILE,
                    reminderInterval
                )
        }else if(zikrName == fragment.getString(R.string.custom_profile)){
            AlarmService(fragment.requireContext())
                .setReminderAlarm(
                    Intervals.intervalInMillis,
                    AlarmService.Profiles.CUSTOM_PROFILE,
                    reminderInterval
                )
        }else {
            // A zikr name with no ringtone entry leaves the alarm unchanged, because this check
            // guards the only call in the branch.
            if(Maps.ringtonesMap[zikrName] != null)
            AlarmService(fragment.requireContext())
                .setReminderAlarm(
                    Intervals.intervalInMillis,
                    Maps.ringtonesMap[zikrName]!!,
                    reminderInterval
                )
        }
    }
}
