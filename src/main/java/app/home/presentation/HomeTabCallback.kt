package app.home.presentation

import androidx.media3.exoplayer.ExoPlayer
import hometabevent.HomeTabEvent
import app.util.ShopHelpers
import video.VolumeState

class HomeTabCallback(private val fragment: HomeTabFragment, private val type: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Type 0 forwards tracking events; any other type toggles video volume.
        return when (this.type) {
            0 -> {
                // p1 must be a HomeTabEvent or the cast throws.
                fragment.viewModel.dispatch(TrackEvent(p1 as HomeTabEvent))
                Unit
            }
            else -> {
                val recyclerView = fragment.binding.videoRecyclerView
                val ctx = fragment.requireContext()
                if (recyclerView.volumeState === VolumeState.OFF) {
                    recyclerView.volumeState = VolumeState.ON
                    if (ctx != null && p1 != null) {
                        ShopHelpers.syncPlayerVolume(p1 as ExoPlayer, ctx)
                    }
                    // Returns false after switching volume on, and true after setVolumeMute.
                    return false
                }
                recyclerView.setVolumeMute(p1 as ExoPlayer?)
                true
            }
        }
    }
}
