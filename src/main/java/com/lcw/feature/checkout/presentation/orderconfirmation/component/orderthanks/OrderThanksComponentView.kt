/*
 * Inflates the order thanks layout, checks nine required child views in a fixed order, and builds
 * a ProductBoxBinding from this view and seven of them. One of the seven is the membership layout,
 * bound through BottomSheetBinding. If a view is absent, the constructor throws a
 * NullPointerException naming it. setupView fills the thanks texts and buttons from an
 * OrderThanksUiModel and shows or hides the register block as a group with isFirst. It routes the
 * continue shopping, register and save-card taps to the OrderThanksCallBack. The save-card button
 * is looked up on each setupView call rather than kept in the binding.
 */
package com.lcw.feature.checkout.presentation.orderconfirmation.component.orderthanks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import app.view.binding.BottomSheetBinding
import app.view.binding.ProductBoxBinding
import views.ViewLookup
import androidx.core.view.isVisible
import app.checkout.ui2.OrderThanksCallBack
import app.codec2.DoubleParser
import com.lcw.feature.checkout.presentation.orderconfirmation.model.OrderThanksUiModel

class OrderThanksComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs, 0) {

    /**
     * This is assigned once in init; if the constructor returns, it is set.
     */
    val binding: ProductBoxBinding

    init {
        // The layout must be inflated into this view before any lookup, since the lookups search
        // its children.
        LayoutInflater.from(context).inflate(R.layout.view_order_thanks, this)
        binding = run {
            // Id of the view checked last, reported when it is missing
            var missingId = R.id.btnContinueShopping
            // missingId is updated before each lookup and the chain stops at the first null, so
            // the id left is that of the first absent view.
            val continueShoppingButton = ViewLookup.findChild(R.id.btnContinueShopping, this) as LcwButtonPrimary?
            if (continueShoppingButton != null) {
                missingId = R.id.btnRegister
                val registerButton = ViewLookup.findChild(R.id.btnRegister, this) as LcwButtonPrimary?
                if (registerButton != null) {
                    missingId = R.id.clMemberAdvantage
                    val memberAdvantageLayout =
                        ViewLookup.findChild(R.id.clMemberAdvantage, this) as LcwConstraintLayout?
                    if (memberAdvantageLayout != null) {
                        missingId = R.id.etEmail
                        val emailInput = ViewLookup.findChild(R.id.etEmail, this) as LcwEditText?
                        if (emailInput != null) {
                            missingId = R.id.ivOrderConfirmation
                            // The confirmation image here, and the line view further down, are
                            // only checked for presence and are not kept.
                            if (ViewLookup.findChild(R.id.ivOrderConfirmation, this) as LcwImageView? != null) {
                                missingId = R.id.layout_membership
                                // This lookup has no cast, so any view type is accepted. The found
                                // view is passed to BottomSheetBinding.bind, and the result, not
                                // the raw view, goes into the binding.
                                val membershipView: View? = ViewLookup.findChild(R.id.layout_membership, this)
                                if (membershipView != null) {
                                    val membership = BottomSheetBinding.bind(membershipView)
                                    missingId = R.id.line
                                    if (ViewLookup.findChild(R.id.line, this) as LcwView? != null) {
                                        missingId = R.id.tvEmailConfirm
                                        val emailConfirm = ViewLookup.findChild(R.id.tvEmailConfirm, this) as TextView?
                                        if (emailConfirm != null) {
                                            missingId = R.id.tvOrderThanks
                                            val orderThanks =
                                                ViewLookup.findChild(R.id.tvOrderThanks, this) as LcwTextView?
                                            if (orderThanks != null) {
                                                // setupView casts these slots back by position, so
                                                // the argument order here must match the casts
                                                // there.
                                                return@run ProductBoxBinding(
                                                    this, continueShoppingButton, registerButton,
                                                    memberAdvantageLayout, emailInput, membership, emailConfirm,
                                                    orderThanks
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is reached only when a lookup returned null. For example, a missing etEmail
            // reports etEmail, even if later views are missing too.
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * Fills the thanks row: the title, the e-mail confirmation text and the continue shopping
     * button; the register block (member advantages, e-mail field and register button) shows only
     * when [isFirst] is set (the adapter passes whether the order was a guest's). The register
     * button hands on the typed e-mail. The save-card button shows with its text, for a card that
     * the order saves. [strings] holds the screen's texts by resource id.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setupView(
        strings: Map<Int, String>,
        orderThanksUiModel: OrderThanksUiModel,
        isFirst: Boolean,
        orderThanksCallBack: OrderThanksCallBack
    ) {
        with(binding) {
            // Slots of the merged binding (variant 5), as the constructor above fills them
            DoubleParser.applyText(firstPriceText as TextView, orderThanksUiModel.orderThanksTitle)
            DoubleParser.applyText(descriptionText as TextView, orderThanksUiModel.orderEmailConfirm)
            // This slot must hold the continue shopping button; a view of another type there fails
            // the cast.
            val continueShoppingButton = favoriteButton as LcwButtonPrimary
            continueShoppingButton.text = orderThanksUiModel.continueShopping
            continueShoppingButton.setOnClickListener { orderThanksCallBack.onContinueShoppingClick() }
            val memberAdvantageLayout = root
            val emailInput = priceText as LcwEditText
            val registerButton = quickLookButton as LcwButtonPrimary
            // The member advantage block, the e-mail field and the register button share one
            // visibility. With isFirst false all three are GONE, yet their hint, text and listener
            // are still set below.
            memberAdvantageLayout.isVisible = isFirst
            emailInput.isVisible = isFirst
            registerButton.isVisible = isFirst
            emailInput.hint = orderThanksUiModel.mailHint
            registerButton.text = orderThanksUiModel.register
            // The e-mail is read when the button is tapped, not when setupView runs, so it is
            // whatever has been typed by then. A null text passes null to onRegisterClick.
            registerButton.setOnClickListener { orderThanksCallBack.onRegisterClick(emailInput.text?.toString()) }
        }
        // btnSaveCard is not checked at construction. This non-null cast requires it in the
        // inflated layout, and a null lookup throws here.
        val saveCardButton = ViewLookup.findChild(R.id.btnSaveCard, this) as LcwButtonPrimary
        // An empty saveCardText hides the button with GONE; its text and listener are set either
        // way.
        saveCardButton.isVisible = orderThanksUiModel.saveCardText.isNotEmpty()
        saveCardButton.text = orderThanksUiModel.saveCardText
        saveCardButton.setOnClickListener { orderThanksCallBack.onSaveCardClick() }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
