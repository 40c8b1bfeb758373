/*
 * A card that slides a colored message in and out. `show` colors the inner layout from
 * `messageType`, sets the text, and runs a 500 ms `ValueAnimator` from -56 dp to 0 into a
 * `SlideDownAnimationListener` with argument 1, then restarts the `SlideDownAnimator`. `hide`
 * cancels that animator and runs the reverse animation, from 0 to -56 dp, with argument 0.
 */
package com.belrator.android.ui.component

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.belrator.android.R
import com.belrator.android.base.view.textview.BaseTextViewBold
import uicomponents.SlideDownAnimationListener
import uicomponents.SlideDownAnimator
import display.TextUtils2

class SlideDownMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : CardView(context, attrs) {

    val slideAnimator: SlideDownAnimator

    init {
        LayoutInflater.from(context).inflate(R.layout.slide_down_message_view, this, true)
        slideAnimator = SlideDownAnimator(this)
    }

    fun show(message: String, messageType: MessageType) {

        findViewById<RelativeLayout>(R.id.slideDown).apply {

            // `ContextCompat.getColor` resolves a color resource, so `messageType.color` must be a
            // color resource id, not a packed color value.
            setBackgroundColor(
                ContextCompat.getColor(this@SlideDownMessageView.context, messageType.color)
            )

        }

        findViewById<BaseTextViewBold>(R.id.slideDownText).text = message

        ValueAnimator.ofInt(TextUtils2.dpToPx(-56), TextUtils2.dpToPx(0)).apply {

            addUpdateListener(SlideDownAnimationListener(
                this@SlideDownMessageView, 1
            ))

            duration = 500L

        }.start()

        // Cancel comes before start, so calling `show` twice restarts the animator.
        slideAnimator.apply {
            cancel()

            start()
        }

    }

    fun hide() {

        // The animator is cancelled first, so it is not running while the slide-out animation
        // plays.
        slideAnimator.cancel()

        ValueAnimator.ofInt(TextUtils2.dpToPx(0), TextUtils2.dpToPx(-56)).apply {

            addUpdateListener(SlideDownAnimationListener(
                this@SlideDownMessageView, 0
            ))

            duration = 500L

        }.start()

    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
