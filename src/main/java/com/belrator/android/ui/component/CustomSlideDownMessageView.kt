/*
 * A card that shows a message by sliding it in. It writes the text, then runs a 500 ms
 * `ValueAnimator` from -96 dp to 0 that feeds a `MessageViewAnimationListener`, and restarts the
 * `MessageViewAnimator` created in `init`. With `ON_THE_COMPONENT` placement, the inner layout's
 * four margins are set to zero first.
 */
package com.belrator.android.ui.component

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import com.belrator.android.R
import com.belrator.android.base.view.textview.BaseTextViewBold
import uicomponents.MessageViewAnimationListener
import uicomponents.MessageViewAnimator
import display.TextUtils2

class CustomSlideDownMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : CardView(context, attrs) {

    private val slideAnimator: MessageViewAnimator

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_slide_down_message_view, this, true)
        slideAnimator = MessageViewAnimator(this)
    }

    fun showMessage(message: String,customSliderDownMessageType: SlideDownPlacement = SlideDownPlacement.SETTLED_SLIDER) {

        // `SETTLED_SLIDER` leaves the margins untouched. Once zeroed, they stay zero for later
        // calls, because nothing restores them.
        if ( customSliderDownMessageType== SlideDownPlacement.ON_THE_COMPONENT)
        {
            // The cast assumes `slideDown`'s layout params are `FrameLayout.LayoutParams`; any
            // other type throws `ClassCastException`.
            val params = findViewById<RelativeLayout>(R.id.slideDown).layoutParams as FrameLayout.LayoutParams

            params.topMargin = 0

            params.setMarginStart(0)

            params.setMarginEnd(0)

            params.bottomMargin = 0
        }

        findViewById<BaseTextViewBold>(R.id.slideDownText).text = message

       ValueAnimator.ofInt(TextUtils2.dpToPx(-96), TextUtils2.dpToPx(0)).apply {

            addUpdateListener(MessageViewAnimationListener(
                this@CustomSlideDownMessageView, 0
            ))

            duration = 500L

        }.start()

        // Cancel comes before start, so a repeated call restarts the animator instead of
        // overlapping a run that is still going.
        slideAnimator.apply {
            cancel()

            start()
        }

    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
