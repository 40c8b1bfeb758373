/*
 * A MaterialDivider with no default style attribute. Its thickness (dp_0_5) and colour are set in
 * init, after the superclass has read the XML, so they override any XML values.
 */
package com.lcw.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.divider.MaterialDivider
import com.belrator.android.R

class LcwDivider @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    MaterialDivider(context, attrs, 0) {

    init {
        dividerThickness = context.resources.getDimensionPixelSize(R.dimen.dp_0_5)
        dividerColor = context.getColor(R.color.lcwNewBorderGray)
    }
}
