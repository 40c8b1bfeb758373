package app.home.ui

import android.view.View
import androidx.media3.common.Player

/** Follows a video item's player: once its first frame shows, the thumbnail over it is hidden. */
class PlayerStateListener(private val holder: VideoViewHolder) : Player.Listener {
    override fun onRenderedFirstFrame() {
        holder.binding.fourthView.visibility = View.INVISIBLE
    }
}
