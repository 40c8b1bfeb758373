/*
 * A MaterialCardView that uses materialCardViewStyle as its default style attribute unless a
 * caller passes another one. It adds no behaviour.
 */
package com.lcw.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.R
import com.google.android.material.card.MaterialCardView

open class LcwCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int =R.attr.materialCardViewStyle
) :
    MaterialCardView(context, attrs, defStyleAttr) {


}
