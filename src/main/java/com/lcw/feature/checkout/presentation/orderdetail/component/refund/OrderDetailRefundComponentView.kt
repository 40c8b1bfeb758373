/*
 * Inflates the refund layout and wraps its refund plan recycler view, its payback text view and
 * the fixed value 14 in refundBinding. The views are looked up inline as constructor arguments, so
 * a missing one throws before the binding is created.
 */
package com.lcw.feature.checkout.presentation.orderdetail.component.refund

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.binding.ComponentBinding
import views.ViewLookup

class OrderDetailRefundComponentView(
  context: Context, attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs, 0) {

  val refundBinding: ComponentBinding

  init {
    LayoutInflater.from(context).inflate(R.layout.view_order_detail_refund, this)
    // ApprovalComponentView also uses ComponentBinding, with an image view in this second slot.
    // Code reading this binding must cast its views to the types placed here.
    refundBinding = ComponentBinding(
      this,
      ViewLookup.findViewByIdRecursive(R.id.rvRefundPlan, this) as LcwRecyclerView?
        ?: missingView(R.id.rvRefundPlan),
      ViewLookup.findViewByIdRecursive(R.id.tvPayBackInfo, this) as LcwTextView?
        ?: missingView(R.id.tvPayBackInfo),
      14
    )
  }

  private fun missingView(id: Int): Nothing {
    throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
  }
}
