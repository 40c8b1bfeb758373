/*
 * Builds the order detail info block: the constructor inflates view_order_detail_info into this
 * layout, checks seventeen required children by ID, and packs fourteen of them with this view into
 * detailInfoBinding. The checks run only after inflation and go from top to bottom, so the
 * NullPointerException names the first absent ID. Construction either finishes with every checked
 * child present or throws, so no instance exists with a partial layout.
 */
package com.lcw.feature.checkout.presentation.orderdetail.component.detailinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import binding.OrderDetailBinding
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import views.ViewLookup as ViewFinder

/**
 * The (Context, AttributeSet?) signature is the one XML inflation calls; defStyleAttr is passed as
 * 0, so no default style attribute from the theme is applied.
 */
class OrderDetailInfoComponentView constructor(context: Context, attrs: AttributeSet?) :
    LcwConstraintLayout(context, attrs, 0) {

    companion object {
        const val ZERO = 0
    }

    /**
     * Assigned once at the end of init, after all seventeen checks have passed, so it never holds
     * a partial set of views.
     */
    val detailInfoBinding: OrderDetailBinding

    init {
        // Inflating with this as root attaches the layout's children here; every lookup below
        // searches those children, so none of them can run before this call.
        LayoutInflater.from(context).inflate(R.layout.view_order_detail_info, this)

        // Thrown when the inflated layout lacks a required child view
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val consolidatedOrderNumberTitle =
            ViewFinder.findChildViewById(R.id.consolidatedOrderNumberTitle, this) as LcwTextView?
                ?: throw missingView(R.id.consolidatedOrderNumberTitle)
        // Both copy icons are cast to LcwImageView, so a view with one of these IDs but of another
        // class throws ClassCastException instead of the missing-view error.
        val ivConsolidatedOrderNumberCopy =
            ViewFinder.findChildViewById(R.id.ivConsolidatedOrderNumberCopy, this) as LcwImageView?
                ?: throw missingView(R.id.ivConsolidatedOrderNumberCopy)
        val ivOrderNumberCopy = ViewFinder.findChildViewById(R.id.ivOrderNumberCopy, this) as LcwImageView?
            ?: throw missingView(R.id.ivOrderNumberCopy)
        val llConsolidatedShipmentNumber =
            ViewFinder.findChildViewById(R.id.llConsolidatedShipmentNumber, this) as LcwLinearLayout?
                ?: throw missingView(R.id.llConsolidatedShipmentNumber)
        // These containers are required by the layout but not kept in the binding
        ViewFinder.findChildViewById(R.id.llOrderNumber, this) as LcwLinearLayout?
            ?: throw missingView(R.id.llOrderNumber)
        // The lookup result is discarded, so this statement only enforces the child's presence and
        // type; the cast still runs and a wrong class still throws.
        ViewFinder.findChildViewById(R.id.llOrderSummary, this) as LcwLinearLayout?
            ?: throw missingView(R.id.llOrderSummary)
        ViewFinder.findChildViewById(R.id.llOrderTotalPrice, this) as LcwLinearLayout?
            ?: throw missingView(R.id.llOrderTotalPrice)
        val tvConsolidatedMessage = ViewFinder.findChildViewById(R.id.tvConsolidatedMessage, this) as LcwTextView?
            ?: throw missingView(R.id.tvConsolidatedMessage)
        val tvConsolidatedOrderNumber =
            ViewFinder.findChildViewById(R.id.tvConsolidatedOrderNumber, this) as LcwTextView?
                ?: throw missingView(R.id.tvConsolidatedOrderNumber)
        val tvOrderDate = ViewFinder.findChildViewById(R.id.tvOrderDate, this) as LcwTextView?
            ?: throw missingView(R.id.tvOrderDate)
        val tvOrderDetailMessage = ViewFinder.findChildViewById(R.id.tvOrderDetailMessage, this) as LcwTextView?
            ?: throw missingView(R.id.tvOrderDetailMessage)
        val tvOrderNo = ViewFinder.findChildViewById(R.id.tvOrderNo, this) as LcwTextView?
            ?: throw missingView(R.id.tvOrderNo)
        val tvOrderNoTitle = ViewFinder.findChildViewById(R.id.tvOrderNoTitle, this) as LcwTextView?
            ?: throw missingView(R.id.tvOrderNoTitle)
        val tvOrderSummary = ViewFinder.findChildViewById(R.id.tvOrderSummary, this) as LcwTextView?
            ?: throw missingView(R.id.tvOrderSummary)
        val tvOrderSummaryTitle = ViewFinder.findChildViewById(R.id.tvOrderSummaryTitle, this) as LcwTextView?
            ?: throw missingView(R.id.tvOrderSummaryTitle)
        val tvOrderTotalPrice = ViewFinder.findChildViewById(R.id.tvOrderTotalPrice, this) as LcwTextView?
            ?: throw missingView(R.id.tvOrderTotalPrice)
        val tvTotalPriceTitle = ViewFinder.findChildViewById(R.id.tvTotalPriceTitle, this) as LcwTextView?
            ?: throw missingView(R.id.tvTotalPriceTitle)

        // The arguments are positional: this view comes first, and any view added or moved here
        // must follow OrderDetailBinding's parameter order.
        detailInfoBinding = OrderDetailBinding(
            this, consolidatedOrderNumberTitle, ivConsolidatedOrderNumberCopy, ivOrderNumberCopy,
            llConsolidatedShipmentNumber, tvConsolidatedMessage, tvConsolidatedOrderNumber, tvOrderDate,
            tvOrderDetailMessage, tvOrderNo, tvOrderNoTitle, tvOrderSummary, tvOrderSummaryTitle,
            tvOrderTotalPrice, tvTotalPriceTitle
        )
    }

}
