package app.peltedor.ui2

import android.os.Handler
import android.os.SystemClock
import android.view.ViewGroup
import android.view.View
import androidx.appcompat.widget.AppCompatSeekBar
import app.peltedor.model.PeltedorItem
import app.peltedor.reels.BindingObserver
import a1.s0_2
import com.fentavio.peltedor.verticalfeed.config.PeltedorVerticalFeedConfig

class FeedProgressController(
    val layout: ViewGroup,
    val config: PeltedorVerticalFeedConfig,
) {
    /** The footer's seek callbacks (ReelsFooterView): seek ended, seek started, story completed. */
    var nextStory: (() -> Any?)? = null
    var previousStory: (() -> Any?)? = null
    var currentStory: (() -> Any?)? = null
    /** The footer's seek to a time, and the seek's progress while dragging. */
    var currentStoryListener: ((Any?) -> Any?)? = null
    var previousStoryListener: ((Any?) -> Any?)? = null
    /** The footer's time update, called on each tick with the elapsed and the whole duration. */
    var pendingJob: ((Any?, Any?) -> Any?)? = null
    var durationMs = 7000L
    val progressBar: AppCompatSeekBar by lazy { SeekBarFactory(this, 0).invoke() as AppCompatSeekBar }
    var elapsedMs = 0L
    var running = false
    var timer: dg.f_2? = null
    var ready = false
    /** The observer of [peltedorItem], under the name the footer sets the item through. */
    val tapListener = BindingObserver<PeltedorItem?>(this, 12)
    internal var peltedorItem: PeltedorItem? by tapListener

    /** Whether the user drags the seek bar (SeekListener). */
    var isSeeking = false

    /** The seek bar, under the name the footer shows and hides it by. */
    fun getView(): View = progressBar

    fun onSeekProgressChanged(timeMs: Long) {
        previousStoryListener?.invoke(timeMs)
    }

    fun onUserSeekStarted() {
        previousStory?.invoke()
    }

    fun onUserSeekEnded() {
        nextStory?.invoke()
    }

    fun onUserSeek(timeMs: Long) {
        currentStoryListener?.invoke(timeMs)
    }

    /** The story's time is up: the footer's completion callback. */
    val onTimeCompleted: () -> Unit = { currentStory?.invoke() }

    /** Stops the countdown and keeps the progress where it is. */
    fun stopProgress() {
        timer?.let { current ->
            synchronized(current) {
                (current.j.value as Handler).removeMessages(1)
                current.h = true
            }
        }
        timer = null
        running = false
    }

    /** One tick of the countdown (a1.s0_2 kind 26): the progress follows the time left. */
    fun onTick(millisLeft: Long) {
        elapsedMs = durationMs - millisLeft
        progressBar.progress = (elapsedMs * progressBar.max / durationMs).toInt()
        pendingJob?.invoke(elapsedMs, durationMs)
    }

    /** Whether the progress runs, under the name the reels group view reads and sets it by. */
    var isPlaying: Boolean
        get() = running
        set(value) {
            running = value
        }

    /** The row the progress bar is put in, under the name its observer (BindingObserver kind 12) reads it by. */
    fun getContainerLayout(): ViewGroup = layout

    /** The progress as the reels group view pauses and resumes it. */
    val animator: FeedProgressController
        get() = this
    private var paused = false

    /** Stops the countdown where it is; resume runs it on from there. */
    fun pause() {
        if (timer == null) return
        val elapsed = elapsedMs
        val duration = durationMs
        reset()
        elapsedMs = elapsed
        durationMs = duration
        paused = true
    }

    fun resume() {
        if (!paused) return
        paused = false
        start(durationMs, elapsedMs)
    }

    /** Starts the progress, under the name the reels group view calls it by. */
    fun prepareProgress(durationMs: Long?, elapsedMs: Long) = start(durationMs, elapsedMs)

    fun start(durationMs: Long?, elapsedMs: Long) {
        running = true
        this.elapsedMs = elapsedMs
        // A null duration falls back to 7000 ms, the same value the field starts with.
        this.durationMs = durationMs ?: 7000L
        var duration = this.durationMs
        // The countdown only covers the time left. For example, 7000 ms with 2000 ms elapsed runs
        // for 5000 ms.
        duration -= elapsedMs
        progressBar.progress = (this.elapsedMs * progressBar.max / this.durationMs).toInt()
        val context = layout.context
        // Tick length per progress step. With max 1000, as reset sets it, 7000 ms gives a 7 ms
        // tick.
        val interval = this.durationMs / progressBar.max
        val countdown = dg.f_2(context, duration, interval)
        countdown.e = SeekBarFactory(this, 1)
        countdown.d = a1.s0_2(this, 26)
        // Starts the countdown, or finishes at once when no time is left
        synchronized(countdown) {
            if (duration <= 0L) {
                countdown.e?.invoke()
            } else {
                // The deadline is on elapsedRealtime, so wall-clock changes do not shift it.
                countdown.f = SystemClock.elapsedRealtime() + duration
                (countdown.j.value as Handler).sendMessage((countdown.j.value as Handler).obtainMessage(1))
            }
        }
        timer = countdown
    }

    /**
     * The queued tick is removed and the flag set under the countdown's lock, so a tick cannot be
     * queued between the two steps.
     */
    fun reset() {
        val current = timer
        if (current != null) {
            // Cancels the pending countdown
            synchronized(current) {
                (current.j.value as Handler).removeMessages(1)
                current.h = true
            }
        }
        // Both callbacks are detached, so a tick already being handled cannot reach this
        // controller.
        val stopped = timer
        stopped?.e = null
        stopped?.d = null
        timer = null
        progressBar.progress = 0
        progressBar.max = 1000
        elapsedMs = 0L
        running = false
    }

    companion object {
        /** The observed properties, as the footer hands [tapListener] its property. */
        @JvmField
        val delegates: Array<kotlin.reflect.KProperty<*>> = arrayOf(FeedProgressController::peltedorItem)
    }
}

/** The seek bar's owner under the name SeekListener takes it by. */
typealias PeltedorReelsDurationOwner = FeedProgressController
