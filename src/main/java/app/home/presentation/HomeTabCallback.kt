/*
 * Gives the home tab one Function1 with two behaviors chosen by type. Type 0 wraps its argument in
 * a TrackEvent for the view model. Any other type toggles the video list's sound for the given
 * player and returns whether it ended up muted.
 */
package app.home.presentation

import androidx.media3.exoplayer.ExoPlayer
import analytics.event4.AnalyticsEvent
import app.util.syncPlayerVolume
import video.VolumeState

class HomeTabCallback(private val fragment: HomeTabFragment, private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (this.type) {
            0 -> {
                // p1 must be an analytics event or the cast throws.
                fragment.viewModel.handleAction(TrackEvent(p1 as AnalyticsEvent))
                Unit
            }
            else -> {
                val recyclerView = fragment.binding.videoRecyclerView
                val ctx = fragment.requireContext()
                // If the sound was off, it is switched on and the method returns false. Otherwise
                // the player is muted and it returns true.
                if (recyclerView.volumeState === VolumeState.OFF) {
                    recyclerView.volumeState = VolumeState.ON
                    // Volume is synced only when a player is passed in.
                    if (ctx != null && p1 != null) {
                        (p1 as ExoPlayer).syncPlayerVolume(ctx)
                    }
                    return false
                }
                // The player may be null here; the cast allows it.
                recyclerView.setVolumeMute(p1 as ExoPlayer?)
                true
            }
        }
    }
}
