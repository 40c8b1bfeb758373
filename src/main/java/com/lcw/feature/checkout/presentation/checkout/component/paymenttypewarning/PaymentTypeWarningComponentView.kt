/*
 * Builds the payment-type warning block from its layout and fills it from a
 * PaymentTypeWarningUiModel. During construction, init inflates the layout and looks up five child
 * views in a fixed order. It wraps them in a ComponentViewBinding, or it throws and names the
 * first view that was not found. After that, each call to bind reads the model and sets the
 * visibility, text and colour of those views through the binding. The binding exists once the
 * constructor returns, so bind can be called any number of times.
 */
package com.lcw.feature.checkout.presentation.checkout.component.paymenttypewarning

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import app.locale.LocalizedStrings
import com.lcw.feature.checkout.presentation.checkout.model.PaymentTypeWarningUiModel
import app.view.binding.ComponentViewBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import textutil.fromHtml
import views.ViewLookup

class PaymentTypeWarningComponentView constructor(context: Context, attrs: AttributeSet?) :
    LcwConstraintLayout(context, attrs) {

    /**
     * Set once in init and never replaced; bind reaches every view through it by the binding's
     * positional field names.
     */
    val binding: ComponentViewBinding

    init {
        // Inflating with this view as root makes the layout's views its children, so the lookups
        // below search inside it.
        LayoutInflater.from(context).inflate(R.layout.view_payment_type_warning, this)
        // Each lookup runs only if the one before it succeeded, and missingId is moved to the next
        // id before each lookup. For example, if tvNetAmount is absent, missingId still holds
        // R.id.tvNetAmount when control falls through to the throw.
        binding = run {
            // Id of the view currently looked up, reported if it is missing
            var missingId = R.id.groupCashOnDelivery
            val groupCashOnDelivery = ViewLookup.findChildViewById(R.id.groupCashOnDelivery, this) as Group?
            if (groupCashOnDelivery != null) {
                missingId = R.id.tvCashOnDeliveryTotal
                val tvCashOnDeliveryTotal =
                    ViewLookup.findChildViewById(R.id.tvCashOnDeliveryTotal, this) as LcwTextView?
                if (tvCashOnDeliveryTotal != null) {
                    missingId = R.id.tvNetAmount
                    val tvNetAmount = ViewLookup.findChildViewById(R.id.tvNetAmount, this) as LcwTextView?
                    if (tvNetAmount != null) {
                        missingId = R.id.tvPaymentTypeWarning
                        val tvPaymentTypeWarning =
                            ViewLookup.findChildViewById(R.id.tvPaymentTypeWarning, this) as LcwTextView?
                        if (tvPaymentTypeWarning != null) {
                            missingId = R.id.tvWireDescTitle
                            val tvWireDescTitle =
                                ViewLookup.findChildViewById(R.id.tvWireDescTitle, this) as LcwTextView?
                            if (tvWireDescTitle != null) {
                                // Reached only when all five lookups succeed; the views follow the
                                // root in the order they were looked up.
                                return@run ComponentViewBinding(
                                    this,
                                    groupCashOnDelivery,
                                    tvCashOnDeliveryTotal,
                                    tvNetAmount,
                                    tvPaymentTypeWarning,
                                    tvWireDescTitle
                                )
                            }
                        }
                    }
                }
            }
            // The id becomes its full resource name for the message, and the constructor then
            // fails, so no instance exists with a partial binding.
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * Shows the payment type's warning: the cash-on-delivery total (its group only for cash on
     * delivery), the net amount, and for a wire transfer its title and steps, the steps in red
     * when the model asks. The label texts come from the layout, so [stringResourceManager] is
     * not read here.
     */
    fun bind(uiModel: PaymentTypeWarningUiModel, stringResourceManager: LocalizedStrings) = with(binding) {
        // androidx isVisible maps true to VISIBLE and false to GONE, so a hidden view takes no
        // space in the layout.
        thirdView.isVisible = uiModel.isCashOnDelivery
        (secondView as LcwTextView).text = uiModel.netAmountStr
        (firstView as LcwTextView).isVisible = uiModel.isCashOnDelivery
        (fifthView as LcwTextView).run {
            // Both wire-transfer views follow isWireDesc, so they always show and hide together.
            isVisible = uiModel.isWireDesc
            text = uiModel.wireDescTitle
        }
        (fourthView as LcwTextView).run {
            isVisible = uiModel.isWireDesc
            // The step list arrives as a markup string in the model and is turned into display
            // text on every bind.
            text = uiModel.wireDescListStr.fromHtml()
            // The colour is set on every bind, so a view shown red before returns to black when
            // isRedColor is false.
            setTextColor(context.getColor(if (uiModel.isRedColor) R.color.lcwNewRed else R.color.lcwNewBlack))
        }
    }
}
