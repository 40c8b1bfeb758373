/*
 * Inflates the product-properties layout into this view and exposes the generated binding. The
 * class has no bind method, so callers set its child views through binding directly.
 */
package com.lcw.feature.precheckout.presentation.productdetail.component.properties

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lcw.widget.LcwConstraintLayout
import com.belrator.android.databinding.ViewProductPropertiesComponentBinding

class ProductPropertiesComponentView(
    context: Context,
    attrs: AttributeSet?
):LcwConstraintLayout(context, attrs){
    val binding = ViewProductPropertiesComponentBinding.inflate(LayoutInflater.from(context), this)

}
