/*
 * Inflates the shipment details layout and wraps its product list recycler view in
 * shipmentBinding. Construction throws if that view is absent.
 */
package com.lcw.feature.checkout.presentation.orderdetail.component.shipment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.belrator.android.R
import app.binding.ItemRuleBinding
import views.ViewLookup

class OrderShipmentDetailComponentView(
  context: Context, attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs, 0) {

  val shipmentBinding: ItemRuleBinding

  init {
    LayoutInflater.from(context).inflate(R.layout.view_order_shipment_details, this)

    // Unlike the other bindings in these views, ItemRuleBinding takes its integer first and the
    // root view second. The trailing comma after the last argument is only syntax.
    shipmentBinding = ItemRuleBinding(
      14,
      this,
      ViewLookup.findViewByIdRecursive(R.id.rvOrderDetailProducts, this) as LcwRecyclerView?
        ?: missingView(R.id.rvOrderDetailProducts),
    )
  }

  private fun missingView(id: Int): Nothing {
    throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
  }
}
