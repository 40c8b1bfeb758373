/*
 * Inflates the cargo layout into this view once, at construction, and keeps the resulting binding
 * so that callers can fill in its views. The view holds no data of its own.
 */
package com.lcw.feature.checkout.presentation.orderdetail.orderreturn.completereturn.component.cargo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.view.binding.OrderDetailBinding
import com.lcw.widget.LcwConstraintLayout
import com.belrator.android.R

class CargoComponentView : LcwConstraintLayout {

    /**
     * The layout is inflated with this view as its parent, so its children sit directly inside it.
     * This runs as a field initializer, before any caller can read binding.
     */
    private val cargoComponentBinding =
        OrderDetailBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_complete_return_cargo, this))

    /** The cargo row's views, under the name the return's adapter reads them by. */
    val binding: OrderDetailBinding get() = cargoComponentBinding

    /**
     * This is the only constructor, the one used when the view is inflated from XML.
     */
    constructor(context: Context, attributeSet: AttributeSet?): super(context,attributeSet)
    companion object{
        const val defaultValue=0
    }
}
