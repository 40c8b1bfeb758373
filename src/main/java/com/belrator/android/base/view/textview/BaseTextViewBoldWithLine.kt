/*
 * Struck-through BaseTextViewWithLine preset to poppins_bold, applied after the parent init has
 * run.
 */
package com.belrator.android.base.view.textview

import android.content.Context
import android.util.AttributeSet
import com.belrator.android.R

class BaseTextViewBoldWithLine @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) : BaseTextViewWithLine(context, attributeSet) {

    init {
        setFont(R.font.poppins_bold)
    }
}
