/*
 * Builds the order detail address block: the constructor inflates view_order_detail_address into
 * this layout, looks up fourteen required children by ID, and packs them with this view into
 * addressBinding. The lookups only work after inflation, and any missing child stops construction
 * with a NullPointerException, so a created instance always has a complete binding.
 */
package com.lcw.feature.checkout.presentation.orderdetail.component.address

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import binding.OrderDetailBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import views.ViewLookup as ViewFinder

/**
 * LayoutInflater calls the (Context, AttributeSet?) constructor when the view is declared in XML;
 * defStyleAttr is fixed at 0, so no theme default style is applied.
 */
class OrderDetailAddressComponentView constructor(context: Context, attrs: AttributeSet?) :
    LcwConstraintLayout(context, attrs, 0) {
    /**
     * Holds this view as root followed by the fourteen children, in the order the constructor
     * passes them, and is assigned once at the end of init.
     */
    val addressBinding: OrderDetailBinding

    init {
        // Passing this as root attaches the inflated children directly to this view, which is what
        // lets the lookups below find them; any lookup moved above this line would return null and
        // throw.
        LayoutInflater.from(context).inflate(R.layout.view_order_detail_address, this)

        // Thrown when the inflated layout lacks a required child view
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // Every lookup follows the same pattern: a null result reaches the elvis and throws, while
        // a view of another class fails the cast with ClassCastException. For example, a missing
        // tvAddress gives a message ending in ":id/tvAddress", since getResourceName returns the
        // package:type/entry form.
        val billingAddressLayout = ViewFinder.findChildViewById(R.id.billingAddressLayout, this) as LcwLinearLayout?
            ?: throw missingView(R.id.billingAddressLayout)
        val tvAddress = ViewFinder.findChildViewById(R.id.tvAddress, this) as LcwTextView?
            ?: throw missingView(R.id.tvAddress)
        val tvAddressCityCounty = ViewFinder.findChildViewById(R.id.tvAddressCityCounty, this) as LcwTextView?
            ?: throw missingView(R.id.tvAddressCityCounty)
        val tvAddressTitle = ViewFinder.findChildViewById(R.id.tvAddressTitle, this) as LcwTextView?
            ?: throw missingView(R.id.tvAddressTitle)
        val tvBillingAddress = ViewFinder.findChildViewById(R.id.tvBillingAddress, this) as LcwTextView?
            ?: throw missingView(R.id.tvBillingAddress)
        val tvBillingAddressCityCounty =
            ViewFinder.findChildViewById(R.id.tvBillingAddressCityCounty, this) as LcwTextView?
                ?: throw missingView(R.id.tvBillingAddressCityCounty)
        val tvBillingAddressNameSurname =
            ViewFinder.findChildViewById(R.id.tvBillingAddressNameSurname, this) as LcwTextView?
                ?: throw missingView(R.id.tvBillingAddressNameSurname)
        val tvBillingAddressPhoneNumber =
            ViewFinder.findChildViewById(R.id.tvBillingAddressPhoneNumber, this) as LcwTextView?
                ?: throw missingView(R.id.tvBillingAddressPhoneNumber)
        val tvBillingAddressTitle = ViewFinder.findChildViewById(R.id.tvBillingAddressTitle, this) as LcwTextView?
            ?: throw missingView(R.id.tvBillingAddressTitle)
        val tvInfoMassage = ViewFinder.findChildViewById(R.id.tvInfoMassage, this) as LcwTextView?
            ?: throw missingView(R.id.tvInfoMassage)
        val tvNameSurname = ViewFinder.findChildViewById(R.id.tvNameSurname, this) as LcwTextView?
            ?: throw missingView(R.id.tvNameSurname)
        val tvPhoneNumber = ViewFinder.findChildViewById(R.id.tvPhoneNumber, this) as LcwTextView?
            ?: throw missingView(R.id.tvPhoneNumber)
        val tvShippingAddress = ViewFinder.findChildViewById(R.id.tvShippingAddress, this) as LcwTextView?
            ?: throw missingView(R.id.tvShippingAddress)
        val viewAddress = ViewFinder.findChildViewById(R.id.viewAddress, this) as LcwView?
            ?: throw missingView(R.id.viewAddress)

        // The arguments are positional, so this view comes first and the rest must follow
        // OrderDetailBinding's parameter order.
        addressBinding = OrderDetailBinding(
            this, billingAddressLayout, tvAddress, tvAddressCityCounty, tvAddressTitle, tvBillingAddress,
            tvBillingAddressCityCounty, tvBillingAddressNameSurname, tvBillingAddressPhoneNumber,
            tvBillingAddressTitle, tvInfoMassage, tvNameSurname, tvPhoneNumber, tvShippingAddress, viewAddress
        )
    }


}
