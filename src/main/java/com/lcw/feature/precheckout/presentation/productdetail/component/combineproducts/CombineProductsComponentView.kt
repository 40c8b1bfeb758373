/*
 * Inflates view_combine_products_component, requires rvCombineProducts and tvTitle to exist with
 * the expected classes, and wraps them with this root in an ItemSliderBinding exposed as binding.
 */
package com.lcw.feature.precheckout.presentation.productdetail.component.combineproducts

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.binding2.ItemSliderBinding
import views.ViewLookup as ViewBindingUtils

class CombineProductsComponentView constructor(
    context: Context, attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs, 0) {

    /**
     * Set only in init; read it once construction has finished.
     */
    val binding: ItemSliderBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_combine_products_component, this)
        val rvCombineProducts =
            ViewBindingUtils.findChildViewById(R.id.rvCombineProducts, this) as LcwRecyclerView?
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.rvCombineProducts))
        val tvTitle = ViewBindingUtils.findChildViewById(R.id.tvTitle, this) as LcwTextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTitle))
        // Built only after both lookups succeed, so a constructed view always has a non-null
        // binding holding the real list and title views.
        binding = ItemSliderBinding(this, rvCombineProducts, tvTitle, 4)
    }
}
