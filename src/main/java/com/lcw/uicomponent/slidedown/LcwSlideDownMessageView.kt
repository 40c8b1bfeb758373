/*
 * A one-line alert bar that starts hidden with centred text. displayMessage paints it red with
 * white text, sets the message and calls fadeInDelayed. The instance showMessage and the static
 * one both route to displayMessage, and hideMessage only sets GONE.
 */
package com.lcw.uicomponent.slidedown

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import ui.util.fadeInDelayed
import com.lcw.widget.LcwTextView
import com.belrator.android.R

class LcwSlideDownMessageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LcwTextView(context, attrs, com.google.android.material.R.attr.materialCardViewStyle) {

    init {
        visibility = GONE
        gravity = Gravity.CENTER
    }

    fun displayMessage(message: CharSequence) {
        setBackgroundColor(context.getColor(R.color.lcwNewBackgroundRed))
        setTextColor(context.getColor(R.color.white))
        setText(message)
        fadeInDelayed()
    }

    /** The message under the name the add-address sheet's error alert shows it by. */
    fun showMessage(message: CharSequence) = displayMessage(message)

    /** Hides the message again, as the view starts. */
    fun hideMessage() {
        visibility = GONE
    }

    /**
     * The height the parent offers is replaced by an EXACTLY spec of action_bar_height, so the bar
     * is always that tall. The width spec passes through unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val customHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            resources.getDimensionPixelSize(R.dimen.action_bar_height),
            View.MeasureSpec.EXACTLY
        )
        super.onMeasure(widthMeasureSpec, customHeightMeasureSpec)
    }

    companion object {
        /**
         * JvmStatic lets Java code call this as a static method on the class.
         */
        @JvmStatic
        fun showMessage(view: LcwSlideDownMessageView, message: CharSequence) {
            view.displayMessage(message)
        }
    }
}
