/*
 * Acts as a one-argument callback for the landing page and has two modes. Type 0 forwards an
 * AnalyticsEvent to the view model as a TrackEvent action and returns Unit. Any other type toggles
 * the video list's sound for the given player and returns whether the result is muted.
 */
package app.home

import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import analytics.event4.AnalyticsEvent
import video.VolumeState
import app.util.syncPlayerVolume
import com.lcw.feature.precheckout.presentation.view.VideoRecyclerView

class PlayerEventHandler(val fragment: LandingPageFragment, val type: Int) : Function1<Any?, Any> {
    override fun invoke(o: Any?): Any {
        when (type) {
            0 -> {
                val analyticsEvent = o as AnalyticsEvent
                fragment.viewModel.onAction(TrackEvent(analyticsEvent))
                return Unit
            }
        }
        val exoPlayer = o as ExoPlayer?
        val volume_MUTE: Boolean
        val videoRecyclerView: VideoRecyclerView = fragment.binding.rvLandingPage
        val requireContext: Context = fragment.requireContext()
        // When the sound is OFF, it turns ON, syncs the player's volume from the context if a
        // player exists, and returns false. Otherwise the recycler view mutes through
        // setVolumeMute and the handler returns true.
        if (videoRecyclerView.volumeState == VolumeState.OFF) {
            videoRecyclerView.volumeState = VolumeState.ON
            if (requireContext != null && exoPlayer != null) {
                exoPlayer.syncPlayerVolume(requireContext)
            }
            volume_MUTE = false
        } else {
            videoRecyclerView.setVolumeMute(exoPlayer)
            volume_MUTE = true
        }
        return volume_MUTE
    }
}
