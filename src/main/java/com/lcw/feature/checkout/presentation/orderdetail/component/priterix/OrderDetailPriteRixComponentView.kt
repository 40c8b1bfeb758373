/*
 * Inflates the digital card layout of an order detail screen, checks that seven text views exist,
 * and passes six of them, in a fixed order followed by the constant 4, into priteRixBinding.
 */
package com.lcw.feature.checkout.presentation.orderdetail.component.priterix

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.view.binding.OrderItemBinding
import views.ViewLookup

/**
 * Inflates its layout into itself and exposes the required text views through priteRixBinding.
 * Construction fails if any of them is absent.
 */
class OrderDetailPriteRixComponentView(
  context: Context, attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs, DEFAULT_VALUE) {

  /**
   * This is non-null and set only at the end of init, so it exists only once every lookup above
   * has passed.
   */
  val priteRixBinding: OrderItemBinding

  init {
    // Inflation must precede the lookups, which search this view's new children. Without it every
    // lookup would reach missingView.
    LayoutInflater.from(context).inflate(R.layout.view_order_detail_digital_card, this)

    val tvBuyerInfoTitle = ViewLookup.findViewByIdRecursive(R.id.tvBuyerInfoTitle, this) as LcwTextView?
      ?: missingView(R.id.tvBuyerInfoTitle)
    val tvPriteRixInfo = ViewLookup.findViewByIdRecursive(R.id.tvPriteRixInfo, this) as LcwTextView?
      ?: missingView(R.id.tvPriteRixInfo)
    val tvPriteRixInfoMail = ViewLookup.findViewByIdRecursive(R.id.tvPriteRixInfoMail, this) as LcwTextView?
      ?: missingView(R.id.tvPriteRixInfoMail)
    // Required in the layout, but not kept in the binding
    ViewLookup.findViewByIdRecursive(R.id.tvPriteRixInfoMailSend, this) as LcwTextView?
      ?: missingView(R.id.tvPriteRixInfoMailSend)
    val tvPriteRixInfoPhone = ViewLookup.findViewByIdRecursive(R.id.tvPriteRixInfoPhone, this) as LcwTextView?
      ?: missingView(R.id.tvPriteRixInfoPhone)
    val tvPriteRixInfoSend = ViewLookup.findViewByIdRecursive(R.id.tvPriteRixInfoSend, this) as LcwTextView?
      ?: missingView(R.id.tvPriteRixInfoSend)
    val tvSendInfo = ViewLookup.findViewByIdRecursive(R.id.tvSendInfo, this) as LcwTextView? ?: missingView(
      R.id.tvSendInfo
    )

    // Arguments are matched by position, so their order must follow OrderItemBinding's
    // constructor. The trailing 4 is passed through unchanged.
    priteRixBinding = OrderItemBinding(
      this,
      tvBuyerInfoTitle,
      tvPriteRixInfo,
      tvPriteRixInfoMail,
      tvPriteRixInfoPhone,
      tvPriteRixInfoSend,
      tvSendInfo,
      4
    )
  }

  private fun missingView(id: Int): Nothing {
    throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
  }

  companion object {
    /**
     * Passed as the third superclass constructor argument. Its value, 0, is the same literal the
     * sibling component views pass directly.
     */
    const val DEFAULT_VALUE = 0
  }
}
