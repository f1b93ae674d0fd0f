/*
 * Builds the settings screen and keeps its widgets and the stored settings in step. On view
 * creation it reads the stored language to set the layout direction. Each SettingsDataStore flow
 * is observed as LiveData and copied into a field and its widget, and each widget launches a save
 * routine in lifecycleScope. The time buttons lead to showTimePicker, which formats the picked
 * time, saves it through setTimeText and re-arms the alarm through activateReminderAlarm when
 * sleep mode is on. Custom profile entries are shown from the CustomProfileDataBase DAO, and
 * chooseLanguage rebuilds this screen under a new locale.
 */
package com.welmevan.zikrreminder.ui

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.welmevan.zikrreminder.Maps
import com.welmevan.zikrreminder.R
import com.welmevan.zikrreminder.adapter.CustomProfileListAdapter
import com.welmevan.zikrreminder.alarm.AlarmService
import com.welmevan.zikrreminder.data.Constants
import com.welmevan.zikrreminder.data.CustomProfileDataBase
import com.welmevan.zikrreminder.data.CustomProfileZikr
import com.welmevan.zikrreminder.data.SettingsDataStore
import com.welmevan.zikrreminder.databinding.FragmentSettingsBinding
import kotlinx.coroutines.launch
import java.util.Locale

class SettingsFragment : Fragment() {

    private lateinit var binding: FragmentSettingsBinding
    /**
     * Assigned at the start of onViewCreated, so it must not be read before the view exists.
     */
    lateinit var settingsDataStore: SettingsDataStore
    /**
     * Assigned only inside showTimePicker, so reading it before a picker has been shown throws
     * UninitializedPropertyAccessException.
     */
    lateinit var timePicker: MaterialTimePicker
    /**
     * These fields are local copies of stored settings that the observers in onViewCreated
     * overwrite. The initial values only hold until each flow's first emission.
     */
    private var isRandomProfileEnabled = true
    private var isCustomProfileEnabled = false
    private var isCustomZikrVolumeEnabled = false
    private var isPlayingInSilentModeEnabled = false
    private var isSleepModeEnabled = false
    /**
     * Starts true and is only cleared by the sleep-mode observer when the stored value is off.
     */
    var isFragmentJustCreated = true
    private var volumeSeekBarProgress : Int = 10
    private var isDisablingZikrDueToMedia = true
    /**
     * The defaults use the same "hh:mm AM/PM" shape that showTimePicker produces.
     */
    var sleepTime = "10:00 PM"
    var wakeupTime = "06:00 AM"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created before anything else here, because the language coroutine and every observer
        // below read from it.
        settingsDataStore = SettingsDataStore(requireContext())

        lifecycleScope.launch {
            // When no language is stored, it falls back to the device locale: an English device
            // gives "en", and any other language gives "ar".
            val userLanguage = settingsDataStore.loadStringFromPreferencesStore(
                "user_language",
                requireContext()
            ) ?: if (Locale.getDefault().language == "en") "en" else "ar"

            // Arabic flips the root view to right-to-left; every other value keeps left-to-right.
            view.layoutDirection = if (userLanguage == "ar")
                View.LAYOUT_DIRECTION_RTL
            else View.LAYOUT_DIRECTION_LTR
        }

        // Each observer below writes the emitted value into its field and then into the matching
        // widget. Setting a switch's isChecked this way also fires that switch's change listener
        // if the state differs.
        settingsDataStore.isRandomProfileEnabledFlow.asLiveData()
            .observe(viewLifecycleOwner) { value ->
                isRandomProfileEnabled = value
                binding.randomProfileSwitch.isChecked = isRandomProfileEnabled
            }

        settingsDataStore.isCustomProfileEnabledFlow.asLiveData()
            .observe(viewLifecycleOwner) { value ->
                isCustomProfileEnabled = value
                binding.customProfileSwitch.isChecked = isCustomProfileEnabled
            }

        settingsDataStore.isPlayingInSilentModeEnabledFlow.asLiveData()
            .observe(viewLifecycleOwner) { value ->
                isPlayingInSilentModeEnabled = value
                binding.silentSwitch.isChecked = isPlayingInSilentModeEnabled
            }

        settingsDataStore.isCustomZikrVolumeEnabledFlow.asLiveData()
            .observe(viewLifecycleOwner) { value ->
                isCustomZikrVolumeEnabled = value
                binding.customVolumeSwitch.isChecked = isCustomZikrVolumeEnabled
            }

        settingsDataStore.isSleepModeEnabledFlow.asLiveData()
            .observe(viewLifecycleOwner) { value ->
                isSleepModeEnabled = value
                binding.sleepSwitch.isChecked = isSleepModeEnabled
                // Only an off value clears the flag; an on value leaves it as it was.
                if (!isSleepModeEnabled) isFragmentJustCreated = false
            }

        settingsDataStore.volumeSeekBarProgressFlow.asLiveData()
            .observe(viewLifecycleOwner) { value ->
                volumeSeekBarProgress = value
                // Setting progress here triggers onProgressChanged, which also refreshes the
                // volume label.
                binding.volumeSeekBar.progress = volumeSeekBarProgress
            }

        settingsDataStore.sleepTimeFlow.asLiveData()
            .observe(viewLifecycleOwner) { value ->
                sleepTime = value
                binding.sleepTimeButton.text = sleepTime
            }

        settingsDataStore.wakeupTimeFlow.asLiveData()
            .observe(viewLifecycleOwner) { value ->
                wakeupTime = value
                binding.wakeupTimeButton.text = wakeupTime
            }

        settingsDataStore.isDisablingZikrDueToMediaFlow.asLiveData()
            .observe(viewLifecycleOwner) { value ->
                isDisablingZikrDueToMedia = value
                binding.disableIfMediaPlayingSwitch.isChecked = isDisablingZikrDueToMedia
            }

        binding.arabicButton.setOnClickListener {
            lifecycleScope.launch {
                saveArabicLanguage()
            }
        }
        binding.englishButton.setOnClickListener {
            lifecycleScope.launch {
                saveEnglishLanguage()
            }
        }

        // Every check change saves the setting and replaces the click listener. That listener
        // captures the isChecked of this change, so the toast it shows matches the switch's newest
        // state.
        binding.randomProfileSwitch.setOnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launch {
                saveRandomProfile(binding)
            }

            // Set OnClick Messages
            binding.randomProfileSwitch.setOnClickListener {
                if (isChecked)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.random_profile_add_toast),
                        Toast.LENGTH_LONG
                    ).show()
                else
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.random_profile_remove_toast),
                        Toast.LENGTH_LONG
                    ).show()
            }
        }

        // Besides saving, this shows the custom list container when checked and removes it from
        // the layout with GONE when unchecked.
        binding.customProfileSwitch.setOnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launch {
                saveCustomProfile(binding)
            }
            // Set Visibility
            if (isChecked) binding.customProfileListLinearLayout.visibility =
                View.VISIBLE
            else binding.customProfileListLinearLayout.visibility = View.GONE

            // Set OnClick Messages
            binding.customProfileSwitch.setOnClickListener {
                if (isChecked)
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.custom_profile_add_toast),
                        Toast.LENGTH_LONG
                    ).show()
                else
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.custom_profile_remove_toast),
                        Toast.LENGTH_LONG
                    ).show()
            }
        }

        binding.silentSwitch.setOnCheckedChangeListener { _, _ ->
            lifecycleScope.launch {
                saveSilentMode(binding)
            }
        }

        binding.customVolumeSwitch.setOnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launch {
                saveCustomVolume(binding, isChecked)
            }
        }

        // This is evaluated once, during view setup; later toggles of customProfileSwitch do not
        // run it again.
        if (!binding.customProfileSwitch.isChecked) binding.volumeSeekBar.isEnabled = false

        binding.sleepSwitch.setOnCheckedChangeListener { _, isChecked ->
            Log.d("TAG", "onViewCreated: first")
            lifecycleScope.launch {
                // The switch state is passed along so onSleepSwitchChanged does not have to read
                // the widget again.
                onSleepSwitchChanged(binding, isChecked)
            }
        }

        binding.volumeSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int, fromUser: Boolean
            ) {
                // Runs for user drags and for programmatic changes alike, updating only the field
                // and the label.
                volumeSeekBarProgress = progress
                binding.volumeLevelTextView.text = volumeSeekBarProgress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Saving waits until the drag ends, so one gesture leads to a single save instead of
            // one per step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                lifecycleScope.launch {
                    saveSeekBarProgress(binding)
                }
            }
        })

        binding.sleepTimeButton.setOnClickListener {
            lifecycleScope.launch { saveSleepTimeAndPickTime(binding) }
        }
        binding.wakeupTimeButton.setOnClickListener {
            lifecycleScope.launch { saveWakeupTimeAndShowPicker(binding) }
        }
        binding.disableIfMediaPlayingSwitch.setOnCheckedChangeListener { _, isChecked ->
            lifecycleScope.launch {
                saveDisableIfMediaPlaying(binding, isChecked)
            }
        }

        binding.ibBack.setOnClickListener {
            findNavController().navigate(
                SettingsFragmentDirections.actionSettingsFragmentToPrimaryFragment()
            )
        }


        // Custom Profile Recycler View

        val dao = CustomProfileDataBase.getDatabase(requireContext()).dao()
        // Only the names are kept. An entry's position in this list doubles as its id in the add
        // and remove handlers below.
        val itemsCustomList = dao.getList().map { it.name }.toMutableList()
        if (itemsCustomList.isEmpty()){
            // Seeding happens only when the DAO returns nothing. The defaults get ids 0 to 3,
            // matching their list positions.
            val defaultList = listOf(
                CustomProfileZikr(0, "سبحان الله"),
                CustomProfileZikr(1, "الحمد لله"),
                CustomProfileZikr(2, "لا إله إلا الله"),
                CustomProfileZikr(3, "الله أكبر"),
            )
            for (item in defaultList) {
                dao.insert(item)
                itemsCustomList.add(item.name)
            }
        }
        binding.recyclerView.adapter = CustomProfileListAdapter(requireContext(), itemsCustomList, dao)

        binding.ibAdd.setOnClickListener {
            // The new entry is appended first, so size-1 is both its position and its id. With
            // four entries the list grows to 5 and the insert uses id 4.
            itemsCustomList.add("صلِ على محمد")
            dao.insert(
                CustomProfileZikr(
                    itemsCustomList.size-1,
                    "صلِ على محمد"
                )
            )
            binding.recyclerView.adapter?.notifyItemInserted(itemsCustomList.size - 1)
        }
        binding.ibRemove.setOnClickListener {
            // At least one entry always remains; a press with a single entry does nothing.
            if (itemsCustomList.size > 1) {
                val last = itemsCustomList.last()
                // After removal, size equals the old last index, so the delete uses that id. Going
                // from 5 entries to 4 deletes id 4 with the removed name.
                itemsCustomList.removeLast()
                dao.delete(
                    CustomProfileZikr(
                        itemsCustomList.size,
                        last
                    )
                )
                binding.recyclerView.adapter?.notifyItemRemoved(itemsCustomList.size)
            }
        }
    }

    /**
     * Buttons are disabled here whenever sleep mode is off; this method never re-enables them.
     */
    override fun onResume() {
        super.onResume()
        if (!binding.sleepSwitch.isChecked) binding.sleepTimeButton.isEnabled = false
        if (!binding.sleepSwitch.isChecked) binding.wakeupTimeButton.isEnabled = false
    }

    suspend fun showTimePicker(buttonId: Int) {
        // Any id other than the sleep button's gets the wake-up title.
        val title = if (buttonId == binding.sleepTimeButton.id) getString(R.string.select_sleep_time)
        else getString(R.string.select_wakeup_time)

        // The picker always opens at 00:00 in 12-hour mode, whatever time is already saved.
        timePicker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_12H)
            .setHour(0).setMinute(0)
            .setTitleText(title)
            .setPositiveButtonText(requireContext().getString(R.string.done))
            .build()

        timePicker.show(parentFragmentManager, "tag")
        timePicker.addOnPositiveButtonClickListener {
            // The lambda is handed on without being evaluated, and it reads hour and minute from
            // the picker when called. Hour 0 gives "12:MM AM", 12 gives "12:MM PM", and 13 gives
            // "01:MM PM".
            setTimeText(this, buttonId) {
                // Picked time as "hh:mm AM/PM"
                val hour = timePicker.hour
                String.format(
                    Locale.ENGLISH,
                    "%02d:%02d %s",
                    if (hour % 12 == 0) 12 else hour % 12,
                    timePicker.minute,
                    if (hour < 12) "AM" else "PM"
                )
            }
            // Re-arming happens only when sleep mode is on; otherwise picking a time only saves
            // it.
            if (isSleepModeEnabled) lifecycleScope.launch { activateReminderAlarm() }
        }
    }

    /**
     * The button id chooses which save routine runs, each in its own coroutine on the fragment's
     * lifecycleScope.
     */
    private fun setTimeText(fragment: SettingsFragment, buttonId: Int, getTimeText: () -> String) {
        if (buttonId == fragment.binding.sleepTimeButton.id) fragment.lifecycleScope.launch {
            fragment.saveSleepTimeText(getTimeText)
        }
        else fragment.lifecycleScope.launch {
            fragment.saveWakeupTimeText(getTimeText)
        }
    }

    /**
     * Does nothing unless the stored "toggle_tag" value is "on".
     */
    fun activateReminderAlarm() {
        lifecycleScope.launch {
            if (settingsDataStore.loadStringFromPreferencesStore(
                    "toggle_tag",
                    requireContext()
                ) == "on"
            ) {
                val ringtone = settingsDataStore.loadStringFromPreferencesStore(
                    "selected_Zikr",
                    requireContext()
                )
                // A missing interval falls back to Constants.DEFAULT_INTERVAL_IN_MILLIS.
                val intervalInMillis =
                    settingsDataStore.loadLongFromPreferencesStore(
                        "interval_in_millis",
                        requireContext()
                    ) ?: Constants.DEFAULT_INTERVAL_IN_MILLIS
                // The stored choice is compared with the localized profile names. Any other value
                // is looked up in Maps.ringtonesMap, and a name with no entry there sets no alarm.
                if (ringtone == getString(R.string.random_profile))
                    AlarmService(requireContext()).setReminderAlarm(
                        intervalInMillis,
                        AlarmService.Profiles.RANDOM_PROFILE
                    )
                else if (ringtone == getString(R.string.custom_profile))
                    AlarmService(requireContext()).setReminderAlarm(
                        intervalInMillis,
                        AlarmService.Profiles.CUSTOM_PROFILE
                    )
                else Maps.ringtonesMap[ringtone]?.let {
                    AlarmService(requireContext()).setReminderAlarm(
                        intervalInMillis,
                        it
                    )
                }
            }
        }
    }

    fun chooseLanguage(userLanguage: String) {
        // The stored code, such as "ar" or "en", becomes the new locale.
        val locale = Locale(userLanguage)
        val resources: Resources = requireContext().resources
        val configuration: Configuration = resources.configuration
        // The configuration object is changed in place and then pushed back through
        // updateConfiguration.
        configuration.setLocale(locale)

        resources.updateConfiguration(configuration, resources.displayMetrics)
        // Navigating to this same destination rebuilds the fragment, so its strings and layout
        // direction are loaded again under the new locale.
        findNavController().navigate(SettingsFragmentDirections.actionSettingsFragmentSelf())
    }
}
