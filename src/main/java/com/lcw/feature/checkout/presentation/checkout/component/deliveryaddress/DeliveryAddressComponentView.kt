/*
 * DeliveryAddressComponentView inflates the delivery-address layout into itself and, while it is
 * being constructed, resolves the children it needs into a DeliveryAddressBinding held in binding.
 * If any required child is absent, construction fails with an error that names its resource. After
 * construction, bind copies a DeliveryAddressUiModel onto those views and connects their clicks to
 * a DeliveryAddressCallback. It also keeps the invoice section's visibility in step with the
 * same-invoice checkbox. Nothing else is shared between calls, so bind can be called again and
 * each call replaces the earlier texts and listeners.
 */
package com.lcw.feature.checkout.presentation.checkout.component.deliveryaddress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.Group
import com.lcw.widget.LcwCheckBox
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import app.view.binding.DeliveryAddressBinding
import app.checkout.delivery.DeliveryAddressCallback
import com.lcw.feature.checkout.presentation.checkout.model.DeliveryAddressUiModel
import views.ViewLookup as ViewFinder

/**
 * A checkout section built from a fixed layout; it has no other state than the views it inflates.
 */
class DeliveryAddressComponentView(
    context: Context,
    attrs: AttributeSet?
) :
    LcwConstraintLayout(context, attrs) {

    /**
     * Runs once, inside the constructor, after the superclass has been built; a missing-view error
     * therefore escapes the constructor and no instance is created.
     */
    val binding = bindViews(context)

    private fun bindViews(context: Context): DeliveryAddressBinding {
        // The two-argument inflate attaches the inflated children to this view, which is why every
        // lookup below searches under this.
        LayoutInflater.from(context).inflate(R.layout.view_delivery_address, this)
        // All lookups search from this view, which is also the root handed to the binding.
        val view = this
        // The nullable cast only turns an absent view into null, which the elvis operator converts
        // into an error. A view that exists but has another type fails the cast with a
        // ClassCastException instead.
        val btAddNewAddress = ViewFinder.findChildViewById(R.id.btAddNewAddress, view) as LcwTextView?
            ?: throw missingView(R.id.btAddNewAddress)
        val btAddNewBillingAddress = ViewFinder.findChildViewById(R.id.btAddNewBillingAddress, view) as LcwTextView?
            ?: throw missingView(R.id.btAddNewBillingAddress)
        val cbSameInvoiceAddress = ViewFinder.findChildViewById(R.id.cbSameInvoiceAddress, view) as LcwCheckBox?
            ?: throw missingView(R.id.cbSameInvoiceAddress)
        // This lookup only makes construction fail early if the view is absent; the result is not
        // kept and never reaches the binding. The same holds for clPaymentTypeImage,
        // shippingTimeGroup, tvPelsaBexMessage, tvShippingTime, tvShippingTimeTitle and viewLine.
        ViewFinder.findChildViewById(R.id.clDeliveryAddress, view) as LcwConstraintLayout?
            ?: throw missingView(R.id.clDeliveryAddress)
        val clInvoiceAddress = ViewFinder.findChildViewById(R.id.clInvoiceAddress, view) as LcwConstraintLayout?
            ?: throw missingView(R.id.clInvoiceAddress)
        ViewFinder.findChildViewById(R.id.clPaymentTypeImage, view) as LcwConstraintLayout?
            ?: throw missingView(R.id.clPaymentTypeImage)
        val clShippingAddress = ViewFinder.findChildViewById(R.id.clShippingAddress, view) as LcwConstraintLayout?
            ?: throw missingView(R.id.clShippingAddress)
        val corporateAddressBadge = ViewFinder.findChildViewById(R.id.corporateAddressBadge, view) as LcwTextView?
            ?: throw missingView(R.id.corporateAddressBadge)
        val corporateBillingAddressBadge =
            ViewFinder.findChildViewById(R.id.corporateBillingAddressBadge, view) as LcwTextView?
                ?: throw missingView(R.id.corporateBillingAddressBadge)
        val invoiceAddressGroup = ViewFinder.findChildViewById(R.id.invoiceAddressGroup, view) as Group?
            ?: throw missingView(R.id.invoiceAddressGroup)
        val ivDeleteInvoiceAddress = ViewFinder.findChildViewById(R.id.ivDeleteInvoiceAddress, view) as LcwImageView?
            ?: throw missingView(R.id.ivDeleteInvoiceAddress)
        val ivDeleteShippingAddress = ViewFinder.findChildViewById(R.id.ivDeleteShippingAddress, view) as LcwImageView?
            ?: throw missingView(R.id.ivDeleteShippingAddress)
        val ivDeliveryAddressTitle = ViewFinder.findChildViewById(R.id.ivDeliveryAddressTitle, view) as LcwImageView?
            ?: throw missingView(R.id.ivDeliveryAddressTitle)
        val ivEditInvoiceAddress = ViewFinder.findChildViewById(R.id.ivEditInvoiceAddress, view) as LcwImageView?
            ?: throw missingView(R.id.ivEditInvoiceAddress)
        val ivEditShippingAddress = ViewFinder.findChildViewById(R.id.ivEditShippingAddress, view) as LcwImageView?
            ?: throw missingView(R.id.ivEditShippingAddress)
        ViewFinder.findChildViewById(R.id.shippingTimeGroup, view) as Group?
            ?: throw missingView(R.id.shippingTimeGroup)
        val tvAddOrChangeInvoiceAddress =
            ViewFinder.findChildViewById(R.id.tvAddOrChangeInvoiceAddress, view) as LcwTextView?
                ?: throw missingView(R.id.tvAddOrChangeInvoiceAddress)
        val tvAddOrChangeShippingAddress =
            ViewFinder.findChildViewById(R.id.tvAddOrChangeShippingAddress, view) as LcwTextView?
                ?: throw missingView(R.id.tvAddOrChangeShippingAddress)
        ViewFinder.findChildViewById(R.id.tvPelsaBexMessage, view) as LcwTextView?
            ?: throw missingView(R.id.tvPelsaBexMessage)
        val tvDeliveryAddressName = ViewFinder.findChildViewById(R.id.tvDeliveryAddressName, view) as LcwTextView?
            ?: throw missingView(R.id.tvDeliveryAddressName)
        val tvDeliveryAddressTitle = ViewFinder.findChildViewById(R.id.tvDeliveryAddressTitle, view) as LcwTextView?
            ?: throw missingView(R.id.tvDeliveryAddressTitle)
        val tvDeliveryShippingAddress =
            ViewFinder.findChildViewById(R.id.tvDeliveryShippingAddress, view) as LcwTextView?
                ?: throw missingView(R.id.tvDeliveryShippingAddress)
        val tvInvoiceAddress = ViewFinder.findChildViewById(R.id.tvInvoiceAddress, view) as LcwTextView?
            ?: throw missingView(R.id.tvInvoiceAddress)
        val tvInvoiceAddressDescription =
            ViewFinder.findChildViewById(R.id.tvInvoiceAddressDescription, view) as LcwTextView?
                ?: throw missingView(R.id.tvInvoiceAddressDescription)
        val tvOutOfService = ViewFinder.findChildViewById(R.id.tvOutOfService, view) as LcwTextView?
            ?: throw missingView(R.id.tvOutOfService)
        val tvPaymentTypeCount = ViewFinder.findChildViewById(R.id.tvPaymentTypeCount, view) as LcwTextView?
            ?: throw missingView(R.id.tvPaymentTypeCount)
        val tvRegisterWarn = ViewFinder.findChildViewById(R.id.tvRegisterWarn, view) as LcwTextView?
            ?: throw missingView(R.id.tvRegisterWarn)
        val tvShippingAddressDescription =
            ViewFinder.findChildViewById(R.id.tvShippingAddressDescription, view) as LcwTextView?
                ?: throw missingView(R.id.tvShippingAddressDescription)
        val tvShippingAddressTitle = ViewFinder.findChildViewById(R.id.tvShippingAddressTitle, view) as LcwTextView?
            ?: throw missingView(R.id.tvShippingAddressTitle)
        val tvShippingInvoiceTitle = ViewFinder.findChildViewById(R.id.tvShippingInvoiceTitle, view) as LcwTextView?
            ?: throw missingView(R.id.tvShippingInvoiceTitle)
        ViewFinder.findChildViewById(R.id.tvShippingTime, view) as LcwTextView?
            ?: throw missingView(R.id.tvShippingTime)
        ViewFinder.findChildViewById(R.id.tvShippingTimeTitle, view) as LcwTextView?
            ?: throw missingView(R.id.tvShippingTimeTitle)
        ViewFinder.findChildViewById(R.id.viewLine, view) as LcwView?
            ?: throw missingView(R.id.viewLine)
        // Arguments are positional and follow the binding's parameter order; many share the
        // LcwTextView or LcwImageView type, so swapping two of them still compiles.
        return DeliveryAddressBinding(
            view,
            btAddNewAddress,
            btAddNewBillingAddress,
            cbSameInvoiceAddress,
            clInvoiceAddress,
            clShippingAddress,
            corporateAddressBadge,
            corporateBillingAddressBadge,
            invoiceAddressGroup,
            ivDeleteInvoiceAddress,
            ivDeleteShippingAddress,
            ivDeliveryAddressTitle,
            ivEditInvoiceAddress,
            ivEditShippingAddress,
            tvAddOrChangeInvoiceAddress,
            tvAddOrChangeShippingAddress,
            tvDeliveryAddressName,
            tvDeliveryAddressTitle,
            tvDeliveryShippingAddress,
            tvInvoiceAddress,
            tvInvoiceAddressDescription,
            tvOutOfService,
            tvPaymentTypeCount,
            tvRegisterWarn,
            tvShippingAddressDescription,
            tvShippingAddressTitle,
            tvShippingInvoiceTitle
        )
    }

    /**
     * Shows the checkout's shipping and invoice addresses. Without a shipping address only the add
     * button shows; the invoice part shows when the invoice address differs from the shipping one.
     */
    fun bind(model: DeliveryAddressUiModel, callback: DeliveryAddressCallback) {
        // Read once and captured by the click lambdas below, so later clicks report the addresses
        // from this bind call.
        val shipping = model.shippingAddress
        val invoice = model.invoiceAddress
        // An id above zero counts as a saved shipping address. For example, id 0 hides
        // clShippingAddress, shows btAddNewAddress and also forces the invoice section to stay
        // hidden.
        val hasShipping = shipping.customerAddressId > 0L
        with(binding) {
            tvDeliveryAddressTitle.text = model.title
            // A negative count shows empty text: -1 gives "", and 3 gives "3".
            tvPaymentTypeCount.text = if (model.titleCount >= 0) model.titleCount.toString() else ""
            tvRegisterWarn.text = model.registerWarnText
            // The register warning is shown only to guests; its text is set either way.
            tvRegisterWarn.visibility = if (model.isGuest) VISIBLE else GONE
            tvOutOfService.text = model.outOfServiceText

            tvShippingAddressTitle.text = model.shippingAddressText
            tvAddOrChangeShippingAddress.text = model.addOrChangeText
            clShippingAddress.visibility = if (hasShipping) VISIBLE else GONE
            btAddNewAddress.visibility = if (hasShipping) GONE else VISIBLE
            btAddNewAddress.text = model.addNewAddressButtonText
            // The shipping fields are filled even when their container is hidden, so they are
            // already current once an address exists.
            tvDeliveryAddressName.text = shipping.fullName
            tvDeliveryShippingAddress.text = shipping.address
            tvShippingAddressDescription.text = shipping.addressDescription
            corporateAddressBadge.text = model.corporateAddressBadgeText
            corporateAddressBadge.visibility = if (shipping.corporateAddress) VISIBLE else GONE

            // The change link and the add button report different callback methods,
            // onNewAddressClick and onAddAddressClick.
            tvAddOrChangeShippingAddress.setOnClickListener { callback.onNewAddressClick() }
            btAddNewAddress.setOnClickListener { callback.onAddAddressClick() }
            // Edit and delete pass the whole shipping address object from the model, not only its
            // id.
            ivEditShippingAddress.setOnClickListener { callback.onEditAddress(shipping) }
            ivDeleteShippingAddress.setOnClickListener { callback.removeAddress(shipping) }

            // The listener from the previous bind is cleared first. Otherwise setting isChecked
            // below would run it and call onSameInvoiceAddressChecked on every rebind in which the
            // box ends up checked.
            cbSameInvoiceAddress.setOnCheckedChangeListener(null)
            cbSameInvoiceAddress.text = model.sameInvoiceAddressText
            cbSameInvoiceAddress.isChecked = model.isSameInvoiceAddressChecked
            // When isBillingAddressSelectable is false, the box still shows but the user cannot
            // toggle it.
            cbSameInvoiceAddress.isEnabled = model.isBillingAddressSelectable
            // With a shipping address and the box unchecked, the invoice views show. Checked, or
            // with no shipping address, they are hidden.
            val showInvoice = hasShipping && !model.isSameInvoiceAddressChecked
            invoiceAddressGroup.visibility = if (showInvoice) VISIBLE else GONE
            clInvoiceAddress.visibility = if (showInvoice) VISIBLE else GONE
            tvAddOrChangeInvoiceAddress.visibility = if (showInvoice) VISIBLE else GONE
            // This uses hasShipping as captured at bind time. Checking the box notifies the
            // callback; unchecking only changes visibility here and reports nothing.
            cbSameInvoiceAddress.setOnCheckedChangeListener { _, checked ->
                val show = hasShipping && !checked
                invoiceAddressGroup.visibility = if (show) VISIBLE else GONE
                clInvoiceAddress.visibility = if (show) VISIBLE else GONE
                tvAddOrChangeInvoiceAddress.visibility = if (show) VISIBLE else GONE
                if (checked) callback.onSameInvoiceAddressChecked()
            }
            // The invoice texts are set even when the section is hidden, so unchecking the box
            // shows current data without another bind.
            tvShippingInvoiceTitle.text = model.invoiceAddressText
            tvAddOrChangeInvoiceAddress.text = model.addOrChangeText
            // btAddNewBillingAddress gets its text here, but bind gives it no listener and no
            // visibility.
            btAddNewBillingAddress.text = model.addBillingAddressButtonText
            tvInvoiceAddress.text = invoice.address
            tvInvoiceAddressDescription.text = invoice.addressDescription
            // Both badges share one text, corporateAddressBadgeText, and only their visibility
            // flags differ.
            corporateBillingAddressBadge.text = model.corporateAddressBadgeText
            corporateBillingAddressBadge.visibility = if (invoice.corporateAddress) VISIBLE else GONE
        }
    }

    // Error raised when a view required by the layout is not found
    private fun missingView(id: Int): NullPointerException {
        // The name comes back in package:type/entry form, so the message identifies the view. An
        // id unknown to the resources raises Resources.NotFoundException here instead.
        val resourceName = resources.getResourceName(id)
        // The error is returned rather than thrown so it can sit on the right side of the elvis
        // operators in bindViews, which throw it.
        return NullPointerException("Missing required view with ID: " + resourceName)
    }
}
