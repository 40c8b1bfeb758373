// Stand-in for media3's ExoPlayerImpl as the app's merged callbacks read it: it hands on to the
// served ExoPlayer. A focus command pauses the player without dropping the play-when-ready the
// user asked for (-1: focus lost, do not play; 0: wait for focus; 1: play when ready). Its period
// scratch, thread check, ad state, playback info and duration are read by the merged progress poller
// (app.selectproduct.MainThreadTask kind 7); its event dispatcher and renderers by
// app.editor.DispatchRunnable kind 1.
package player

import android.os.Looper
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import app.media.MediaPeriodId

class PlayerImpl(@JvmField val player: ExoPlayer) {
    private var playWhenReady = player.playWhenReady

    fun getPlayWhenReady(): Boolean = playWhenReady

    fun getCurrentPosition(): Long = player.currentPosition

    @JvmField
    val period = Timeline.Period()

    fun verifyApplicationThread() {
        check(Looper.myLooper() == player.applicationLooper) { "Player is accessed on the wrong thread" }
    }

    fun isPlayingAd(): Boolean = player.isPlayingAd

    val playbackInfo: PlaybackInfo
        get() {
            val timeline = player.currentTimeline
            val periodUid = timeline.getPeriod(player.currentPeriodIndex, Timeline.Period(), true).uid!!
            return PlaybackInfo(timeline, MediaPeriodId(periodUid, player.currentAdGroupIndex, player.currentAdIndexInAdGroup, -1L, -1))
        }

    fun getDuration(): Long = player.duration

    @JvmField
    val eventDispatcher = EventDispatcher()

    val rendererSlots: List<RendererSlot>
        get() = List(player.rendererCount) { RendererSlot(TrackConfig(player.getRendererType(it))) }

    fun updatePlayWhenReady(playerCommand: Int, reason: Int, playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady && playerCommand != -1
        player.playWhenReady = this.playWhenReady && playerCommand == 1
    }
}
