package app.peltedor.video

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.video.VideoSize

/** Lays the bar's video view out again when the playing video's size changes (or becomes known). */
class VideoSizeListener(private val loader: VisibleGroupLoader) : Player.Listener {
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        loader.playerView?.requestLayout()
    }
}
