package app.animation.idle

import android.graphics.RectF

/**
 * Stand-in for the SpeechRecognitionView library's idle animation (the library is not served): while
 * playing, each bar bobs up and down by [amplitude] pixels around where it rested when the
 * animation started, one bar after the other.
 */
class IdleProgressAnimator(private val bars: List<RectF>, private val amplitude: Int) {
    @JvmField var isPlaying: Boolean = false
    @JvmField var startTime: Long = 0L
    private var restCenters: FloatArray? = null

    /** Moves the bars to where they are at this moment of the idle wave. */
    fun animate() {
        if (!isPlaying) return
        val centers = restCenters ?: FloatArray(bars.size) { bars[it].centerY() }.also { restCenters = it }
        val elapsed = System.currentTimeMillis() - startTime
        bars.forEachIndexed { index, bar ->
            val offset = (Math.sin(elapsed / 150.0 + index * 0.8) * amplitude).toFloat()
            bar.offsetTo(bar.left, centers[index] - bar.height() / 2f + offset)
        }
    }

    fun stop() {
        isPlaying = false
    }
}
