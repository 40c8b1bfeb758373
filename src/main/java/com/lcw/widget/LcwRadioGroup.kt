/*
 * A RadioGroup subclass with no added behaviour, built through the two-argument platform
 * constructor.
 */
package com.lcw.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

open class LcwRadioGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RadioGroup(context, attrs)
