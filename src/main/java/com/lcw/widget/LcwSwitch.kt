/*
 * A Material switch that uses the theme's switchStyle as its default style and, on creation,
 * passes its XML attributes to setTextStyle.
 */
package com.lcw.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.switchmaterial.SwitchMaterial
import viewtools.setTextStyle

open class LcwSwitch @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null
) : SwitchMaterial(context, attrs, android.R.attr.switchStyle) {

    init
    {
        setTextStyle(this, attrs)
    }
}
