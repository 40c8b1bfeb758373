/*
 * Inflates view_product_color_component, looks up seven required child views and packs them with
 * this root into a ProductBoxBinding exposed as binding. Callers reach the color list and labels
 * through that binding after construction. A missing or mistyped view stops construction before
 * binding is set.
 */
package com.lcw.feature.precheckout.presentation.productdetail.component.color

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.view.binding.ProductBoxBinding
import views.ViewLookup as ViewBindingUtils

class ProductColorComponentView constructor(
    context: Context, attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs, 0) {

    /**
     * Assigned exactly once, at the end of init, so it is available to callers as soon as the
     * constructor returns.
     */
    val binding: ProductBoxBinding


    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.view_product_color_component, this)
        // Unlike the other components, each found view is kept in a local so it can be handed to
        // the binding below.
        val ivMixAsortiInfo = ViewBindingUtils.findChildViewById(R.id.ivMixAsortiInfo, this) as LcwImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivMixAsortiInfo))
        val llMixAsortie = ViewBindingUtils.findChildViewById(R.id.llMixAsortie, this) as LcwConstraintLayout?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.llMixAsortie))
        val rvProductColor = ViewBindingUtils.findChildViewById(R.id.rvProductColor, this) as LcwRecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rvProductColor))
        val tvColorInfo = ViewBindingUtils.findChildViewById(R.id.tvColorInfo, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvColorInfo))
        val tvColorSize = ViewBindingUtils.findChildViewById(R.id.tvColorSize, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvColorSize))
        val tvMixAsortie = ViewBindingUtils.findChildViewById(R.id.tvMixAsortie, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvMixAsortie))
        val tvMoreColors = ViewBindingUtils.findChildViewById(R.id.tvMoreColors, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvMoreColors))
        // Arguments go in the positional order of the ProductBoxBinding constructor. Four of them
        // are LcwTextView, so swapping two of those would still compile but wire the wrong labels.
        binding = ProductBoxBinding(
            this,
            ivMixAsortiInfo,
            llMixAsortie,
            rvProductColor,
            tvColorInfo,
            tvColorSize,
            tvMixAsortie,
            tvMoreColors
        )
    }
}
