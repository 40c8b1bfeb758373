/*
 * Checkbox that applies R.font.poppins_regular through setFont right after the base class's init
 * has run.
 */
package com.belrator.android.base.view.checkbox

import android.content.Context
import android.util.AttributeSet
import com.belrator.android.R

class BaseAppCompatCheckBoxRegular @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet?
) : BaseAppCompatCheckBox(context, attributeSet) {
    init {
        setFont(R.font.poppins_regular)
    }
}
