/*
 * BaseTextView preset to poppins_light, applied after the parent init resolves text and hint.
 */
package com.belrator.android.base.view.textview

import android.content.Context
import android.util.AttributeSet
import com.belrator.android.R

class BaseTextViewLight @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) : BaseTextView(context, attributeSet) {

    init {
        setFont(R.font.poppins_light)
    }
}
