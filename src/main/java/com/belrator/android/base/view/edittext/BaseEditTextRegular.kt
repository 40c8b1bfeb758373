/*
 * BaseEditText preset to poppins_regular, applied after the parent init resolves text and hint.
 */
package com.belrator.android.base.view.edittext

import android.content.Context
import android.util.AttributeSet
import com.belrator.android.R

class BaseEditTextRegular @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) : BaseEditText(context, attributeSet) {

    init {
        setFont(R.font.poppins_regular)
    }
}
