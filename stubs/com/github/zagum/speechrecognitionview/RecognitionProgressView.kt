package com.github.zagum.speechrecognitionview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.SpeechRecognizer
import android.util.AttributeSet
import android.view.View
import app.animation.idle.IdleProgressAnimator

/**
 * Stand-in for the SpeechRecognitionView library's RecognitionProgressView (not served): five
 * rounded bars in the given colours that idle while the recognizer listens and stretch with the
 * voice level the recognizer reports. It listens to the recognizer itself and hands every call on
 * to the listener it is given. The members the voice search screen uses keep the shrinker's names:
 * g the bars, a the idle amplitude in pixels, c the running idle animator, j whether the view
 * animates, b() puts the bars back at rest, a() plays: the idle wave until speech begins, then the
 * bars follow the voice.
 * No rotation is drawn, so the rotation radius is taken and not used.
 */
class RecognitionProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {
    private val density = resources.displayMetrics.density
    private var barWidth = 6 * density
    private var barSpacing = 8 * density
    private val restHeight = 6 * density
    private val maxHeight = 48 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var colors = IntArray(BAR_COUNT) { Color.DKGRAY }
    private var listener: RecognitionListener? = null
    private var maxHeights: IntArray? = null

    @JvmField val g: MutableList<RectF> = MutableList(BAR_COUNT) { RectF() }
    @JvmField var a: Int = (3 * density).toInt()
    @JvmField var c: IdleProgressAnimator? = null
    @JvmField var j: Boolean = false

    fun setColors(colors: IntArray) {
        this.colors = colors
        invalidate()
    }

    fun setBarMaxHeightsInDp(heights: IntArray) {
        maxHeights = heights
    }

    fun setCircleRadiusInDp(radius: Int) {
        barWidth = 2 * radius * density
    }

    fun setSpacingInDp(spacing: Int) {
        barSpacing = spacing * density
    }

    fun setIdleStateAmplitudeInDp(amplitude: Int) {
        a = (amplitude * density).toInt()
    }

    fun setRotationRadiusInDp(radius: Int) = Unit

    /** Starts the idle wave (it stops when speech begins). */
    fun play() {
        c = IdleProgressAnimator(g, a).also {
            it.isPlaying = true
            it.startTime = System.currentTimeMillis()
        }
        j = true
        invalidate()
    }

    fun a() = play()

    fun setRecognitionListener(listener: RecognitionListener) {
        this.listener = listener
    }

    fun setSpeechRecognizer(recognizer: SpeechRecognizer) {
        recognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) { listener?.onReadyForSpeech(params) }
            override fun onBeginningOfSpeech() { c?.stop(); listener?.onBeginningOfSpeech() }
            override fun onRmsChanged(rmsdB: Float) {
                listener?.onRmsChanged(rmsdB)
                if (j && c?.isPlaying != true) stretch(rmsdB)
            }
            override fun onBufferReceived(buffer: ByteArray?) { listener?.onBufferReceived(buffer) }
            override fun onEndOfSpeech() { listener?.onEndOfSpeech() }
            override fun onError(error: Int) { listener?.onError(error) }
            override fun onResults(results: Bundle?) { listener?.onResults(results) }
            override fun onPartialResults(partialResults: Bundle?) { listener?.onPartialResults(partialResults) }
            override fun onEvent(eventType: Int, params: Bundle?) { listener?.onEvent(eventType, params) }
        })
    }

    /** Puts the bars back at rest in the middle of the view. */
    fun b() {
        val totalWidth = BAR_COUNT * barWidth + (BAR_COUNT - 1) * barSpacing
        var left = (width - totalWidth) / 2f
        val middle = height / 2f
        g.forEach { bar ->
            bar.set(left, middle - restHeight / 2f, left + barWidth, middle + restHeight / 2f)
            left += barWidth + barSpacing
        }
        invalidate()
    }

    /** Stretches the bars with the voice level (about -2 dB in silence to 10 dB when loud). */
    private fun stretch(rmsdB: Float) {
        val level = ((rmsdB + 2f) / 12f).coerceIn(0f, 1f)
        val middle = height / 2f
        g.forEachIndexed { index, bar ->
            val barMax = maxHeights?.let { it[index % it.size] * density } ?: maxHeight
            val scale = if (maxHeights != null || index % 2 == 0) 1f else 0.7f
            val barHeight = restHeight + (barMax - restHeight) * level * scale
            bar.top = middle - barHeight / 2f
            bar.bottom = middle + barHeight / 2f
        }
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        b()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        c?.animate()
        g.forEachIndexed { index, bar ->
            paint.color = colors[index % colors.size]
            canvas.drawRoundRect(bar, barWidth / 2f, barWidth / 2f, paint)
        }
        if (j) invalidate()
    }

    private companion object {
        const val BAR_COUNT = 5
    }
}
