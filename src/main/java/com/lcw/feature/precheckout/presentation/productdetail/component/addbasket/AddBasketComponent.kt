/*
 * Inflates layout_add_basket into this card, then checks that fifteen child views exist with the
 * expected widget classes. The checks run one after another in the constructor. Any layout change
 * that drops or renames one of these ids therefore makes the card fail when it is created rather
 * than later. No state is shared, and no call order is needed beyond construction itself.
 */
package com.lcw.feature.precheckout.presentation.productdetail.component.addbasket

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwCardView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import views.ViewLookup as ViewBindingUtils

/**
 * The Android layout inflater calls this two-argument constructor when the card is declared in
 * XML; the style attribute is fixed at 0.
 */
class AddBasketComponent constructor(
    context: Context, attrs: AttributeSet?
) : LcwCardView(context, attrs, 0) {


    init {
        // Given a parent and no attach flag, inflate attaches the layout's views directly under
        // this card, which is why the lookups below can search this.
        LayoutInflater.from(context).inflate(R.layout.layout_add_basket, this)
        // Every child view of the layout is required; the first missing one aborts construction.
        ViewBindingUtils.findChildViewById(R.id.btnContinueShopping, this) as LcwButtonSecondary?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btnContinueShopping))
        // A view that is found but has the wrong class fails the cast with ClassCastException
        // instead of reaching the null branch.
        ViewBindingUtils.findChildViewById(R.id.btnGoToBasket, this) as LcwButtonPrimary?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.btnGoToBasket))
        ViewBindingUtils.findChildViewById(R.id.itemBasketBrand, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.itemBasketBrand))
        ViewBindingUtils.findChildViewById(R.id.itemBasketImageView, this) as LcwImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.itemBasketImageView))
        // The message uses getResourceName, which yields the full package:type/name string, so
        // this id would appear as <package>:id/item_properties.
        ViewBindingUtils.findChildViewById(R.id.item_properties, this) as LcwConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.item_properties))
        ViewBindingUtils.findChildViewById(R.id.layoutPrice, this) as LcwLinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.layoutPrice))
        ViewBindingUtils.findChildViewById(R.id.slideDownMenu, this) as LcwConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.slideDownMenu))
        ViewBindingUtils.findChildViewById(R.id.tvBasketFirstPrice, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvBasketFirstPrice))
        ViewBindingUtils.findChildViewById(R.id.tvBasketPrice, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvBasketPrice))
        // Checks follow alphabetical id order, so if tvBasketSize and tvSize were both missing,
        // only tvBasketSize would be reported.
        ViewBindingUtils.findChildViewById(R.id.tvBasketSize, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvBasketSize))
        ViewBindingUtils.findChildViewById(R.id.tvBasketTitle, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvBasketTitle))
        ViewBindingUtils.findChildViewById(R.id.tvColor, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvColor))
        ViewBindingUtils.findChildViewById(R.id.tvColorText, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvColorText))
        ViewBindingUtils.findChildViewById(R.id.tvProductAdded, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvProductAdded))
        // Passing this last check means every required view was found, and construction completes.
        ViewBindingUtils.findChildViewById(R.id.tvSize, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvSize))
    }
}
