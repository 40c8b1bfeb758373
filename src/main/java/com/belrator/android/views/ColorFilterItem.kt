/*
 * Shows one color swatch tile made of a ColorFilterImageView, a check image and a caption, all
 * looked up in onFinishInflate. The setters use !! on these views, so they must run after
 * inflation.
 */
package com.belrator.android.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import c3.h_2
import c3.v_2
import com.bumptech.glide.Glide
import com.belrator.android.R
import extensions.dp
import l3.e_2
import s2.d_2
import t0.a_2

class ColorFilterItem : FrameLayout {
    var colorImage: ColorFilterImageView? = null
    var checkedImage: ImageView? = null
    var checkedColorText: TextView? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Returns both scales to 1.0. When animated is false the duration is 0 ms, so the view jumps
     * there at once.
     */
    fun animateScale(animated: Boolean) {
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(ObjectAnimator.ofFloat(colorImage, "scaleX", 1.0f), ObjectAnimator.ofFloat(this.colorImage, "scaleY", 1.0f))
        animatorSet.duration = if (animated) 200L else 0L
        animatorSet.start()
    }

    fun loadImage(str: String) {
        val imageView = colorImage!!
        if (context != null && str.isNotEmpty()) {
            Glide.e(context).k(str).a(e_2().r(d_2(h_2(), v_2(dp(3))), true)).w(imageView)
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        colorImage = findViewById(R.id.color_image)
        checkedImage = findViewById(R.id.checked_image)
        checkedColorText = findViewById(R.id.checked_color_text)
        // borderPaint sits in the companion, so only the first tile inflated creates it and all
        // later tiles share that one Paint.
        if (borderPaint == null) {
            borderPaint = Paint()


            borderPaint!!.isAntiAlias = true
            borderPaint!!.color = Color.BLACK
            borderPaint!!.strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0f, context.resources.displayMetrics)
            // An alpha of 77 out of 255 gives the black stroke roughly 30% opacity.
            borderPaint!!.alpha = 77
        }
    }

    fun setColorName(colorName: String) {
        val textView = checkedColorText!!
        var str = colorName
        // Each space becomes a line break, so "Dark Blue" is shown on two lines.
        if (str.contains(" ")) {
            str = str.replace(" ", "\n")

        }
        // findViewById also checks this view's own id, so when this tile carries colorFilterItem
        // it sets its own height to 102 dp.
        findViewById<ColorFilterItem>(R.id.colorFilterItem).layoutParams.height = dp(102)
        textView.text = str
    }

    fun setExhausted(exhausted: Boolean) {
        colorImage!!.setExhausted(exhausted)
    }

    /**
     * If the tile is selectable and selected, it gets the active icon, an animated scale and an
     * aqua caption. If it is selectable but unselected, only the swatch changes. If it is not
     * selectable, it gets the inactive icon, an instant scale and a grey caption.
     */
    fun setSelectable(selectable: Boolean) {
        colorImage!!.setSelectable(selectable)
        if (selectable) {
            if (isSelected) {
                checkedImage!!.setImageDrawable(a_2.getDrawable(context, R.drawable.ic_active_color_filter))
                animateScale(true)
                checkedColorText!!.setTextColor(resources.getColor(R.color.lcwAquaBlue))
                return
            }
            return
        }

        checkedImage!!.setImageDrawable(a_2.getDrawable(context, R.drawable.ic_deactive_color_filter))
        animateScale(false)
        checkedColorText!!.setTextColor(resources.getColor(R.color.lcw_6b778d))
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
    }

    companion object {
        var borderPaint: Paint? = null
    }
}
