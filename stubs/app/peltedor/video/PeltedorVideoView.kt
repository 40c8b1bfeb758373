// Stand-in for the stories SDK's video view of a bar item (outside code, not served): a FrameLayout
// with a texture view that the bar's player (ExoPlayer, served) plays a group's icon video into; it
// keeps the video's size and the group's focal point it is bound with.
package app.peltedor.video

import android.content.Context
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.video.VideoSize

class PeltedorVideoView(context: Context) : FrameLayout(context) {
    private val textureView = TextureView(context)
    var videoSize: VideoSize? = null
    /** The group's focal point (app.peltedor.model.FocalData) the video is framed by. */
    var focalData: Any? = null

    init {
        addView(textureView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun bindVideo(videoSize: VideoSize, focal: Any?) {
        this.videoSize = videoSize
        this.focalData = focal
        visibility = View.VISIBLE
        requestLayout()
    }

    /** Plays [url] through [player] in this view. */
    fun playVideo(player: ExoPlayer, url: String) {
        player.setVideoTextureView(textureView)
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.playWhenReady = true
    }
}
