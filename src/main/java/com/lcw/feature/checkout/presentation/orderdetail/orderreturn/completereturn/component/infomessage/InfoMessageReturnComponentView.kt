package com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.infomessage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.binding.ComponentBinding
import com.lcw.widget.LcwConstraintLayout
import com.belrator.android.R

class InfoMessageReturnComponentView : LcwConstraintLayout {

    /**
     * Inflating into this during construction means the layout's children exist before any caller
     * can use the view.
     */
    private val infoMessageReturnBinding = ComponentBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_complete_info_message, this))

    constructor(context: Context, attributeSet: AttributeSet?): super(context,attributeSet)
}
