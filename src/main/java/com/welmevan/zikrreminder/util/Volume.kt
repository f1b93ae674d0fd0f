/*
 * Plays a reminder clip through the given MediaPlayer, depending on stored settings and the
 * device's audio state. volumeChecker reads the settings and skips playback in silent or vibrate
 * mode unless silent-mode playback is enabled. It then plays either at a custom music-stream
 * volume or at the current volume. isSoundPlaying holds back playback while other media is active,
 * and forcePlay overrides that check. Each playback path suspends for the clip's length and then
 * releases the player.
 */
package com.welmevan.zikrreminder.util

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import com.welmevan.zikrreminder.data.SettingsDataStore
import kotlinx.coroutines.delay

class Volume(
    private val context: Context
) {

    private val settingsDataStore = SettingsDataStore(context)

    suspend fun volumeChecker(mediaPlayer: MediaPlayer, forcePlay: Boolean) {
        val isCustomVolume = settingsDataStore.loadBooleanFromPreferencesStore(
            "is_custom_zikr_volume_enabled",
            context
        )
        val isPlayingInSilentMode = settingsDataStore.loadBooleanFromPreferencesStore(
            "is_playing_in_silent_mode_enabled",
            context
        )
        // If nothing is stored, this falls back to 10, which is used directly as the STREAM_MUSIC
        // volume index.
        val seekBarProgress = settingsDataStore.loadIntFromPreferencesStore(
            "seek_bar_progress",
            context
        ) ?: 10

        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // A missing silent-mode setting counts as disabled, because the check is `!= true`.
        if ((audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT ||
                    audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE) &&
            isPlayingInSilentMode != true
        ) {
            return
        }

        if (isCustomVolume == true && !mediaPlayer.isPlaying) {

            // If this check fails, control falls through to the default path, whose matching check
            // also returns, so nothing plays.
            if (!isSoundPlaying() || forcePlay) {
                // Play at the custom volume, then restore the previous music volume
                val musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                // Flags 0 set the volume without showing the system volume UI.
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    seekBarProgress,
                    0
                )
                mediaPlayer.start()
                // Suspends for the clip's length so the previous volume is restored only after
                // playback, or when the caller is cancelled. The player is released, so it cannot
                // be started again.
                try {
                    delay(mediaPlayer.duration.toLong())
                } finally {
                    mediaPlayer.release()

                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, 0)
                }
                return
            }
        }

        // Reached when custom volume is off or the player is already playing; a player that is
        // already running is left as is.
        if (mediaPlayer.isPlaying) return
        else {
            if (isSoundPlaying() && !forcePlay) {
                return
            } else {
                // Plays at the current stream volume, and the finally block releases the player
                // even if the caller is cancelled.
                mediaPlayer.start()
                try {
                    delay(mediaPlayer.duration.toLong())
                } finally {
                    mediaPlayer.release()
                }
            }
        }
    }

    private suspend fun isSoundPlaying(): Boolean {
        val isDisablingZikrDueToMediaEnabled = settingsDataStore.loadBooleanFromPreferencesStore(
            "is_disabling_zikr_due_to_media_enabled",
            context,
        ) ?: true
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // A missing setting counts as enabled because of `?: true`, so any active music blocks
        // playback by default.
        return audioManager.isMusicActive && isDisablingZikrDueToMediaEnabled
    }
}
