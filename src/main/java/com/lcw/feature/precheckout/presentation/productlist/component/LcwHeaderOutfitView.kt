/*
 * Inflates the header outfit layout into itself and exposes a binding over the inflated children.
 */
package com.lcw.feature.precheckout.presentation.productlist.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.view.binding.OrderItemBinding
import com.lcw.widget.LcwConstraintLayout
import com.belrator.android.R

class LcwHeaderOutfitView(context: Context, attrs: AttributeSet?) :
    LcwConstraintLayout(context, attrs) {
    /** The header's views, as the product list's state renderer binds them. */
    val binding: OrderItemBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_lcw_header_outfit, this, true)

        // Binding must follow the inflate call, since bind looks up the child views already
        // attached to this.
        binding = OrderItemBinding.bind(this)
    }
}
