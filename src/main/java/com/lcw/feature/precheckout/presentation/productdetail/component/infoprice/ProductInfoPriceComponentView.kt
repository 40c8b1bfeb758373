/*
 * Inflates the price-info layout into this view and exposes the generated binding. The class has
 * no bind method, so callers fill its child views through binding themselves.
 */
package com.lcw.feature.precheckout.presentation.productdetail.component.infoprice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lcw.widget.LcwConstraintLayout
import com.belrator.android.databinding.ViewProductInfoPriceComponentBinding

class ProductInfoPriceComponentView(
    context: Context,
    attrs: AttributeSet?
    ):LcwConstraintLayout(context, attrs) {
    val binding = ViewProductInfoPriceComponentBinding.inflate(LayoutInflater.from(context), this)

}
