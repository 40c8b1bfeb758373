/*
 * Plays a home-screen video row with Media3 ExoPlayer, streaming over HTTP through an on-disk LRU
 * cache that every holder shares. play either reuses the current player when the URL is unchanged
 * or builds a new one. setMuted sets the volume and starts playback. showThumbnail pauses and
 * shows the still image, and release tears the player down. item must be assigned before any of
 * these are called.
 */
package app.home.ui

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheKeyFactory
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import analytics.event8.ViewPromotion
import app.util.syncPlayerVolume
import player.PlayerEventCallback
import app.view.binding.ComponentViewBinding
import com.lcw.feature.precheckout.domain.model.home.ItemUiModel
import com.belrator.android.R
import java.io.File

class VideoViewHolder(
    val binding: ComponentViewBinding,
    val listener: HomeComponentListener,
    val analytics: PlayerEventCallback?,
    val onAnalyticsEvent: (ViewPromotion) -> Any?
) : RecyclerView.ViewHolder(binding.rootLayout) {
    /**
     * showThumbnail and play read this, so it must be set before either runs, or they throw
     * UninitializedPropertyAccessException.
     */
    lateinit var item: ItemUiModel
    var player: ExoPlayer? = null
        private set

    /**
     * The default key factory keys cached data by URI, so the same video URL in different rows
     * reuses the same cached bytes.
     */
    private val sharedState = CacheKeyFactory.DEFAULT

    /**
     * One listener instance is kept and attached to each new player this holder builds.
     */
    private val playerListener = PlayerStateListener(this)

    companion object {
        // Shared on-disk cache for all video items
        var videoCache: SimpleCache? = null
    }

    /**
     * Pauses without releasing the player, so playback can resume later. The thumbnail appears
     * only if the item has an image URL, and the volume icon is hidden.
     */
    fun showThumbnail() {
        if (item.imageSourceURL.isNotEmpty()) {
            binding.fourthView.visibility = View.VISIBLE
        }
        player?.apply {
            playWhenReady = false
        }
        binding.fifthView.visibility = View.INVISIBLE
    }

    fun play(context: Context, shouldSetMuted: Boolean, muted: Boolean) {
        // If either the view or this holder has lost its player, everything is released before a
        // fresh build.
        if ((binding.thirdView as PlayerView).player == null || player == null) {
            release()
        } else {
            val isDifferentMediaItem =
                player?.currentMediaItem?.localConfiguration?.uri?.toString() != item.videoSourceURL
            // Same URL: the running player is kept and only the mute state is updated, so the
            // video does not restart.
            if (isDifferentMediaItem.not()) {
                if (shouldSetMuted) {
                    setMuted(context, muted)
                }

                return
            } else {
                release()
            }
        }

        val exoPlayer = ExoPlayer.Builder(binding.rootLayout.context).build()
        val mediaItem = item.videoSourceURL

        // The cache is created once, on first use, and shared by all holders. Media3 does not
        // allow two SimpleCache instances on one folder. The cap is 1024 * 1024 * 100 =
        // 104,857,600 bytes (100 MiB).
        if (videoCache == null) {
            videoCache = SimpleCache(
                File(binding.rootLayout.context.cacheDir, "video_cache"),
                LeastRecentlyUsedCacheEvictor(1024 * 1024 * 100)
            )
        }

        val uri = Uri.parse(mediaItem)

        // FLAG_IGNORE_CACHE_ON_ERROR makes a cache read error fall back to the network instead of
        // failing playback.
        val progressiveFactory = ProgressiveMediaSource.Factory(
            CacheDataSource.Factory().setCache(videoCache!!).setUpstreamDataSourceFactory(
                DefaultHttpDataSource.Factory()
            ).setCacheKeyFactory(sharedState)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR),
            DefaultExtractorsFactory()
        )

        exoPlayer.setMediaSource(progressiveFactory.createMediaSource(MediaItem.fromUri(uri)))

        exoPlayer.prepare()
        exoPlayer.addListener(playerListener)

        (item.isVideoLoopEnabled).run {
            // Looping repeats the single item without end. Otherwise the video stops at its end.
            var repeatMode = if (this) Player.REPEAT_MODE_ONE
            else Player.REPEAT_MODE_OFF
            exoPlayer.repeatMode = repeatMode
        }

        player = exoPlayer

        (binding.thirdView as PlayerView).player = player

        // ExoPlayer starts with playWhenReady false, so without this call the player is prepared
        // but does not start.
        if (shouldSetMuted) {
            setMuted(context, muted)
        }
    }

    fun release() {
        // Pauses and shows the thumbnail first. Clearing both player references afterwards makes
        // the next play build a new player.
        showThumbnail()
        player?.stop()
        player?.release()
        player = null
        (binding.thirdView as PlayerView).player = null
    }

    /**
     * Muting sets the volume to 0. Unmuting takes the volume from syncPlayerVolume. Either way
     * playback starts and the matching volume icon is shown.
     */
    fun setMuted(context: Context, muted: Boolean) {
        if (muted) {
            player?.volume = 0f
        } else {
            player?.syncPlayerVolume(context)
        }

        player?.run {
            playWhenReady = true
        }
        if (muted) {
            (binding.fifthView as ImageView).setImageResource(R.drawable.ic_volume_off)
        } else {
            (binding.fifthView as ImageView).setImageResource(R.drawable.ic_volume_up)
        }

        binding.fifthView.visibility = View.VISIBLE
    }
}
