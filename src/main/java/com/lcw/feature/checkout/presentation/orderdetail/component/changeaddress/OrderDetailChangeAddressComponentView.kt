/*
 * Inflates view_order_detail_change_address into this layout, requires its tvAddressInfo and
 * tvUpdateOrderAddress text views, and stores both with this view in changeAddressBinding. Both
 * lookups depend on inflation having run first, and either missing child stops construction with a
 * NullPointerException.
 */
package com.lcw.feature.checkout.presentation.orderdetail.component.changeaddress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.binding.ComponentBinding
import views.ViewLookup as ViewFinder

class OrderDetailChangeAddressComponentView constructor(context: Context, attrs: AttributeSet?) :
    LcwConstraintLayout(context, attrs, 0) {

    companion object {
        const val ZERO = 0
    }
    val changeAddressBinding: ComponentBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_order_detail_change_address, this)

        // Thrown when the inflated layout lacks a required child view
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Lookups run in the order declared, so when both views are missing only tvAddressInfo is
        // reported.
        val tvAddressInfo = ViewFinder.findChildViewById(R.id.tvAddressInfo, this) as LcwTextView?
            ?: throw missingView(R.id.tvAddressInfo)
        val tvUpdateOrderAddress = ViewFinder.findChildViewById(R.id.tvUpdateOrderAddress, this) as LcwTextView?
            ?: throw missingView(R.id.tvUpdateOrderAddress)
        // The binding is the last step of init, so it is only assigned once both views were found.
        changeAddressBinding = ComponentBinding(this, tvAddressInfo, tvUpdateOrderAddress, 12)
    }


}
