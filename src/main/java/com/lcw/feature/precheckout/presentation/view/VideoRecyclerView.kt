/*
 * Keeps track of which video rows are attached and decides which one plays, pausing the rest by
 * showing their thumbnails. The attach and detach callbacks maintain visibleVideoIndexes, a sorted
 * list of adapter positions, which the play and pause helpers walk with
 * findViewHolderForAdapterPosition. Mute comes from volumeState once it is set, and from the
 * ringer mode before that. fragmentResumed, set by the host, gates autoplay.
 */
package com.lcw.feature.precheckout.presentation.view

import com.lcw.feature.precheckout.domain.model.home.ComponentUiModel
import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.VideoConstraintLayout
import app.home.ui.VideoViewHolder
import video.VolumeState as AmountInfoDto

class VideoRecyclerView : LcwRecyclerView {

    private val audioManager: AudioManager
    /**
     * Once non-null, this overrides the ringer mode and is shared by every holder; initVolumeState
     * never replaces it.
     */
    var volumeState: AmountInfoDto? = null
    val visibleVideoIndexes = ArrayList<Int>()
    private var fragmentResumed = false

    private val isMuted: Boolean
        get() = getVolumeState() != AmountInfoDto.ON

    /**
     * Resuming reapplies the mute state to the first on-screen video, and pausing shows thumbnails
     * on all tracked rows.
     */
    fun setFragmentResumed(resumed: Boolean) {
        fragmentResumed = resumed
        if (fragmentResumed) {
            playVisibleVideos()
        } else {
            pauseVisibleVideos()
        }
    }

    /**
     * The JVM name avoids a signature clash with the generated getter of the nullable volumeState
     * property.
     */
    @JvmName("currentVolumeState")
    private fun getVolumeState(): AmountInfoDto {
        volumeState?.let {
            return it
        }

        // With no explicit state, silent and vibrate mean OFF and every other ringer mode means
        // ON.
        when (audioManager.ringerMode) {
            AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE -> {
                return AmountInfoDto.OFF
            }
            AudioManager.RINGER_MODE_NORMAL -> {
                return AmountInfoDto.ON
            }
            else -> return AmountInfoDto.ON
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    override fun onChildAttachedToWindow(child: View) {
        super.onChildAttachedToWindow(child)
        if (child is VideoConstraintLayout) {
            val viewHolder = getChildViewHolder(child)
            val holder: VideoViewHolder? = if (viewHolder is VideoViewHolder) {
                (viewHolder)
            } else {
                null
            }

            if (holder != null) {
                val itemPosition = holder.bindingAdapterPosition
                if (!visibleVideoIndexes.contains(itemPosition)) {
                    visibleVideoIndexes.add(holder.bindingAdapterPosition)
                    visibleVideoIndexes.sort()
                }

                if (visibleVideoIndexes.size == 1) {
                    holder.play(context, fragmentResumed, isMuted)
                } else {
                    // A video attaching below another plays only if it is the adapter's last item,
                    // for example position 9 of 10 with 7 visible, which then pauses 7. Otherwise,
                    // such as 5 with 3 visible, play gets false in place of fragmentResumed.
                    val compareTo =
                        visibleVideoIndexes.any { it < holder.bindingAdapterPosition }
                    if (compareTo) {
                        val lastVisibleVideoIndex = holder.bindingAdapterPosition
                        // A null adapter yields -2, which no position matches.
                        if ((adapter?.itemCount ?: -1) - 1 == lastVisibleVideoIndex) {
                            holder.play(context, fragmentResumed, isMuted)
                            pauseOtherVideos(holder.bindingAdapterPosition)
                        } else {
                            holder.play(context, false, isMuted)
                        }
                    } else {
                        // No smaller position is visible, so this row is the topmost video, as
                        // when scrolling up; it takes over and the others are paused.
                        holder.play(context, fragmentResumed, isMuted)
                        pauseOtherVideos(holder.bindingAdapterPosition)
                    }
                }
            }
        }
    }

    override fun onChildDetachedFromWindow(child: View) {
        super.onChildDetachedFromWindow(child)
        if (child is VideoConstraintLayout) {
            val viewHolder = getChildViewHolder(child)
            val holder: VideoViewHolder? = if (viewHolder is VideoViewHolder) {
                (viewHolder)
            } else {
                null
            }
            if (holder != null) {
                val itemPosition = holder.bindingAdapterPosition
                // This removes the value, not the index, because Kotlin maps an Int argument on
                // MutableList<Int> to element removal.
                visibleVideoIndexes.remove(itemPosition)
                visibleVideoIndexes.sort()

                // The leaving row shows its thumbnail, and then the rows still on screen get their
                // mute state refreshed.
                holder.showThumbnail()
                playVisibleVideos()
            }
        }
    }

    fun initVolumeState(forceMute: Boolean?) {
        // If volume state is initialized then we don't need to initialize it again and change its value.
        //  We should keep this value between view holders
       // init volume state
        if (volumeState != null) return
        // init volume state:
        volumeState = when (audioManager.ringerMode) {
            AudioManager.RINGER_MODE_SILENT, AudioManager.RINGER_MODE_VIBRATE ->
                // sound is off
                AmountInfoDto.OFF

            else -> if (forceMute == true) {
                AmountInfoDto.OFF
            } else {
                AmountInfoDto.ON
            }
        }
    }

    /** The volume state for a list's components: muted when one of their video items asks for it. */
    fun initVolumeState(components: List<ComponentUiModel>) =
        initVolumeState(components.any { component -> component.items.any { it.isVideoMuted } })

    /**
     * Sets OFF for all later plays even when player is null, in which case only the state changes.
     */
    fun setVolumeMute(player: ExoPlayer?) {
        volumeState = AmountInfoDto.OFF
        player?.volume = 0f
    }

    /** Releases the players of the attached video items, as when memory runs low. */
    fun releaseAllVideoResources() {
        visibleVideoIndexes.forEach {
            (findViewHolderForAdapterPosition(it) as? VideoViewHolder)?.release()
        }
    }

    fun pauseVisibleVideos() {
        visibleVideoIndexes.forEach {
            val holder = findViewHolderForAdapterPosition(it)
            if (holder is VideoViewHolder) {
                holder.showThumbnail()
            }
        }
    }

    /**
     * Every tracked position other than the excluded one shows its thumbnail; a position with no
     * VideoViewHolder instead scrolls the list to the top, once per such position.
     */
    fun pauseOtherVideos(excludedPosition: Int) {
        visibleVideoIndexes.forEach {
            if (excludedPosition != it) {
                val holder = findViewHolderForAdapterPosition(it)
                if (holder is VideoViewHolder) {
                    // pause video
                    holder.showThumbnail()
                } else {
                    // scroll up
                    scrollToPosition(0)
                    (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
                }
            }
        }
    }

    fun playVisibleVideos() {
        if (visibleVideoIndexes.isEmpty()) return

        // Without a LinearLayoutManager both bounds are 0, so only position 0 qualifies.
        val startIndex =
            (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
        val endIndex = (layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: 0

        visibleVideoIndexes.forEach {
            if (startIndex <= it && it <= endIndex) {
                val holder = findViewHolderForAdapterPosition(it) as? VideoViewHolder
                if (holder != null) {
                    holder.setMuted(
                        context,
                        isMuted
                    )
                    // Only the first tracked position on screen with a video holder gets its mute
                    // state applied, and the loop stops there.
                    return
                }
            }
        }
    }
}
