package com.lcw.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout
import com.belrator.android.R

/**
 * Background and elevation are pinned. The overrides below re-apply the current value instead of
 * the one passed, so init sets the pinned values directly on the superclass.
 */
open class LcwAppBarLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) :
    AppBarLayout(context, attrs, com.google.android.material.R.attr.appBarLayoutStyle) {

    init {
        super.setElevation(0f)
        super.setBackground(context.getDrawable(R.color.white))
    }

    // Keeps the current background; the passed drawable is ignored.
    override fun setBackground(background: Drawable?) {
        super.setBackground(getBackground())
    }

    // Keeps the current elevation; the passed value is ignored.
    override fun setElevation(elevation: Float) {
        super.setElevation(getElevation())
    }


}
