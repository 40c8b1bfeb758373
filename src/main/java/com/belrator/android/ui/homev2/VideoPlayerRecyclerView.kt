/*
 * A RecyclerView that owns a single ExoPlayer instance and one PlayerView, and moves them onto
 * whichever fully on-screen item it picks as the prioritized holder. The scroll and child-attach
 * listeners registered in init receive this view, and the companion helpers give them the
 * prioritized holder and a way to reset the player. playPrioritizedItem takes the holder's
 * thumbnail, volume button and container, settles the sound state, and loads the item's video URL.
 * playingPosition and isPlayerAttached track which item owns the player, and resetPlayerView
 * clears them so the same item can start again. The sound choice is shared through
 * ConfigHelper.videoVoiceState and a SharedPreferences key.
 */
package com.belrator.android.ui.homev2

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.google.android.exoplayer2.source.e_2
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.belrator.android.R
import config.ConfigHelper
import util.ViewLocationHelper
import video.VideoAttachStateListener
import video.VideoClickListener
import video.VideoMedia
import video.VideoPlayerEventListener
import video.VideoScrollListener
import video.VideoViewHolder

class VideoPlayerRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    enum class VolumeControl {
        ON, OFF
    }

    private lateinit var appContext: Context
    var playerView: PlayerView? = null
    private var thumbnailView: ImageView? = null
    var placeholderView: ImageView? = null
    private var volumeButton: ImageView? = null
    private var containerView: FrameLayout? = null
    private var currentItemView: View? = null
    var player: com.google.android.exoplayer2.k_2? = null
    private var isPlayerAttached: Boolean = false
    private var requestManager: RequestManager? = null
    private var autoPlayEnabled: Boolean = false
    private var volumeControl: VolumeControl? = null
    var theDeviceHeight = 0
    /**
     * Adapter position of the item that owns the player; -1 means none, and playPrioritizedItem
     * skips a holder whose position already equals it.
     */
    private var playingPosition = -1

    init {
        appContext = context.applicationContext

        playerView = PlayerView(appContext).apply {
            resizeMode = 4
        }

        // Bant Genisligi Hesabi
        val bandwidthMeter = w6.k_2()

        val selectionFactory =
            com.google.android.exoplayer2.trackselection.a_2.a_3(bandwidthMeter)

        val trackSelector: DefaultTrackSelector =
            DefaultTrackSelector(selectionFactory)
        player = com.google.android.exoplayer2.k_2(
            r5.d_2(context), trackSelector, r5.c_2(),
            null,
        )
        playerView!!.useController = false
        playerView!!.player = player

        // Runs before any holder is bound, so volumeButton is still null and updateVolumeIcon
        // changes nothing here.
        setVolumeControl(VolumeControl.ON)

        // Both listeners receive this view and reach the player logic through it.
        this.addOnScrollListener(VideoScrollListener(this))

        addOnChildAttachStateChangeListener(VideoAttachStateListener(this))

        player?.b?.k(VideoPlayerEventListener(this))
    }

    /**
     * Reads heightPixels once and caches it in theDeviceHeight, where 0 means not yet computed;
     * the field is public, so a value set from outside is used instead.
     */
    private val deviceHeight: Int
        get() {
            if (theDeviceHeight == 0) theDeviceHeight = appContext.resources.displayMetrics.heightPixels
            return theDeviceHeight
        }

    /**
     * Every change also calls updateVolumeIcon, which reloads the icon and sets the button's click
     * listener again.
     */
    private fun setVolumeControl(m: VolumeControl) {
        volumeControl = m
        if (m == VolumeControl.OFF) {
            player?.K(0f)
            updateVolumeIcon()
        } else if (m == VolumeControl.ON) {
            player?.K(1f)
            updateVolumeIcon()
        }
    }

    /**
     * Looks up the prioritized holder when the click happens, not the holder that was bound, and
     * forwards the click to that holder's VideoClickListener.
     */
    private val clickListener = View.OnClickListener { view ->
        val holder = prioritizedVideoViewHolder
        if (holder != null) {
            val videoListener: VideoClickListener? = holder.videoClickListener
            videoListener?.onVideoClicked(view, holder.media)
        }
    }

    fun updateVolumeIcon() {
        if (volumeButton != null) {
            volumeButton!!.bringToFront()
            if (volumeControl == VolumeControl.OFF) {
                if (requestManager != null) {
                    requestManager?.load(R.drawable.ic_volume_off_grey_24dp)?.into(volumeButton!!)
                }
            } else if (volumeControl == VolumeControl.ON) {
                if (requestManager != null) {
                    requestManager?.load(R.drawable.ic_volume_up_grey_24dp)?.into(volumeButton!!)
                }
            }
            // Toggles sound, saves the new choice both to SharedPreferences and to ConfigHelper so
            // later items reuse it, then calls setVolumeControl. While touch exploration is
            // enabled the button does nothing.
            volumeButton!!.setOnClickListener {
                if (!(g2.k_2<Any?>(context, 24).c as AccessibilityManager).isTouchExplorationEnabled) {
                    if (player != null) {
                        if (volumeControl == VolumeControl.OFF) {
                            Log.d("VideoPlayerRecyclerView", "togglePlaybackState: enabling volume.")
                            context.getSharedPreferences("", Context.MODE_PRIVATE).edit()
                                ?.putBoolean("VIDEO_VOICE_STATE", true)?.apply()
                            ConfigHelper.videoVoiceState = true
                            setVolumeControl(VolumeControl.ON)
                        } else if (volumeControl == VolumeControl.ON) {
                            Log.d("VideoPlayerRecyclerView", "togglePlaybackState: disabling volume.")
                            context.getSharedPreferences("", Context.MODE_PRIVATE).edit()
                                ?.putBoolean("VIDEO_VOICE_STATE", false)?.apply()
                            ConfigHelper.videoVoiceState = false
                            setVolumeControl(VolumeControl.OFF)
                        }
                    }
                }
            }
        }
    }

    fun pausePlayback() {
        player?.b?.p(false)
    }

    fun resumePlayback() {
        val holder = prioritizedVideoViewHolder
        if (holder != null) player?.b?.p(true)
    }

    fun playPrioritizedItem() {
        val holder = prioritizedVideoViewHolder
        if (holder != null) {
            // Stops the same item from being restarted on every scroll event.
            if (holder.adapterPosition == playingPosition) {
                return
            }

            // At this point thumbnailView still points to the previous item's thumbnail, so that
            // item shows its still image again.
            thumbnailView?.visibility = View.VISIBLE

            val frontState: VolumeControl = VolumeControl.ON
            val backState: VolumeControl = VolumeControl.OFF

            val firstVisibleItemPos =
                (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            var lastVisibleItemPos =
                (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            // Limits the range to two items, for example first 3 and last 6 gives last 4.
            if (((lastVisibleItemPos - firstVisibleItemPos) > 1)) {
                lastVisibleItemPos = firstVisibleItemPos + 1
            }

            // LinearLayoutManager reports -1 (NO_POSITION) when nothing is visible.
            if (firstVisibleItemPos < 0 || lastVisibleItemPos < 0) {
                return
            }

            if (playerView == null) {
                return
            }

            playerView?.visibility = View.INVISIBLE
            detachPlayerView(playerView)
            playingPosition = holder.adapterPosition
            // Set after detachPlayerView, because that call clears the flag.
            isPlayerAttached = true

            val media: VideoMedia? = holder.media

            // autoPlayEnabled changes only when the media and its autoPlay are both non-null;
            // otherwise the previous item's value stays.
            if (media != null) {
                val autoPlay = media.autoPlay
                if (autoPlay != null) {
                    autoPlayEnabled = autoPlay
                }
            }

            thumbnailView = holder.thumbnail
            placeholderView = holder.placeholder
            volumeButton = holder.volumeButton

            currentItemView = holder.itemView
            requestManager = holder.requestManager
            containerView = holder.mediaContainer
            playerView?.player = this.player

            currentItemView?.setOnClickListener(clickListener)

            // The user agent has the form "RecyclerView VideoPlayer/<versionName> (Linux;Android
            // <release>) ExoPlayerLib/2.8.4".
            var versionName: String? = "?"
            try {
                versionName = appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
            } catch (e: PackageManager.NameNotFoundException) {
                // the version stays "?" when the package info is unavailable
            }
            val userAgent = "RecyclerView VideoPlayer" + "/" + versionName + " (Linux;Android " +
                Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.8.4"

            val mediaSourceFactory = w6.m_2(appContext, userAgent)

            // From here on, appContext is the view's own context, not the application context
            // stored in the field.
            val appContext = this.context

            // Sound state is resolved in order: touch exploration forces it off; a value already
            // in ConfigHelper is kept; otherwise the stored preference is used, or null if the key
            // was never written.
            if ((g2.k_2<Any?>(appContext, 24).c as AccessibilityManager).isTouchExplorationEnabled) {
                ConfigHelper.videoVoiceState = false
            } else if (ConfigHelper.videoVoiceState != null) {
            } else {
                ConfigHelper.videoVoiceState =
                    if (appContext.getSharedPreferences("", Context.MODE_PRIVATE).contains("VIDEO_VOICE_STATE")) {
                        ConfigHelper.videoVoiceState
                            ?: appContext.getSharedPreferences("", Context.MODE_PRIVATE)
                                .getBoolean("VIDEO_VOICE_STATE", false)
                    } else {
                        null
                    }
            }


            // Null means no choice has been made, so the item decides. With no saved key and
            // media.soundEnabled true, volume is ON; with soundEnabled false or null, it is OFF.
            when (ConfigHelper.videoVoiceState) {
                true -> setVolumeControl(VolumeControl.ON)
                false -> setVolumeControl(VolumeControl.OFF)
                else -> {
                    setVolumeControl(
                        if (holder.media?.soundEnabled == true) {
                            frontState
                        } else {
                            backState
                        }
                    )
                }
            }

            val videoUrl = holder.media?.videoUrl
            // Without a video URL, nothing new is passed to the player, although the holder's
            // views and volume are still taken over.
            if (videoUrl != null) {
                val uri = Uri.parse(videoUrl)

                val mediaSource = e_2(
                    uri, mediaSourceFactory, w5.c_2(), -1, null, 1048576, null, null
                )

                player?.a(mediaSource, true, true)
                player?.b?.p(true)
            }
        }
    }

    /**
     * Returns the first child, in layout order, whose tag is a VideoViewHolder and whose top and
     * bottom both fall between 0 and deviceHeight. For example, with a height of 1920, a child
     * from 100 to 800 is chosen, while one starting at -50 is skipped.
     */
    private val prioritizedVideoViewHolder: VideoViewHolder?
        get() {
            val topBounds = 0
            val bottomBounds: Int = deviceHeight

            val childCount: Int = childCount
            if (childCount > 0) {
                for (i in 0 until childCount) {
                    val holder: VideoViewHolder? = getChildAt(i).tag as? VideoViewHolder?
                    if (holder != null) {
                        val location = ViewLocationHelper.topLocationOf(holder.itemView)
                        val height = ViewLocationHelper.bottomLocationOf(holder.itemView)
                        if (location.second >= topBounds && height.second <= bottomBounds) {
                            return holder
                        }
                    }
                }
            }
            return null
        }

    /**
     * Does nothing if the PlayerView has no ViewGroup parent; otherwise it removes the view,
     * clears the attached flag, and removes the click listener from the current item.
     */
    fun detachPlayerView(playerView: PlayerView?) {
        val parent: ViewGroup =
            playerView?.parent as? ViewGroup ?: return

        val index: Int = parent.indexOfChild(playerView)
        if (index >= 0) {
            parent.removeViewAt(index)
            isPlayerAttached = false
            currentItemView?.setOnClickListener(null)
        }
    }

    /**
     * After this, player is null, so the safe calls elsewhere skip all player work.
     */
    fun releasePlayer() {
        player?.i(false)
        player?.release()
        player = null
        currentItemView = null
    }

    companion object {
        @JvmStatic
        fun prioritizedHolderOf(view: VideoPlayerRecyclerView): VideoViewHolder? {
            return view.prioritizedVideoViewHolder
        }

        @JvmStatic
        fun resetPlayerView(view: VideoPlayerRecyclerView) {
            if (view.isPlayerAttached) {
                view.detachPlayerView(view.playerView)
                view.playerView?.visibility = View.INVISIBLE
                view.thumbnailView?.visibility = View.VISIBLE
                view.pausePlayback()
                view.playingPosition = -1
            }
        }
    }
}
