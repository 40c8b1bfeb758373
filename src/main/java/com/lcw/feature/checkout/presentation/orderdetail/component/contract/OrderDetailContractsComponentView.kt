/*
 * Inflates view_order_detail_contracts into this layout, requires its rvContracts list and
 * tvContractsTitle text, and bundles them with this view in contractsBinding; a missing child
 * aborts construction with a NullPointerException naming the ID.
 */
package com.lcw.feature.checkout.presentation.orderdetail.component.contract

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.binding.ComponentBinding
import views.ViewLookup as ViewFinder

class OrderDetailContractsComponentView constructor(context: Context, attrs: AttributeSet?) :
    LcwConstraintLayout(context, attrs, 0) {
    val contractsBinding: ComponentBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_order_detail_contracts, this)

        // Thrown when the inflated layout lacks a required child view
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        // The cast targets LcwRecyclerView, so a view with this ID but of any other class throws
        // ClassCastException rather than the missing-view error.
        val rvContracts = ViewFinder.findChildViewById(R.id.rvContracts, this) as LcwRecyclerView?
            ?: throw missingView(R.id.rvContracts)
        val tvContractsTitle = ViewFinder.findChildViewById(R.id.tvContractsTitle, this) as LcwTextView?
            ?: throw missingView(R.id.tvContractsTitle)
        contractsBinding = ComponentBinding(this, rvContracts, tvContractsTitle, 13)
    }

}
