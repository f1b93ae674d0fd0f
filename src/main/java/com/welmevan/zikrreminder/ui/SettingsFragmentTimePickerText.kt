/*
 * Turns the picker's 24-hour hour and minute into a 12-hour string that ends in AM or PM.
 */
package com.welmevan.zikrreminder.ui

private fun SettingsFragment.timePickerText(): String {
    val hour: Int = timePicker.hour
    val minute: Int = timePicker.minute
    // For example, hour 15 and minute 5 give 03:05 PM, and hour 0 gives 12:mm AM.
    val timeString =                     if (hour > 12) {
        "${"%02d".format(hour - 12)}:${"%02d".format(minute)} PM"
    } else if (hour == 12) {
        "12:${"%02d".format(minute)} PM"
    } else if (hour == 0) {
        "12:${"%02d".format(minute)} AM"
    } else {
        "${"%02d".format(hour)}:${"%02d".format(minute)} AM"
    }
    return timeString
}
