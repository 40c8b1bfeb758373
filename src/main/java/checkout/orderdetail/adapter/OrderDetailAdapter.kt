/*
 * Shows an order's detail screen as one RecyclerView list, where each item is one section of the
 * order: the info header, the address-change prompt, shipments, addresses, the receiver resend
 * panel, the payment summary, refunds, contracts and a back button. Each item's componentType
 * value is used as its view type. onCreateViewHolder inflates the matching layout and builds a
 * holder that carries the section's callback and the string provider. onBindViewHolder branches on
 * the holder's class and fills the section from the matching field of the item, so both methods
 * must agree on which view type produces which holder class. Sections that contain lists get a new
 * nested adapter on every bind, and the outer list changes only through ListAdapter.submitList.
 */
package checkout.orderdetail.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.adapter.MultiTypeAdapter
import app.view.binding.ReturnComponentBinding as ComponentBinding
import app.view.binding.EmptyItemBinding
import app.checkout.events.OrderShipmentViewHolder
import app.checkout.events.ShipmentActionListener
import orderdetail.OrderDetailAdapter as OrderShipmentAdapter
import app.parcel7.ComponentType
import app.checkout.adapter.CheckoutItemAdapter as ContractsAdapter
import app.diff2.DiffCallback
import app.priterix.PriteRixResendCallback
import app.priterix.PriteRixResendViewHolder
import ui.util.setDebouncedClickListener
import app.orderdetail.OrderDetailInfoCallBack as OrderDetailCallback
import app.orderdetail.OrderDetailInfoViewHolder
import app.orderdetail.address.OrderDetailAddressViewHolder
import app.orderdetail.back.OrderDetailBackViewHolder
import app.orderdetail.back.OrderDetailComeBackCallBack
import app.orderdetail.OrderDetailContractsCallBack as ContractsCallback
import checkout.ui.adapter.OrderDetailAdapter as OrderRefundAdapter
import app.refund.RefundViewHolder
import app.store2.StoreActionLambda as StringProvider
import app.ui.adapter2.ItemDiffCallback
import ui.callback.ActionListener
import ui.callback.OrderAddressChangeViewHolder
import app.ui.cards.CardViewHolder
import app.util8.formatPlaceholders
import app.util8.fromHtml
import checkout.orderdetail.paymentmethod.PaymentMethodViewHolder
import feature.orderdetail.OrderDetailContractsViewHolder
import com.lcw.feature.checkout.domain.model.orderdetail.OrderDetailComponentUiModel
import com.lcw.feature.checkout.presentation.orderdetail.component.address.OrderDetailAddressComponentView
import com.lcw.feature.checkout.presentation.orderdetail.component.back.OrderDetailBackComponentView
import com.lcw.feature.checkout.presentation.orderdetail.component.changeaddress.OrderDetailChangeAddressComponentView
import com.lcw.feature.checkout.presentation.orderdetail.component.contract.OrderDetailContractsComponentView
import com.lcw.feature.checkout.presentation.orderdetail.component.detailinfo.OrderDetailInfoComponentView
import com.lcw.feature.checkout.presentation.orderdetail.component.priterix.OrderDetailPriteRixComponentView
import com.lcw.feature.checkout.presentation.orderdetail.component.paymentinfo.OrderDetailPaymentMethodComponentView
import com.lcw.feature.checkout.presentation.orderdetail.component.refund.OrderDetailRefundComponentView
import com.lcw.feature.checkout.presentation.orderdetail.component.shipment.OrderShipmentDetailComponentView
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R

/**
 * Each constructor callback is handed only to the holders of one view type: addressChangeCallback
 * goes to type 2, backCallback to 8, detailCallback to 1, shipmentCallback to 3,
 * priteRixResendCallback to 5 and contractsCallback to 11. resourceProvider goes to every created
 * holder except the contracts holder and the fallback holder.
 */
class OrderDetailAdapter(
    val addressChangeCallback: ActionListener,
    val backCallback: OrderDetailComeBackCallBack,
    val detailCallback: OrderDetailCallback,
    val shipmentCallback: ShipmentActionListener,
    val priteRixResendCallback: PriteRixResendCallback,
    val contractsCallback: ContractsCallback,
    val resourceProvider: StringProvider,

    ) : ListAdapter<OrderDetailComponentUiModel, RecyclerView.ViewHolder>(ItemDiffCallback(25)) {

    /**
     * The section's componentType value becomes the RecyclerView view type, and onCreateViewHolder
     * switches on that same number. A new section kind therefore needs a value here, a branch
     * there and a matching holder branch in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).componentType.value
    }

    /**
     * Binding depends on the holder's runtime class, not on the view type number. Holders from the
     * fallback branch of onCreateViewHolder match no case here and are left unbound. Every branch
     * reads the section-specific field of the item at this position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OrderDetailInfoViewHolder -> {
                // Only the info field of the item is read. Other fields of the same item are
                // ignored for this section.
                val orderInfo = getItem(position).info

                with(holder.binding.root as OrderDetailInfoComponentView) {
                    val infoView = this
                    // Wraps the holder's provider so that it returns a String for a resource id.
                    // The cast throws ClassCastException if the provider returns anything else.
                    // The same lambda is passed to onCopyClick so the callback can resolve text
                    // itself.
                    val getString = { id: Int -> holder.stringProvider(id) as String }
                    val callback = holder.callback
                    with(detailInfoBinding) {
                        val consolidatedOrderInfo = orderInfo.consolidatedOrder
                        // Every label below is built by inserting a resource string into the
                        // wordWithColon pattern through formatPlaceholders, so all labels share
                        // one format.
                        orderDate.text = orderInfo.orderDateStr
                        (orderNumberLabel as LcwTextView).text =
                            getString(R.string.wordWithColon).formatPlaceholders(getString(R.string.orderNumber))
                        orderNumber.text = orderInfo.orderNumber
                        (orderSummaryLabel as LcwTextView).text =
                            getString(R.string.wordWithColon).formatPlaceholders(getString(R.string.orderSummary))
                        (orderSummary as LcwTextView).text = orderInfo.orderSummary

                        // The prefix is kept in its own variable because its length is needed
                        // later to find where the first message starts inside the joined text.
                        val shipmentStatePrefix =
                            getString(R.string.wordWithColon).formatPlaceholders(getString(R.string.orderDetail))

                        // Joins each message's text with ", " and puts the prefix and one space in
                        // front. For example, a 13-character prefix with messages "Shipped" and
                        // "Delivered" gives 13 + 1 + 7 + 2 + 9 = 32 characters.
                        shipmentState.text = orderInfo.orderDetailMessages.joinToString(
                            ", ",
                            "$shipmentStatePrefix ",
                            transform = { model ->
                                model.text
                            }
                        ).run {
                            // Spans can only be attached to a SpannableString, so the joined plain
                            // text is wrapped before styling.
                            val spannableString = SpannableString(this)
                            // +1 skips the space after the prefix, +2 skips each ", " separator
                            var startIndex = shipmentStatePrefix.length + 1

                            // Walks the messages in the same order as joinToString, so each
                            // computed range covers exactly that message's text. In the example,
                            // "Shipped" gets the range 14 to 21 and "Delivered" gets 23 to 32.
                            orderInfo.orderDetailMessages.forEach {
                                // The end index is exclusive, which matches
                                // SPAN_EXCLUSIVE_EXCLUSIVE and the string's own length in the
                                // example, where the last range ends at 32.
                                val endIndex = startIndex + it.text.length

                                // Color.parseColor throws IllegalArgumentException for a color
                                // string it cannot parse. When that happens, the catch skips both
                                // the color span and the bold span for that one message, and the
                                // remaining messages are still styled.
                                try {
                                    // A null colorCode adds no color span, but the message is
                                    // still made bold by the next span.
                                    it.colorCode?.let { colorCode ->
                                        spannableString.setSpan(
                                            ForegroundColorSpan(Color.parseColor(colorCode)),
                                            startIndex,
                                            endIndex,
                                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                        )
                                    }

                                    // Every message range is made bold, whether or not it has a
                                    // color.
                                    spannableString.setSpan(
                                        StyleSpan(android.graphics.Typeface.BOLD),
                                        startIndex,
                                        endIndex,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                } catch (_: IllegalArgumentException) {
                                }

                                // This line is outside the try, so the next start index moves
                                // forward even when styling of the current message failed. Without
                                // that, every later range would be shifted.
                                startIndex = endIndex + 2
                            }

                            // The styled string is the value of run, so it becomes shipmentState's
                            // text.
                            spannableString
                        }

                        (totalLabel as LcwTextView).text =
                            getString(R.string.wordWithColon).formatPlaceholders(getString(R.string.total))
                        (totalPrice as LcwTextView).text = orderInfo.totalOrderPriceStr

                        // The consolidated message is shown only when it is non-null and
                        // non-empty. A null consolidatedOrder therefore hides it.
                        consolidatedMessage.isVisible =
                            consolidatedOrderInfo?.message.isNullOrEmpty().not()

                        // fromHtml is called only through the safe call, so a null message sets
                        // the text to null instead of parsing anything.
                        consolidatedMessage.text =
                            consolidatedOrderInfo?.message?.fromHtml()

                        consolidatedShippingLabel.text =
                            getString(R.string.wordWithColon)
                                .formatPlaceholders(
                                    getString(R.string.consolidatedShippingNumber)
                                )

                        // Can be null when there is no consolidated order. Whether the whole block
                        // shows is decided separately, from consolidatedOrderNumber below.
                        consolidatedShipmentNumber.text =
                            consolidatedOrderInfo?.consolidatedShipmentNumber

                        (consolidatedContainer as LcwLinearLayout).isVisible =
                            consolidatedOrderInfo?.consolidatedOrderNumber.isNullOrEmpty()
                                .not()

                        (copyOrderNumberButton as LcwImageView).setDebouncedClickListener(600L) {
                            // Uses the order number captured when this item was bound, and passes
                            // infoView and getString so the callback can act on this view and
                            // resolve strings. 600L is the value handed to the debounced click
                            // helper.
                            callback.onCopyClick(infoView, orderInfo.orderNumber, getString)
                        }

                        (copyShipmentNumberButton as LcwImageView).setDebouncedClickListener(600L) {
                            // Passes the consolidated shipment number as-is, so the callback can
                            // receive null when the order is not consolidated.
                            callback.onCopyClick(
                                infoView,
                                orderInfo.consolidatedOrder?.consolidatedShipmentNumber,
                                getString
                            )
                        }
                    }
                }
            }

            is OrderAddressChangeViewHolder -> {
                // changeAddress is compared to fixed strings below to pick which edit label to
                // show.
                val addressChangeModel = getItem(position).changeAddress

                // Every address-change item gets the same instruction text. Only the edit label
                // depends on the value.
                with(holder.component.root as OrderDetailChangeAddressComponentView) {
                    val contentTextView = changeAddressBinding.contentView as LcwTextView
                    val editTextView = changeAddressBinding.extraView as LcwTextView
                    contentTextView.text = (holder.stringProvider(R.string.addressChangeInstruction) as String)
                    // For any value other than the three known ones, the edit label is not set. A
                    // recycled view then keeps the text from its previous bind, or the layout's
                    // default.
                    when (addressChangeModel) {
                        "SHIPPING_CHANGEABLE" -> {
                            editTextView.text = (holder.stringProvider(R.string.editShippingAddress) as String)
                        }

                        "BILLING_CHANGEABLE" -> {
                            editTextView.text = (holder.stringProvider(R.string.editBillingAddress) as String)
                        }

                        "ORDER_CHANGEABLE" -> {
                            editTextView.text = (holder.stringProvider(R.string.editOrderAddress) as String)
                        }

                        else -> {

                        }

                    }

                    // The click listener is attached whatever the value is. The callback gets no
                    // argument, so it cannot tell which of the three cases was shown.
                    editTextView.setDebouncedClickListener(600L) {
                        holder.orderAddressChangeCallBack.onAction()
                    }
                }
            }

            is OrderShipmentViewHolder -> {
                // The shipment list from this item is handed whole to a nested adapter instead of
                // being laid out here.
                val shipmentStateItems = getItem(position).shipmentDetails

                with(holder.component.root as OrderShipmentDetailComponentView) {
                    with(shipmentBinding) {
                        // A new nested adapter is created on every bind and replaces the previous
                        // one. Its diffing therefore starts from an empty list each time instead
                        // of from the last bound list.
                        val shipmentPackageAdapter =
                            OrderShipmentAdapter(holder.callBack, holder.stringProvider, 2)

                        (recyclerView as LcwRecyclerView).adapter = shipmentPackageAdapter

                        // submitList is called after the adapter is attached to the RecyclerView,
                        // so the nested rows appear once the list has been processed.
                        shipmentPackageAdapter.submitList(shipmentStateItems)
                    }
                }
            }

            is OrderDetailAddressViewHolder -> {
                // Holds both the shipping and billing addresses, and whether the billing address
                // can be chosen separately.
                val orderAddres = getItem(position).recipientDetail

                with(holder.binding.root as OrderDetailAddressComponentView) {
                    val billingAddressInfo = orderAddres.billingAddress
                    val shippingAddressInfo = orderAddres.shippingAddress
                    // The addresses count as the same when their customerAddressId values are
                    // equal. Other fields, such as names or phone numbers, are not compared.
                    val isSame =
                        shippingAddressInfo.customerAddressId == billingAddressInfo.customerAddressId

                    // This binding's view names do not describe what they show. Shipping data goes
                    // into one group of views and billing data into another, and the assignments
                    // below are the only guide to which view shows what.
                    with(addressBinding) {

                        consolidatedShipmentNumber.text =
                            (holder.stringProvider(R.string.addressInfo) as String)
                        (copyOrderNumberButton as LcwTextView).text =
                            (holder.stringProvider(R.string.deliveryAddress) as String)

                        (copyOrderNumberButton as LcwTextView).isVisible = isSame.not()

                        (totalPrice as LcwTextView).text =
                            "${shippingAddressInfo.firstName} ${shippingAddressInfo.lastName}"
                        // Shipping name, street address and phone are written into this group of
                        // views.
                        consolidatedShippingLabel.text = shippingAddressInfo.address
                        (totalLabel as LcwTextView).text = shippingAddressInfo.phoneNumber

                        (orderSummaryLabel as LcwTextView).isVisible = orderAddres.isBillingAddressSelectable

                        (orderSummaryLabel as LcwTextView).text =
                            (holder.stringProvider(R.string.sameShippingAndBillingInfo) as String)

                        // Builds the locality line from neighborhood, county and city, dropping
                        // blank parts. For example, a blank neighborhood, county "A" and city "B"
                        // give "A / B", and all three blank give an empty string.
                        consolidatedMessage.text = arrayListOf(
                            shippingAddressInfo.neighborhoodName,
                            shippingAddressInfo.countyName,
                            shippingAddressInfo.cityName
                        ).filterNot { it.isBlank() }
                            .joinToString(" / ")

                        (orderSummary as LcwTextView).text = (holder.stringProvider(R.string.billingAddress) as String)
                        // Billing name, address, phone and locality are always filled, even when
                        // isSame hides their views, so the text is ready if a later bind shows
                        // them.
                        orderNumber.text =
                            "${billingAddressInfo.firstName} ${billingAddressInfo.lastName}"
                        orderDate.text = billingAddressInfo.address
                        (orderNumberLabel as LcwTextView).text = billingAddressInfo.phoneNumber
                        // Uses the same blank-dropping join as the shipping locality.
                        shipmentState.text = arrayListOf(
                            billingAddressInfo.neighborhoodName,
                            billingAddressInfo.countyName,
                            billingAddressInfo.cityName
                        ).filterNot { it.isBlank() }
                            .joinToString(" / ")

                        (consolidatedContainer as LcwView).isVisible = isSame.not()
                        (copyShipmentNumberButton as LcwLinearLayout).isVisible = isSame.not()
                    }
                }
            }

            is PriteRixResendViewHolder -> {
                // buyerInfo supplies the receiver's phone, email and the two resend flags used
                // below.
                val addressInfo = getItem(position).buyerInfo

                with(holder.binding.root as OrderDetailPriteRixComponentView) {
                    with(priteRixBinding) {
                        // titleView is given the resend-edit text and is the only view here with a
                        // click listener. Its visibility comes from isActiveReSend.
                        val titleTextView = titleView as LcwTextView
                        (selectIconView as LcwTextView).text =
                            (holder.stringProvider(R.string.receiverInformation) as String)
                        (shippingTimeView as LcwTextView).isVisible =
                            addressInfo.phoneNumber.isNotEmpty()
                        (shippingTimeView as LcwTextView).text = addressInfo.phoneNumber
                        (descriptionView as LcwTextView).text = addressInfo.email

                        // The label is set even when the view is hidden, so it is ready if a later
                        // bind makes it visible.
                        titleTextView.text =
                            (holder.stringProvider(R.string.editPriteRixReceiverInformation) as String)

                        // isActiveReSend controls whether the resend action can be seen. A
                        // separate flag, isReSendCompleted, controls the completion view below.
                        titleTextView.isVisible = addressInfo.isActiveReSend

                        (dateAreaView as LcwTextView).text =
                            (holder.stringProvider(R.string.priteRixResendInfoMessage) as String)

                        (shippingTimeTitleView as LcwTextView).isVisible = addressInfo.isReSendCompleted

                        // This listener uses a plain setOnClickListener, unlike the other click
                        // handlers in this adapter, which go through setDebouncedClickListener.
                        titleTextView.setOnClickListener {
                            holder.priteRixResendCallBack.resendClick()
                        }
                    }
                }
            }

            is PaymentMethodViewHolder -> {
                // paymentDetail provides formatted price strings. An empty string marks an
                // optional row as absent.
                val paymentInfo = getItem(position).paymentDetail

                with(holder.binding.root as OrderDetailPaymentMethodComponentView) {
                    // discount, refundedAmount and the warning are read once because each one sets
                    // both text and visibility below.
                    val discount = paymentInfo.discountStr
                    val refundedAmount = paymentInfo.refundedAmountStr
                    // When empty, the warning view is hidden further down.
                    val paymentWarningMessage = paymentInfo.paymentWarningMessage

                    with(paymentMethodBinding) {
                        (tvOrderDetailPaymentInfo as LcwTextView).text =
                            (holder.stringProvider(R.string.paymentInfo) as String)
                        (tvTotalPriceTitle as LcwTextView).text = (holder.stringProvider(R.string.total) as String)
                        (tvTotalPrice as LcwTextView).text = paymentInfo.priceStr
                        (tvTotalPrice as LcwTextView).contentDescription = paymentInfo.priceStr
                        // The shipping price row is always shown. Its value is also used as the
                        // content description, as it is for the other amounts.
                        tvCargoPriceTitle.text =
                            (holder.stringProvider(R.string.shippingPrice) as String)
                        tvCargoPrice.text =
                            paymentInfo.shippingPriceStr
                        tvCargoPrice.contentDescription =
                            paymentInfo.shippingPriceStr

                        // The cash-on-delivery title and value are shown or hidden together, based
                        // only on whether additionalFeePriceStr is empty.
                        tvCashOnDeliveryPriceTitle.text =
                            (holder.stringProvider(R.string.cashOnDeliveryPriceTitle) as String)
                        tvCashOnDeliveryPrice.text =
                            paymentInfo.additionalFeePriceStr
                        tvCashOnDeliveryPrice.contentDescription =
                            paymentInfo.additionalFeePriceStr
                        // Checking the same value for both views keeps the title and amount from
                        // showing separately.
                        tvCashOnDeliveryPriceTitle.isVisible = paymentInfo.additionalFeePriceStr.isNotEmpty()
                        tvCashOnDeliveryPrice.isVisible = paymentInfo.additionalFeePriceStr.isNotEmpty()

                        (tvDiscountTitle as LcwTextView).text =
                            (holder.stringProvider(R.string.discount) as String)
                        (tvDiscount as LcwTextView).text = discount
                        (tvDiscount as LcwTextView).contentDescription = discount

                        (tvDiscountTitle as LcwTextView).isVisible = discount.isNotEmpty()
                        (tvDiscount as LcwTextView).isVisible = discount.isNotEmpty()

                        (tvCompleteReturnRefundTitle as LcwTextView).text =
                            (holder.stringProvider(R.string.returnTotal) as String)
                        (tvCompleteReturnRefund as LcwTextView).text = refundedAmount
                        (tvCompleteReturnRefund as LcwTextView).contentDescription = refundedAmount

                        (tvCompleteReturnRefundTitle as LcwTextView).isVisible = refundedAmount.isNotEmpty()
                        (tvCompleteReturnRefund as LcwTextView).isVisible = refundedAmount.isNotEmpty()

                        (tvGrandTotalTitle as LcwTextView).text =
                            (holder.stringProvider(R.string.generalTotalTitle) as String)
                        (tvGrandTotal as LcwTextView).text =
                            paymentInfo.totalPriceStr

                        (tvConsolidatedPaymentInfo as LcwTextView).text =
                            (holder.stringProvider(R.string.consolidatedPaymentInfo) as String)

                        (tvConsolidatedPaymentInfo as LcwTextView).isVisible =
                            paymentInfo.isConsolidatedOrderNumber

                        // The payment warning message is shown in this view.
                        tvPelsaBex.text = paymentWarningMessage

                        // The view is hidden when the warning is empty, so no blank line is left
                        // in the summary.
                        tvPelsaBex.isVisible = paymentWarningMessage.isNotEmpty()

                        // A new nested adapter is built on every bind for the list of payment
                        // methods. It receives the holder's string provider.
                        val paymentMethodsAdapter = MultiTypeAdapter(6, holder.stringProvider)
                        (rvPaymentInfo as LcwRecyclerView).adapter = paymentMethodsAdapter
                        // The list is submitted after the adapter is attached, as in the other
                        // nested lists.
                        paymentMethodsAdapter.submitList(paymentInfo.orderPaymentMethods)
                    }
                }
            }

            is RefundViewHolder -> {
                // refundDetail wraps the refund rows, and only its orderRefundList is submitted
                // below.
                val orderRefundList = getItem(position).refundDetail

                // The header text comes from resources, and the rows come from a new nested
                // adapter.
                with(holder.binding.root as OrderDetailRefundComponentView) {
                    with(refundBinding) {
                        (extraView as LcwTextView).text = (holder.stringProvider(R.string.refundInfo) as String)

                        // Both diff checks use equality. An item whose content changes is
                        // therefore not treated as the same item, and the nested list replaces it
                        // with a removal and an insertion instead of rebinding it in place.
                        val refundAdapter = OrderRefundAdapter(
                            DiffCallback(
                                { oldItem, newItem -> oldItem == newItem },
                                { oldItem, newItem -> oldItem == newItem }
                            ),
                            7
                        )
                        (contentView as LcwRecyclerView).adapter = refundAdapter
                        // A new adapter is created per bind, so this list is diffed against an
                        // empty one each time.
                        refundAdapter.submitList(orderRefundList.orderRefundList)
                    }
                }
            }

            is OrderDetailContractsViewHolder -> {
                // contractsDetail supplies both the header title and the rows.
                val contractsDetail = getItem(position).contractsDetail

                // Unlike the other sections, this header comes from the model rather than from the
                // string provider.
                with(holder.binding.root as OrderDetailContractsComponentView) {
                    with(contractsBinding) {
                        (extraView as LcwTextView).text = contractsDetail.headerTitle

                        // The nested adapter gets the holder's contracts callback, so clicks on
                        // rows go to the contractsCallback given to this adapter.
                        val contractsAdapter = ContractsAdapter(holder.orderDetailContractsCallBack)
                        (contentView as LcwRecyclerView).adapter = contractsAdapter
                        // The rows are submitted after the adapter is attached.
                        contractsAdapter.submitList(contractsDetail.items)
                    }
                }
            }

            is OrderDetailBackViewHolder -> {

                // The back section reads nothing from the item. Only the label and click handler
                // are set.
                with(holder.component.root as OrderDetailBackComponentView) {
                    with(backBinding) {
                        (extraView as LcwButtonSecondary).text = (holder.stringProvider(R.string.turnBack) as String)
                        (extraView as LcwButtonSecondary).apply {
                            // Turns off any all-caps transform the button style would apply, so
                            // the resource string appears with its own casing.
                            setAllCaps(false)
                            // The click goes to the back callback through the debounced click
                            // helper, with the same 600L value as the other buttons.
                            this.setDebouncedClickListener(600L) {
                                holder.orderDetailComeBackCallBack.onBackClick()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * viewType is the componentType value returned by getItemViewType. Each branch inflates one
     * layout and casts its root to a specific component view, so a layout whose root is a
     * different class throws ClassCastException here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val componentType = ComponentType.ORDER_DETAIL_INFO

        // Recognised types are 1 to 8 and 11. Any other number, including 9 and 10, falls through
        // to the empty fallback holder.
        return when (viewType) {
            // Type 1 builds the info header holder, which gets detailCallback for the copy buttons
            // and resourceProvider for the labels.
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_detail_info, parent, false)
                    ?: throw NullPointerException("rootView")
                val binding = ComponentBinding(24, view as OrderDetailInfoComponentView)

                return OrderDetailInfoViewHolder(
                    binding,
                    detailCallback,
                    resourceProvider
                )
            }

            // Type 2 builds the address-change holder, which gets addressChangeCallback for the
            // edit action.
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_detail_change_address, parent, false)
                    ?: throw NullPointerException("rootView")
                val binding = ComponentBinding(21, view as OrderDetailChangeAddressComponentView)

                return OrderAddressChangeViewHolder(
                    binding,
                    addressChangeCallback,
                    resourceProvider
                )
            }

            // Type 3 builds the shipment holder. shipmentCallback is passed on to the nested
            // shipment adapter.
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_shipment_detail, parent, false)
                    ?: throw NullPointerException("rootView")
                val binding = ComponentBinding(27, view as OrderShipmentDetailComponentView)

                return OrderShipmentViewHolder(
                    binding,
                    shipmentCallback,
                    resourceProvider
                )
            }

            // Type 4 builds the address holder. It needs only resourceProvider because it has no
            // click actions.
            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_detail_address, parent, false)
                    ?: throw NullPointerException("rootView")
                val binding = ComponentBinding(19, view as OrderDetailAddressComponentView)

                return OrderDetailAddressViewHolder(binding, resourceProvider)
            }

            // Type 5 builds the receiver resend holder. Its arguments come in a different order
            // from the other holders: provider first, then callback.
            5 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_detail_digital_card, parent, false)
                    ?: throw NullPointerException("rootView")
                val binding = ComponentBinding(23, view as OrderDetailPriteRixComponentView)

                return PriteRixResendViewHolder(
                    binding,
                    resourceProvider,
                    priteRixResendCallback
                )
            }

            // Type 6 builds the payment holder. It needs no callback because its nested list gets
            // only the string provider.
            6 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_detail_payment_method, parent, false)
                    ?: throw NullPointerException("rootView")
                val binding =
                    ComponentBinding(25, view as OrderDetailPaymentMethodComponentView)

                return PaymentMethodViewHolder(binding, resourceProvider)
            }

            // Type 7 builds the refund holder. It uses only resourceProvider for the header text.
            7 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_detail_refund_component, parent, false)
                    ?: throw NullPointerException("rootView")
                val binding = ComponentBinding(26, view as OrderDetailRefundComponentView)

                return RefundViewHolder(binding, resourceProvider)
            }

            // Type 8 builds the back-button holder, which gets backCallback for the click.
            8 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_detail_back, parent, false)
                    ?: throw NullPointerException("rootView")
                val binding = ComponentBinding(20, view as OrderDetailBackComponentView)

                return OrderDetailBackViewHolder(binding, backCallback, resourceProvider)
            }

            // Type 11 builds the contracts holder. It gets contractsCallback but not
            // resourceProvider, because its header text comes from the model.
            11 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_detail_contracts_detail, parent, false)
                    ?: throw NullPointerException("rootView")
                val binding = ComponentBinding(22, view as OrderDetailContractsComponentView)

                return OrderDetailContractsViewHolder(binding, contractsCallback)
            }

            else -> {
                // The fallback holder shows an empty item. onBindViewHolder has no branch for
                // CardViewHolder, so unknown section types take up a row but show nothing.
                return CardViewHolder(EmptyItemBinding.inflate(LayoutInflater.from(parent.context), parent).rootView)
            }
        }
    }

}
