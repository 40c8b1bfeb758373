/*
 * Inflates view_product_choice_payment_component into this layout and verifies, in the
 * constructor, that eleven child views are present with the expected widget classes. The ids cover
 * a description container, three linear layouts, three images and four text views. Any missing or
 * mistyped view stops construction at that check, so later code can rely on the whole layout being
 * in place once the view exists.
 */
package com.lcw.feature.precheckout.presentation.productdetail.component.choicepayment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import views.ViewLookup as ViewBindingUtils

/**
 * Android's layout inflater uses this two-argument constructor when the view appears in XML;
 * defStyleAttr is passed as 0.
 */
class ProductChoicePaymentComponentView constructor(
    context: Context, attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs, 0) {


    init {
        // The inflated layout is attached as children of this view, so the lookups below search
        // this view's own subtree.
        LayoutInflater.from(context).inflate(R.layout.view_product_choice_payment_component, this)
        // Every child view of the layout is required; the first missing one aborts construction.
        ViewBindingUtils.findChildViewById(R.id.clPaymentMethodsDescription, this) as LcwConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.clPaymentMethodsDescription))
        // Each check casts to a nullable widget type: null leads to the throw, while a view of a
        // different class fails the cast itself.
        ViewBindingUtils.findChildViewById(R.id.ivCard, this) as LcwImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivCard))
        ViewBindingUtils.findChildViewById(R.id.ivCash, this) as LcwImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivCash))
        ViewBindingUtils.findChildViewById(R.id.ivCredit, this) as LcwImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivCredit))
        ViewBindingUtils.findChildViewById(R.id.llCashOnDelivery, this) as LcwLinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.llCashOnDelivery))
        ViewBindingUtils.findChildViewById(R.id.llCreditCard, this) as LcwLinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.llCreditCard))
        ViewBindingUtils.findChildViewById(R.id.llMasterPass, this) as LcwLinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.llMasterPass))
        // Ids are checked alphabetically, so when several are missing only the first in that order
        // appears in the error, for example tvCashOnDelivery before tvMasterPass.
        ViewBindingUtils.findChildViewById(R.id.tvCashOnDelivery, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvCashOnDelivery))
        ViewBindingUtils.findChildViewById(R.id.tvCreditCard, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvCreditCard))
        ViewBindingUtils.findChildViewById(R.id.tvMasterPass, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvMasterPass))
        // Reaching the end of this block means all eleven lookups succeeded.
        ViewBindingUtils.findChildViewById(R.id.tvPaymentMethodsInfo, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvPaymentMethodsInfo))
    }
}
