/*
 * Inflates the order summary layout, confirms that its twelve required child views exist, and
 * packs eleven of them, with this view, into an OrderConfirmationBinding. If a view is absent, the
 * constructor throws a NullPointerException naming it. setupView later reads those views back from
 * the binding's slots and fills them from an OrderConfirmationSummaryUiModel. It hides each
 * message view whose text is empty and wires the order detail button to the OrderSummaryCallBack
 * with the order number. The binding is built once per instance, while setupView can run again to
 * refill the same views.
 */
package com.lcw.feature.checkout.presentation.orderconfirmation.component.ordersummary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.belrator.android.R
import app.view.binding.OrderConfirmationBinding
import views.ViewLookup
import androidx.core.view.isVisible
import app.codec2.DoubleParser
import com.lcw.feature.checkout.presentation.orderconfirmation.model.OrderConfirmationSummaryUiModel
import ordersummary.OrderSummaryCallBack

class OrderSummaryComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LcwConstraintLayout(context, attrs, 0) {

    /**
     * This is set once in init and is never left unset, because the constructor throws instead.
     */
    val binding: OrderConfirmationBinding

    init {
        // Inflation with this as root must come first, because every lookup below searches the
        // children it adds.
        LayoutInflater.from(context).inflate(R.layout.view_order_summary, this)
        binding = run {
            // Id of the view checked last, reported when it is missing
            var missingId = R.id.btnOrderDetail
            // Each step records its id in missingId before the lookup, and the nesting stops at
            // the first null. The id left behind is therefore that of the first absent view, in
            // this order.
            val orderDetailButton = ViewLookup.findChild(R.id.btnOrderDetail, this) as LcwButtonSecondary?
            if (orderDetailButton != null) {
                missingId = R.id.groupDeliveryType
                val deliveryTypeGroup = ViewLookup.findChild(R.id.groupDeliveryType, this) as Group?
                if (deliveryTypeGroup != null) {
                    missingId = R.id.orderSuccessLine
                    // The success line image is only checked for presence; it is not handed to the
                    // binding.
                    if (ViewLookup.findChild(R.id.orderSuccessLine, this) as LcwImageView? != null) {
                        missingId = R.id.rvDeliveryInfo
                        val deliveryInfoList = ViewLookup.findChild(R.id.rvDeliveryInfo, this) as LcwRecyclerView?
                        if (deliveryInfoList != null) {
                            missingId = R.id.rvPayment
                            val paymentList = ViewLookup.findChild(R.id.rvPayment, this) as LcwRecyclerView?
                            if (paymentList != null) {
                                missingId = R.id.tvBanner
                                val banner = ViewLookup.findChild(R.id.tvBanner, this) as LcwTextView?
                                if (banner != null) {
                                    missingId = R.id.tvDeliveryInfo
                                    // This lookup, and those for the order number and the two
                                    // titles, is cast to TextView?, so the layout may use any
                                    // TextView there. A view of another type would fail the cast
                                    // with a ClassCastException rather than count as missing.
                                    val deliveryInfo = ViewLookup.findChild(R.id.tvDeliveryInfo, this) as TextView?
                                    if (deliveryInfo != null) {
                                        missingId = R.id.tvOrderNumber
                                        val orderNumber = ViewLookup.findChild(R.id.tvOrderNumber, this) as TextView?
                                        if (orderNumber != null) {
                                            missingId = R.id.tvOrderNumberTitle
                                            val orderNumberTitle =
                                                ViewLookup.findChild(R.id.tvOrderNumberTitle, this) as TextView?
                                            if (orderNumberTitle != null) {
                                                missingId = R.id.tvOrderSummaryTitle
                                                val orderSummaryTitle =
                                                    ViewLookup.findChild(R.id.tvOrderSummaryTitle, this) as TextView?
                                                if (orderSummaryTitle != null) {
                                                    missingId = R.id.tvPaymentMessage
                                                    val paymentMessage =
                                                        ViewLookup.findChild(R.id.tvPaymentMessage, this) as LcwTextView?
                                                    if (paymentMessage != null) {
                                                        missingId = R.id.tvSaveMasterPass
                                                        val saveMasterPass =
                                                            ViewLookup.findChild(R.id.tvSaveMasterPass, this) as LcwTextView?
                                                        if (saveMasterPass != null) {
                                                            // The argument order fixes which binding slot holds
                                                            // which view. setupView relies on that order when it
                                                            // casts the slots back, so reordering here would
                                                            // break those casts.
                                                            return@run OrderConfirmationBinding(
                                                                this, orderDetailButton, deliveryTypeGroup,
                                                                deliveryInfoList, paymentList, banner, deliveryInfo,
                                                                orderNumber, orderNumberTitle, orderSummaryTitle,
                                                                paymentMessage, saveMasterPass
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // For example, with tvBanner absent the message names tvBanner, even if views checked
            // after it are also missing.
            val resourceName = resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * Fills the summary row: the titles, the order number, the info, payment and MasterPass
     * messages (each hidden when empty) and the order detail button, which opens the order by its number. [strings] holds the
     * screen's texts by resource id (OrderConfirmationAdapter hands the same map to every row).
     */
    @Suppress("UNUSED_PARAMETER")
    fun setupView(
        summaryUiModel: OrderConfirmationSummaryUiModel,
        orderSummaryCallBack: OrderSummaryCallBack,
        strings: Map<Int, String>
    ) {
        with(binding) {
            // Slots of the merged binding (variant 3), as the constructor above fills them
            DoubleParser.applyText(closeView as TextView, summaryUiModel.orderSummaryTitle)
            // Each slot is cast back to the view type it was given in the constructor before its
            // text is applied.
            DoubleParser.applyText(badgeView as TextView, summaryUiModel.orderNumberTitle)
            DoubleParser.applyText(actionView as TextView, summaryUiModel.orderNumber)
            DoubleParser.applyText(iconView as TextView, summaryUiModel.deliveryInfoTitle)
            // A message view is hidden when its text is empty and shown otherwise. isVisible =
            // false sets GONE, so the row keeps no space for it. The text is applied either way:
            // an empty infoMessage still reaches applyText while its view stays gone.
            titleText.isVisible = summaryUiModel.infoMessage.isNotEmpty()
            DoubleParser.applyText(titleText, summaryUiModel.infoMessage)
            subtitleText.isVisible = summaryUiModel.paymentMessage.isNotEmpty()
            DoubleParser.applyText(subtitleText, summaryUiModel.paymentMessage)
            priceText.isVisible = summaryUiModel.saveMasterPassMessage.isNotEmpty()
            DoubleParser.applyText(priceText, summaryUiModel.saveMasterPassMessage)
            // This slot must hold the order detail button; a view of another type there fails this
            // cast.
            val orderDetailButton = contentGroup as LcwButtonSecondary
            orderDetailButton.text = summaryUiModel.showOrderDetail
            // Each call replaces the previous listener. The lambda keeps this call's
            // summaryUiModel, so a tap reports the order number from the latest setupView.
            orderDetailButton.setOnClickListener {
                orderSummaryCallBack.onOrderDetailClick(summaryUiModel.orderNumber)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
