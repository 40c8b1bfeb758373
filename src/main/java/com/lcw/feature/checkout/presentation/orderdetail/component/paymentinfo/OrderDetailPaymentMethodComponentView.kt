/*
 * Builds the payment summary block of an order detail screen. The constructor inflates the payment
 * info layout into this view, looks up each required child by id, and packs the recycler view and
 * the price and title text views into paymentMethodBinding for other code to fill. All lookups run
 * once, in init, after inflation. A missing id makes the constructor throw, so a constructed
 * instance never holds a partial binding.
 */
package com.lcw.feature.checkout.presentation.orderdetail.component.paymentinfo

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R
import app.view.binding.PaymentMethodBinding
import views.ViewLookup

class OrderDetailPaymentMethodComponentView(
  context: Context,
  attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs, 0) {

  /**
   * This non-null val is assigned once, at the end of init, so it only exists after every lookup
   * above has succeeded.
   */
  val paymentMethodBinding: PaymentMethodBinding

  init {
    // Inflation must come before the lookups, because they search under this. Before inflate
    // attaches the layout there are no children, and every lookup would end in missingView.
    LayoutInflater.from(context).inflate(R.layout.view_order_detail_payment_info, this)

    // A null result stays null through the nullable cast and falls to missingView, which throws. A
    // view found under this id but of another class fails the cast with ClassCastException
    // instead.
    val rvPaymentInfo = ViewLookup.findViewByIdRecursive(R.id.rvPaymentInfo, this) as LcwRecyclerView?
      ?: missingView(R.id.rvPaymentInfo)
    val tvPelsaBex = ViewLookup.findViewByIdRecursive(R.id.tvPelsaBex, this) as LcwTextView?
      ?: missingView(R.id.tvPelsaBex)
    val tvCargoPrice = ViewLookup.findViewByIdRecursive(R.id.tvCargoPrice, this) as LcwTextView?
      ?: missingView(R.id.tvCargoPrice)
    val tvCargoPriceTitle = ViewLookup.findViewByIdRecursive(R.id.tvCargoPriceTitle, this) as LcwTextView?
      ?: missingView(R.id.tvCargoPriceTitle)
    val tvCashOnDeliveryPrice = ViewLookup.findViewByIdRecursive(R.id.tvCashOnDeliveryPrice, this) as LcwTextView?
      ?: missingView(R.id.tvCashOnDeliveryPrice)
    val tvCashOnDeliveryPriceTitle = ViewLookup.findViewByIdRecursive(R.id.tvCashOnDeliveryPriceTitle, this) as LcwTextView?
      ?: missingView(R.id.tvCashOnDeliveryPriceTitle)
    val tvCompleteReturnRefund = ViewLookup.findViewByIdRecursive(R.id.tvCompleteReturnRefund, this) as LcwTextView?
      ?: missingView(R.id.tvCompleteReturnRefund)
    val tvCompleteReturnRefundTitle = ViewLookup.findViewByIdRecursive(R.id.tvCompleteReturnRefundTitle, this) as LcwTextView?
      ?: missingView(R.id.tvCompleteReturnRefundTitle)
    val tvConsolidatedPaymentInfo = ViewLookup.findViewByIdRecursive(R.id.tvConsolidatedPaymentInfo, this) as LcwTextView?
      ?: missingView(R.id.tvConsolidatedPaymentInfo)
    val tvDiscount = ViewLookup.findViewByIdRecursive(R.id.tvDiscount, this) as LcwTextView?
      ?: missingView(R.id.tvDiscount)
    val tvDiscountTitle = ViewLookup.findViewByIdRecursive(R.id.tvDiscountTitle, this) as LcwTextView?
      ?: missingView(R.id.tvDiscountTitle)
    val tvGrandTotal = ViewLookup.findViewByIdRecursive(R.id.tvGrandTotal, this) as LcwTextView?
      ?: missingView(R.id.tvGrandTotal)
    val tvGrandTotalTitle = ViewLookup.findViewByIdRecursive(R.id.tvGrandTotalTitle, this) as LcwTextView?
      ?: missingView(R.id.tvGrandTotalTitle)
    val tvOrderDetailPaymentInfo = ViewLookup.findViewByIdRecursive(R.id.tvOrderDetailPaymentInfo, this) as LcwTextView?
      ?: missingView(R.id.tvOrderDetailPaymentInfo)
    val tvTotalPrice = ViewLookup.findViewByIdRecursive(R.id.tvTotalPrice, this) as LcwTextView?
      ?: missingView(R.id.tvTotalPrice)
    val tvTotalPriceTitle = ViewLookup.findViewByIdRecursive(R.id.tvTotalPriceTitle, this) as LcwTextView?
      ?: missingView(R.id.tvTotalPriceTitle)
    // Required in the layout, but not kept in the binding
    ViewLookup.findViewByIdRecursive(R.id.viewPaymentInfoDivider, this) as LcwView?
      ?: missingView(R.id.viewPaymentInfoDivider)

    // Arguments are positional and most share the type LcwTextView, so swapping two of them would
    // still compile and put text in the wrong view.
    paymentMethodBinding = PaymentMethodBinding(
      this,
      rvPaymentInfo,
      tvPelsaBex,
      tvCargoPrice,
      tvCargoPriceTitle,
      tvCashOnDeliveryPrice,
      tvCashOnDeliveryPriceTitle,
      tvCompleteReturnRefund,
      tvCompleteReturnRefundTitle,
      tvConsolidatedPaymentInfo,
      tvDiscount,
      tvDiscountTitle,
      tvGrandTotal,
      tvGrandTotalTitle,
      tvOrderDetailPaymentInfo,
      tvTotalPrice,
      tvTotalPriceTitle
    )
  }

  /**
   * Returns Nothing, so each elvis branch type-checks as the looked-up view type. The message
   * reports the resource name of the id rather than its integer.
   */
  private fun missingView(id: Int): Nothing {
    throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
  }
}
