/*
 * Runs the main reminder screen: it applies the stored or device-derived language, mirrors stored
 * settings into this fragment through observers, and lets the user turn a reminder on or off, pick
 * a zikr and open settings. Turning on goes through an interval dialog and then activateReminder,
 * which persists the "on" tag. Turning off is handed to disableReminderCoroutine. Each resume
 * first checks the exact-alarm permission before onResumeAction runs. The battery-optimization
 * dialog records in wentToBatteryPage whether the user left for the system battery page.
 */
package com.welmevan.zikrreminder.ui

import android.app.AlarmManager
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.welmevan.zikrreminder.Intervals
import com.welmevan.zikrreminder.Maps
import com.welmevan.zikrreminder.R
import com.welmevan.zikrreminder.data.SettingsDataStore
import com.welmevan.zikrreminder.databinding.FragmentPrimaryBinding
import com.welmevan.zikrreminder.util.RemainingTime
import com.welmevan.zikrreminder.util.SleepMode
import kotlinx.coroutines.launch
import pl.droidsonroids.gif.GifImageView
import java.util.Locale

class PrimaryFragment : Fragment() {


    /**
     * Assigned in onCreateView, so it must not be read before that call or after the fragment has
     * been recreated without it.
     */
    internal lateinit var binding: FragmentPrimaryBinding

    /**
     * Created in onViewCreated; every load or save below, including
     * setupCompleteTextViewArrayAdapter and checkBatteryOptimizations, needs this assignment to
     * have happened first.
     */
    lateinit var settingsDataStore: SettingsDataStore

    internal var isReturningFromSettings = false
    /**
     * Set to true when the battery settings page is opened and back to false when the battery
     * dialog is closed with "yes".
     */
    internal var wentToBatteryPage = false

    /**
     * Only the exact value "off" makes the toggle open the interval dialog; any other value makes
     * the next click disable the reminder.
     */
    var imageButtonTag = "off"
    var previousZikrName = "صلِ على محمد"
    var selectedZikrName = "صلِ على محمد"
    private var userLanguage = "ar"
    /**
     * Kept across recreation under the "isStarting" key written in onSaveInstanceState.
     */
    var isAppStarting = true

    //Fun map(key, value) for showIntervalSelectorDialog()
    private val intervalsMap: MutableMap<String, Long> = mutableMapOf( //Arabic names
        "3 دقائق" to Intervals.THREE_MINUTES,
        "5 دقائق" to Intervals.FIVE_MINUTES,
        "10 دقائق" to Intervals.TEN_MINUTES,
        "15 دقيقة" to Intervals.FIFTEEN_MINUTES,
        "20 دقيقة" to Intervals.TWENTY_MINUTES,
        "30 دقيقة" to Intervals.THIRTY_MINUTES,
        "45 دقيقة" to Intervals.FORTY_FIVE_MINUTES,
        "ساعة" to Intervals.ONE_HOUR,
        "3 ساعات" to Intervals.THREE_HOURS,
        "6 ساعات" to Intervals.SIX_HOURS,
        "12 ساعة" to Intervals.TWELVE_HOURS,
        "يوم" to Intervals.ONE_DAY
    )
    //Key of map is the selectorDialog CharArray, and value is MilliesIntervals
    private val intervalsNames = arrayOf( //english names
        "3 minutes",
        "5 minutes",
        "10 minutes",
        "15 minutes",
        "20 minutes",
        "30 minutes",
        "45 minutes",
        "one hour",
        "3 hours",
        "6 hours",
        "12 hours",
        "one day"
    )

    /**
     * Writes isAppStarting under "isStarting" so onCreateView can restore it after a configuration
     * change.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isStarting", isAppStarting)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding =
            FragmentPrimaryBinding.inflate(inflater, container, false)

        // On first creation savedInstanceState is null, so the field keeps its initial true; after
        // recreation the saved value wins.
        isAppStarting = savedInstanceState?.getBoolean("isStarting") ?: isAppStarting
        // A missing argument or missing arguments bundle both count as not returning from
        // settings.
        isReturningFromSettings = arguments?.getBoolean("isReturningFromSettings") ?: false
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        settingsDataStore = SettingsDataStore(requireContext())

        lifecycleScope.launch {
            // Falls back in two steps: the stored "user_language", else "en" for an English
            // device, else "ar"; for example, a French device with nothing stored gets "ar".
            userLanguage = settingsDataStore.loadStringFromPreferencesStore("user_language", requireContext())
                ?: if (Locale.getDefault().language == "en") "en" else "ar"
                //Checks if Language is defined, if not, checks phone's language, if not -->arabic as default
            //Config phoneActivity's language
            val locale = Locale(userLanguage)
            val resources: Resources = requireContext().resources
            val config: Configuration = resources.configuration
            config.setLocale(locale)
            // Pushing the locale into the context's resources lets later getString calls, such as
            // the dropdown profile names and dialog titles, resolve in the chosen language.
            resources.updateConfiguration(config, resources.displayMetrics)

            //Setup fragment's layoutDirection
            if (userLanguage == "ar") {
                // Arabic is the only language laid out right to left; every other value gets left
                // to right.
                view.layoutDirection = View.LAYOUT_DIRECTION_RTL
            } else {
                view.layoutDirection = View.LAYOUT_DIRECTION_LTR
            }

            //INTERVAL
            settingsDataStore.intervalInMillisPreferenceFlow.asLiveData().observe(viewLifecycleOwner) { value ->
                onIntervalChanged(value)
            }
            //PREVIOUS ZIKR
            settingsDataStore.previousZikrPreferenceFlow.asLiveData().observe(viewLifecycleOwner) { value ->
                onPreviousZikrChanged(value)
            }
            //SELECTED ZIKR
            settingsDataStore.selectedZikrPreferenceFlow.asLiveData().observe(viewLifecycleOwner) { value ->
                onSelectedZikrChanged(value)
            }
            //TOGGLE TAG
            settingsDataStore.toggleTagPreferenceFlow.asLiveData().observe(viewLifecycleOwner) { value ->
                onImageButtonTagChanged(value)
            }
        }

        // Chooses what a click does from imageButtonTag alone, so the tag must track the real
        // reminder state.
        binding.ibToggle.setOnClickListener {
            if (imageButtonTag == "off") {
                showIntervalSelectorDialog()

            } else {
                disableReminder(selectedZikrName)
            }
        }

        binding.autoCompleteTextView.setOnItemClickListener { parent, _, position, _ ->
            lifecycleScope.launch {
                // Runs in a coroutine because handling the chosen item suspends.
                onZikrItemSelectedCoroutine(parent, position)
            }
        }

        binding.ibSettings.setOnClickListener {
            findNavController().navigate(PrimaryFragmentDirections.actionPrimaryFragmentToSettingsFragment())
        }
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launch {
            // onResumeAction runs only when exact alarms are allowed or the device is below
            // Android 12; otherwise the permission dialog shows and the check repeats on the next
            // resume.
            checkScheduleExactAlarmsPermission(requireContext()) {
                onResumeAction()
            }
        }
    }


    /**
     * Starts the reminder and flips the toggle image to "on". SleepMode decides between firing now
     * through ActivateReminderAction and waiting through ReminderIntervalAction with the remaining
     * time. In the waiting branch the sound player created for the immediate case is released; it
     * may be null because MediaPlayer.create can return null.
     */
    internal fun activateReminder(zikrName: String) {

        //For Performing task with coroutines
        lifecycleScope.launch {
            val mediaPlayerNotificationSound = MediaPlayer.create(context, R.raw.sal_ala_muhammad)
            val sleepMode = SleepMode(requireContext())
            sleepMode.sleepModeChecker(
                start = {
                    ActivateReminderAction(zikrName, this@PrimaryFragment, mediaPlayerNotificationSound)()
                },
                delay = { remainingTime ->
                    mediaPlayerNotificationSound?.release()
                    ReminderIntervalAction(zikrName, this@PrimaryFragment)(remainingTime)
                }
            )
        }

        //Changes toggle imageButton's image to on
        binding.ibToggle.setImageResource(R.drawable.ic_baseline_turn_on)

        lifecycleScope.launch {
            // Persisting "on" under "toggle_tag" is what the toggle-tag observer later reads back.
            settingsDataStore.saveStringToPreferencesStore("on", "toggle_tag", requireContext())

            //Shows a toast containing remaining time for the first reminder to be sent.
            val remainingTime = RemainingTime(requireContext())
            remainingTime.showRemainingTimeToast()
        }
    }


    private fun disableReminder(zikrName: String) {
        lifecycleScope.launch {
            disableReminderCoroutine(zikrName)
        }
    }


    /**
     * Builds the dropdown from the keys of Maps.ringtonesMap in their iteration order, then
     * appends the random and custom profile entries. Each of those two entries is added unless its
     * stored flag is explicitly false, so an unset flag counts as enabled. For example, with both
     * flags false, only the ringtone names remain.
     */
    internal suspend fun setupCompleteTextViewArrayAdapter() {
        //Read enabledRandomProfile setting to add random Sunnah profile to auto complete text view's adapter options
        val zikrsNamesList = Maps.ringtonesMap.keys.toMutableList()
        val randomProfileEnabled = settingsDataStore.loadBooleanFromPreferencesStore(
            "is_random_profile_enabled",
            requireContext()
        ) ?: true

        if (randomProfileEnabled) {
            zikrsNamesList.add(getString(R.string.random_profile))
        }

        //Read customListEnabled to add the option to the auto complete text view's adapter options
        val customProfileEnabled = settingsDataStore.loadBooleanFromPreferencesStore(
            "is_custom_profile_enabled",
            requireContext()
        ) ?: true

        if (customProfileEnabled) {
            zikrsNamesList.add(getString(R.string.custom_profile))
        }

        //create and add the final list to the adapter
        val adapter =
            ArrayAdapter(requireContext(), R.layout.dropdown_item, zikrsNamesList)

        // Replaces any earlier adapter, so calling this again after the settings change rebuilds
        // the list.
        binding.autoCompleteTextView.setAdapter(adapter)

    }

    /**
     * Labels come from the map keys for Arabic or from intervalsNames otherwise, and both index
     * into the map values by position. A current interval not found among the values gives index
     * -1, so nothing is preselected. Each tap stores and saves the interval at once, while only
     * "done" activates the reminder; dismissing the dialog any other way saves the interval but
     * leaves the reminder off.
     */
    private fun showIntervalSelectorDialog() {
        //iterate map's items keys and instantiate with the selected array for singleChoiceItems
        val selectorDialog =
            MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.select_the_interval))
                .setSingleChoiceItems(
                    if (userLanguage == "ar") intervalsMap.keys.toTypedArray() else intervalsNames, //Arabic names when the user language is Arabic
                    intervalsMap.values.toTypedArray().indexOf(Intervals.intervalInMillis)//indexOf is for selecting the last chosen selection
                )
                { _, selectedIndex ->

                    Intervals.intervalInMillis = intervalsMap.values.toTypedArray()[selectedIndex] //value(index) of intervalInMillis according to selectedIndex

                    lifecycleScope.launch {
                        saveIntervalInMillis()
                    }
                }
                .setPositiveButton(getString(R.string.done))
                { _, _ ->
                    activateReminder(selectedZikrName)
                }
                .create()

        selectorDialog.show()
    }


    /**
     * On Android 12 and above without exact-alarm permission, shows a dialog that cannot be
     * cancelled and whose button opens the system page for this package; startAfterCheckFunction
     * is not called on that path.
     */
    private fun checkScheduleExactAlarmsPermission(context: Context, startAfterCheckFunction: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            //This part is for Android 12 and above versions
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            if (!alarmManager.canScheduleExactAlarms()) {
                //Show a dialog to advance user to the alarms&reminders permission page.
                MaterialAlertDialogBuilder(context)
                    .setCancelable(false)
                    .setMessage(context.getString(R.string.permission_dialog_message))
                    .setPositiveButton(context.getString(R.string.go_to_permission_page)) { _, _ ->
                        context.startActivity(
                            //Goes to settings to allow alarm&reminders permission
                            Intent(
                                android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                                Uri.fromParts("package", context.packageName, null) //Goes to phones in-built settings
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    }
                    .create()
                    .show()

            } else {
                //Exact Alarm Permission is granted
                startAfterCheckFunction()
            }
        } else {
            //This part is for android 11 and below versions
            startAfterCheckFunction()
        }
    }

    /**
     * Reloaded from the store on every checkBatteryOptimizations call, so it reflects the stored
     * "dont_show_battery_dialog_again" value at that moment.
     */
    internal var dontShowBatteryDialogAgain = false

    /**
     * Shows the custom battery dialog only when it is not suppressed, the device is on Android 6
     * or above, and the app is not yet exempt from battery optimization. The dialog cannot be
     * cancelled, so it closes only through its close flow or the battery button.
     */
    internal fun checkBatteryOptimizations(context: Context) {
        lifecycleScope.launch {
            dontShowBatteryDialogAgain = settingsDataStore.loadBooleanFromPreferencesStore(
                "dont_show_battery_dialog_again",
                context
            ) ?: false

            if (!dontShowBatteryDialogAgain) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                    if (!powerManager.isIgnoringBatteryOptimizations(context.packageName)) {
                        //Shows custom dialog if battery optimization is on
                        val dialog = Dialog(this@PrimaryFragment.requireContext()).apply {
                            setCancelable(false)
                            setContentView(R.layout.dialog_checking_battery)
                            window?.setBackgroundDrawable(AppCompatResources.getDrawable(context, R.drawable.rounded_background))
                            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        }

                        val gifImageView = dialog.findViewById<GifImageView>(R.id.batteryPageGif)

                        // Picks the guide animation by OS level: Android 12 and above gets page 3,
                        // Android 10 and 11 get page 2, and older versions get page 1.
                        val gifResId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            R.drawable.battery_page_3
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            R.drawable.battery_page_2
                        } else {
                            R.drawable.battery_page_1
                        }

                        gifImageView.setImageResource(gifResId)

                        val closeButton = dialog.findViewById<ImageButton>(R.id.ib_close)
                        // Closing asks for confirmation: "yes" dismisses the dialog, "no" leaves
                        // it open, and the neutral choice passes the dialog to
                        // BatteryDialogDismissAction.
                        closeButton.setOnClickListener {
                            MaterialAlertDialogBuilder(context)
                                .setMessage(getString(R.string.battery_dialog_close_message))
                                .setPositiveButton(getString(R.string.yes)) { _, _ ->
                                    dialog.dismiss()
                                    wentToBatteryPage = false
                                }
                                .setNegativeButton(getString(R.string.no)) { _, _ ->
                                    //Keeps the battery dialog open
                                }
                                .setNeutralButton(getString(R.string.dont_show_this_again)) { _, _ ->
                                    lifecycleScope.launch {
                                        BatteryDialogDismissAction(this@PrimaryFragment, context, dialog)()
                                    }
                                }
                                .create()
                                .show()
                        }

                        val batteryButton = dialog.findViewById<Button>(R.id.batteryButton)
                        batteryButton.setOnClickListener {
                            // Opens the system list of battery optimization settings, not a page
                            // for this package only.
                            val intent = Intent(android.provider.Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
                            activity?.startActivity(intent)
                            // Set before dismissing so the fragment can tell that the user left
                            // for the battery page.
                            wentToBatteryPage = true
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                }
            }
        }
    }
}
