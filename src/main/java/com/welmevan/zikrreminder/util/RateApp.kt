/*
 * Decides whether to show an in-app rating prompt and stores the user's answer in persisted
 * settings. rateApp loads four stored values into the mutable fields on an IO coroutine. It then
 * switches to the main thread and shows the first dialog only when neither opt-out flag is set and
 * the launch count has reached the required count. A five-star rating leads to a second dialog
 * that can open the store page. Other choices either set a permanent opt-out flag or reset the
 * count with a higher threshold, and each save runs in its own coroutine that nothing waits for.
 */
package com.welmevan.zikrreminder.util

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.Button
import android.widget.RatingBar
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import com.welmevan.zikrreminder.R
import com.welmevan.zikrreminder.data.SettingsDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RateApp(private val context: Context) {

    private val settingsDataStore = SettingsDataStore(context)

    /**
     * These fields cache the stored settings and hold these defaults until
     * loadRequiredSettingsDataStore fills them, so they are read only after that load in rateApp.
     */
    private var isRateAppDialogIgnored = false
    private var launchTimesRequired = 4
    private var launchTimes = 0
    private var wentToRatingPage = false

    fun rateApp() {
        CoroutineScope(Dispatchers.IO).launch {
            loadRequiredSettingsDataStore()
            // The dialogs touch views, so they are built on the main thread after the load
            // finishes.
            withContext(Dispatchers.Main) {
                if (!isRateAppDialogIgnored && !wentToRatingPage) {
                    // With the defaults, a count of 4 against a requirement of 4 shows the dialog,
                    // while a count of 3 does not.
                    if (launchTimes >= launchTimesRequired) {
                        Log.d("Testing", "rateApp: should see the dialog now")
                        showFirstDialog()
                    }
                }
            }
        }
    }

    private suspend fun loadRequiredSettingsDataStore() {
        // Each missing key falls back to the same default as its field, so an empty store gives a
        // requirement of 4, a count of 0 and both flags false.
        launchTimesRequired = settingsDataStore.loadIntFromPreferencesStore("launch_times_required", context) ?: 4
        launchTimes = settingsDataStore.loadIntFromPreferencesStore("launch_times", context) ?: 0
        isRateAppDialogIgnored = settingsDataStore.loadBooleanFromPreferencesStore("dont_show_rate_app_again", context) ?: false
        wentToRatingPage = settingsDataStore.loadBooleanFromPreferencesStore("went_to_rating_page", context) ?: false
    }

    private fun showFirstDialog() {
        val dialog = Dialog(context)
        // Back presses and outside touches cannot dismiss it, so the user must press a button.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_rate_us)
        dialog.window?.setBackgroundDrawable(
            AppCompatResources.getDrawable(
                context,
                R.drawable.rounded_background
            )
        )
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.findViewById<Button>(R.id.rateButton).setOnClickListener {
            val ratingBar = dialog.findViewById<RatingBar>(R.id.ratingBar)
            // Zero stars shows a toast and keeps the dialog open, five stars moves on to the store
            // dialog, and any other rating stops future prompts.
            if (ratingBar.rating == 0F) {
                Toast.makeText(context, context.getString(R.string.choose_stars), Toast.LENGTH_SHORT).show()
            } else if (ratingBar.rating == 5F) {
                showSecondDialog()
                dialog.dismiss()
            } else {
                dontShowAgain()
                dialog.dismiss()
            }
        }
        dialog.findViewById<Button>(R.id.closeButton).setOnClickListener {
            delayDialogShowing()
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.dontShowThisAgainButton).setOnClickListener {
            dontShowAgain()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showSecondDialog() {
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_rate_on_google_play)
        dialog.window?.setBackgroundDrawable(
            AppCompatResources.getDrawable(
                context,
                R.drawable.rounded_background
            )
        )
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.findViewById<Button>(R.id.rateButton).setOnClickListener {
            goToGooglePlay()
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.remindMeLaterButton).setOnClickListener {
            delayDialogShowing()
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.didThatBeforeButton).setOnClickListener {
            dontShowAgain()
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.dontShowThisAgainButton).setOnClickListener {
            dontShowAgain()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun goToGooglePlay() {
        CoroutineScope(Dispatchers.IO).launch {
            // The flag is saved asynchronously, and the store page opens without waiting for that
            // write.
            settingsDataStore.saveBooleanToPreferencesStore(true,"went_to_rating_page", context)
        }
        // The application context has no activity task of its own, so FLAG_ACTIVITY_NEW_TASK is
        // added to start the activity.
        context.applicationContext.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.welmevan.zikrreminder")
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }

    private fun delayDialogShowing() {
        CoroutineScope(Dispatchers.IO).launch {
            // After postponing, the prompt returns only once the stored count climbs from 0 back
            // up to 5.
            settingsDataStore.saveIntToPreferencesStore(5,"launch_times_required", context) //as new required launch times
            settingsDataStore.saveIntToPreferencesStore(0,"launch_times", context) //to start counting again
        }
    }

    private fun dontShowAgain() {
        CoroutineScope(Dispatchers.IO).launch {
            // Once this flag is true, the first check in rateApp fails on every later call and no
            // dialog is shown.
            settingsDataStore.saveBooleanToPreferencesStore(true,"dont_show_rate_app_again", context)
        }
    }

}
