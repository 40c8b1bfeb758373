package com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.continueshopping

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.binding.ItemRuleBinding
import com.lcw.widget.LcwConstraintLayout
import com.belrator.android.R

class ContinueShoppingComponentView : LcwConstraintLayout {

    /**
     * The layout is attached to this view during construction, and the binding is built from this
     * view.
     */
    private val continueShoppingBinding = ItemRuleBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_continue_shopping, this))

    /** The binding under the name the completed return's adapter reads it by (its button is the type 12 extraView). */
    val binding: ItemRuleBinding get() = continueShoppingBinding

    constructor(context: Context, attributeSet: AttributeSet?): super(context,attributeSet)
    companion object{
        const val defaultValue=0
    }
}
