/*
 * Inflates the completed return's info message layout into itself and exposes the resulting
 * binding. All text setting is left to its callers.
 */
package com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.infomessage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lcw.widget.LcwConstraintLayout
import com.belrator.android.R

class InfoMessageReturnComponentView : LcwConstraintLayout {

    /**
     * The layout is inflated at construction with this view as its parent, so the layout's
     * children sit directly in this view.
     */
    private val infoMessageReturnBinding = InfoMessageReturnBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_complete_info_message, this))

    /** The binding under the name the completed return's adapter reads it by. */
    val binding: InfoMessageReturnBinding get() = infoMessageReturnBinding

    /**
     * This is the constructor used for XML inflation, and attributeSet may be null.
     */
    constructor(context: Context, attributeSet: AttributeSet?): super(context,attributeSet)
}
