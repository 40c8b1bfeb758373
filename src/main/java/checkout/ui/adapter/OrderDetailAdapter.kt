/*
 * Fills RecyclerView rows for order status, product image, refund, summary, payment message,
 * attention, suggestion, shipment-state and badge models. The kind of row is fixed for each
 * adapter instance by the constructor's viewType, not chosen per item. onCreateViewHolder inflates
 * the layout for that kind, checks that its required child views exist and wraps them in a binding
 * and view holder. onBindViewHolder then casts the item at each position to the matching model and
 * writes it into those views. The refund kind (7) nests a second instance of this adapter with
 * kind 8 for its method list, and the shipment kind (9) hands the adapter to its holder so each
 * row can read the row before it.
 */
package checkout.ui.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import badge.BadgeType
import app.binding.ComponentBinding
import app.binding.ItemRuleBinding
import app.cardholder.CardViewHolder
import app.checkout.basket.SuggestionViewHolder
import app.checkout.basket.SummaryViewHolder
import ordersummary.OrderSummaryMessage
import app.checkout.payment.PaymentMessageViewHolder
import app.checkout.paymentcomplete.AttentionViewHolder
import app.checkout.refund.RefundMethodViewHolder
import app.checkout.refund.RefundViewHolder
import app.checkout.returnrefund.ReturnRefundViewHolder
import app.checkout.shipment.ShipmentViewHolder
import app.diff2.DiffCallback
import app.image6.loadImage
import textutil.fromHtml
import app.text.spans.SpanUtils.applyLinkSpan
import app.view.binding.BannerBinding
import app.view.binding.ConstraintTextBinding
import app.view.binding.RecyclerSectionBinding
import app.view.binding.StoreComponentBinding
import extensions.findChildViewById
import com.lcw.feature.checkout.domain.model.basket.ShoppingCartSuggestionUiModel
import com.lcw.feature.checkout.domain.model.basket.ordersummary.DetailSummaryItemUiModel
import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.AttentionUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.OrderRefundUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.RefundMethodUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentStateTypeUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.completereturn.ReturnRefundUiModel
import com.lcw.feature.checkout.domain.model.orderlist.OrderProductUiModel
import com.lcw.feature.checkout.domain.model.orderlist.StatusMessageUiModel
import com.lcw.feature.product.domain.model.productDetail.model.BadgesUiModel
import com.lcw.uicomponent.extensions.SpannableTextUiModel
import com.lcw.widget.LcwCardView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView
import com.lcw.widget.LcwView
import com.belrator.android.R

// Shared list adapter; viewType selects which item layout is created and bound.
class OrderDetailAdapter(diffCallback: DiffUtil.ItemCallback<Any>, val viewType: Int) :
    ListAdapter<Any, ViewHolder>(diffCallback) {

    /**
     * The no-argument form compares items by equality for both the item check and the content
     * check, and uses kind 10. Kind 10 has no branch of its own, so it falls to the badge layout
     * and binding in both methods.
     */
    constructor() : this(
        DiffCallback(
            { oldItem, newItem -> oldItem == newItem },
            { oldItem, newItem -> oldItem == newItem },
        ),
        10,
    )

    /**
     * Each branch casts the item at this position and the holder to the types for this adapter's
     * kind. A list holding another model type, or a holder of another class, fails with
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Branches on the adapter-wide kind, not on a per-item type, so every position in one
        // instance is bound the same way.
        when (viewType) {
            1 -> {
                val orderView = getItem(position) as StatusMessageUiModel
                holder as OrderStatusViewHolder
                holder.binding.run {
                    // An empty icon URL hides the image, so a recycled row never keeps the
                    // previous row's icon visible. textColorCode is parsed with Color.parseColor,
                    // which throws IllegalArgumentException for a string it cannot parse.
                    if (orderView.iconUrl.isNotEmpty()) {
                        (contentView as LcwImageView).loadImage(orderView.iconUrl)
                        contentView.isVisible = true
                    } else contentView.isVisible = false
                    (extraView as LcwTextView).text = orderView.text
                    (extraView as LcwTextView).setTextColor(Color.parseColor(orderView.textColorCode))
                }
            }

            0 -> {
                // Only the product image URL is taken from the model for this kind.
                val orderView = getItem(position) as OrderProductUiModel
                ((holder as OrderImageViewHolder).binding.contentView as LcwImageView).loadImage(orderView.productImageUrl)
            }

            2 -> {
                val view = getItem(position) as ReturnRefundUiModel
                holder as ReturnRefundViewHolder
                // The safe call gives null when refundAmountDescription is null, and setting null
                // text leaves the view showing nothing.
                holder.binding.contentView.text =
                    view.refundAmountDescription?.fromHtml()
            }

            7 -> {
                val view = getItem(position) as OrderRefundUiModel
                with((holder as RefundViewHolder).binding) {
                    headerText.text = view.orderRefundTitle
                    // A fresh child adapter of kind 8 is created and attached on every bind. The
                    // nested list therefore starts from the methods submitted here rather than
                    // diffing against the list of whatever row this holder showed before.
                    val refundAdapter = OrderDetailAdapter(
                        DiffCallback(
                            { oldItem, newItem -> oldItem == newItem },
                            { oldItem, newItem -> oldItem == newItem },
                        ), 8
                    )
                    itemList.adapter = refundAdapter
                    // On a fresh adapter, submitList inserts the whole method list.
                    refundAdapter.submitList(view.orderRefundMethodList)
                }
            }

            8 -> {
                val view = getItem(position) as RefundMethodUiModel
                with((holder as RefundMethodViewHolder).binding) {
                    (extraView as LcwTextView).text = view.methodName
                    (contentView as LcwTextView).text = view.amountStr
                }
            }

            3 -> {
                // currentList[position] reads the same item that getItem would. Both the title and
                // the value are parsed as HTML.
                val view = currentList[position] as DetailSummaryItemUiModel
                (holder as SummaryViewHolder).binding.run {
                    contentView.text =
                        view.detailTitle.fromHtml()
                    extraView.text =
                        view.detailValue.fromHtml()
                }
            }

            6 -> {
                val view = getItem(position) as AttentionUiModel
                val clickableInfoMessage = view.clickableInfoMessage
                with((holder as AttentionViewHolder).binding) {
                    // The title view is shown only for a non-blank title, and its text and
                    // description are set only in that case. A hidden title keeps whatever text it
                    // last held.
                    extraView.isVisible = view.title.isNotBlank()
                    if (extraView.isVisible) {
                        extraView.contentDescription = view.title.fromHtml()
                        (extraView as TextView).text = view.title.fromHtml()
                    }
                    // The whole message becomes the content description. applyLinkSpan receives
                    // clickableText as the part of wholeText to style, and the click action passed
                    // to it is an empty lambda.
                    contentView.contentDescription = clickableInfoMessage.wholeText.fromHtml()
                    (contentView as TextView).applyLinkSpan(
                        SpannableTextUiModel(
                            text = clickableInfoMessage.wholeText,
                            textColor = R.color.lcwNewBlack,
                            spannableText =
                            clickableInfoMessage.clickableText,
                        )
                    ) {}
                }
            }

            5 -> {
                // The key and value of the summary message go into the two text views as plain
                // text, without HTML parsing.
                val summaryMessage = getItem(position) as OrderSummaryMessage
                with((holder as PaymentMessageViewHolder).binding) {
                    (contentView as TextView).text = summaryMessage.key
                    (extraView as TextView).text = summaryMessage.value
                }
            }

            4 -> {
                val view = getItem(position) as ShoppingCartSuggestionUiModel
                with((holder as SuggestionViewHolder).binding) {
                    // The same HTML message goes into both text views, and the type decides which
                    // one is shown. For example, "CARGO_FREE" shows contentView and hides
                    // extraView. Any type other than the two listed leaves both visibilities as
                    // the recycled holder last had them.
                    extraView.text = view.message.fromHtml()
                    contentView.text = view.message.fromHtml()
                    when (view.type) {
                        "CARGO_FREE" -> {
                            contentView.isVisible = true
                            extraView.isVisible = false
                        }

                        "SELLER_SUGGESTION" -> {
                            extraView.isVisible = true
                            contentView.isVisible = false
                        }

                        else -> {}
                    }
                }
            }

            9 -> {
                val view = getItem(position) as ShipmentStateTypeUiModel
                // The holder carries the adapter that created it; it is used below to read the
                // previous item and the item count.
                val adapter = (holder as ShipmentViewHolder).adapter
                val color = view.colorCode
                with(holder.binding) {
                    rootGroup.run {
                        // Two dotted-line drawables are loaded. start takes the item's own color
                        // when active and gray when not; startLine always takes the item's color.
                        val start =
                            context.getDrawable(R.drawable.dotted_line)!!
                        val startLine =
                            context.getDrawable(R.drawable.dotted_line)!!
                        // For an inactive item, the gray resource color is masked to its low 24
                        // bits and formatted with "#%06X" into a string parseColor accepts. For
                        // example, a color int 0xFF9E9E9E becomes "#9E9E9E", dropping the alpha.
                        start.setTint(
                            Color.parseColor(
                                if (view.isActive) {
                                    color
                                } else String.format(
                                    "#%06X",
                                    (0xFFFFFF and context.getColor(R.color.lcwNewGray)),
                                )
                            )
                        )
                        // colorCode is parsed here whatever isActive is, so it must be a valid
                        // color string even for inactive items.
                        startLine.setTint(Color.parseColor(color))
                        // The footer line joins this row to the one before it. If the previous
                        // item is active, it uses startLine in this item's color; otherwise it
                        // uses start. For example, with [active, inactive], row 1 gets a footer in
                        // its own color even though it is inactive. The check position > 0 keeps
                        // index -1 from being read.
                        val backgroundEnd =
                            if (holder.bindingAdapterPosition > 0 && (adapter.currentList[holder.bindingAdapterPosition - 1] as ShipmentStateTypeUiModel).isActive) startLine else start
                        // On the final row the header line is hidden, and on row 0 the footer line
                        // is hidden. A one-item list therefore shows neither line.
                        val last =
                            holder.bindingAdapterPosition == adapter.itemCount - 1
                        val first = holder.bindingAdapterPosition == 0
                        // The status text uses the item's color when the item is active and the
                        // gray resource otherwise, matching the tint rule of start.
                        val colorTint =
                            if (!view.isActive) context.getColor(R.color.lcwNewGray) else Color.parseColor(
                                color
                            )
                        (secondView as LcwTextView).setTextColor(colorTint)
                        (secondView as LcwTextView).text = view.text
                        (firstView as LcwImageView).loadImage(view.iconUrl)

                        headerView.isVisible = !last
                        footerView.isVisible = !first

                        headerView.background = start
                        footerView.background = backgroundEnd
                    }
                }
            }

            else -> {
                // Badge rows, used for kind 10 and any kind not listed above. LAST_X_PRODUCTS
                // shows the badge text, and every other type loads imageUrl into the image view.
                val view = getItem(position) as BadgesUiModel
                holder as CardViewHolder
                holder.binding.run {
                    when (view.type) {
                        // Only the view for the current badge type is made visible. The other view
                        // is hidden.
                        BadgeType.LAST_X_PRODUCTS -> {
                            extraView.isVisible = true
                            contentView.isVisible = false
                            (extraView as LcwTextView).text = view.text
                        }

                        else -> {
                            contentView.isVisible = true
                            extraView.isVisible = false
                            (contentView as LcwImageView).loadImage(view.imageUrl)
                        }
                    }
                }
            }
        }
    }

    /**
     * Ignores the viewType argument and inflates by this.viewType, matching onBindViewHolder. Each
     * branch inflates without attaching to parent, since the RecyclerView attaches the view
     * itself. It then looks up the required children by id and throws NullPointerException naming
     * the first missing one. Finally, the root is cast to the layout type the binding expects.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (this.viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_status_message, parent, false)
                // missingId is moved forward before each lookup, so the message names the id that
                // failed. For example, a layout with ivIcon but no tvMessage reports tvMessage.
                var missingId = R.id.ivIcon
                val iconView = findChildViewById(R.id.ivIcon, view) as LcwImageView?
                if (iconView != null) {
                    missingId = R.id.tvMessage
                    val messageView = findChildViewById(R.id.tvMessage, view) as LcwTextView?
                    if (messageView != null) {
                        // The root must be a ConstraintLayout; another root type fails with
                        // ClassCastException after the child checks pass.
                        val layout = view as ConstraintLayout
                        return OrderStatusViewHolder(ItemRuleBinding(layout, iconView, messageView, 4))
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_return_refund, parent, false)
                // Only tvRefundPlanType is required for the refund description row.
                val planTypeView = findChildViewById(R.id.tvRefundPlanType, view) as LcwTextView?
                if (planTypeView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.tvRefundPlanType)
                    )
                }
                val layout = view as ConstraintLayout
                ReturnRefundViewHolder(ConstraintTextBinding(layout, planTypeView, 0))
            }

            7 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_detail_refund, parent, false)
                // This root is cast before any lookup, so a root of another type fails with
                // ClassCastException ahead of the missing-id check.
                val layout = view as LcwConstraintLayout
                var missingId = R.id.rvRefundMethod
                val methodList = findChildViewById(R.id.rvRefundMethod, view) as LcwRecyclerView?
                if (methodList != null) {
                    missingId = R.id.tvPayBackInfo
                    val payBackView = findChildViewById(R.id.tvPayBackInfo, view) as LcwTextView?
                    if (payBackView != null) {
                        missingId = R.id.viewRefund
                        // viewRefund is only checked for presence and is not passed into the
                        // binding.
                        if ((findChildViewById(R.id.viewRefund, view) as LcwView?) != null) {
                            return RefundViewHolder(RecyclerSectionBinding(layout, methodList, payBackView, 0))
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_image, parent, false)
                // The order image view is the single required child of this layout.
                val imageView = findChildViewById(R.id.ivOrderImage, view) as LcwImageView?
                if (imageView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " +
                            view.resources.getResourceName(R.id.ivOrderImage)
                    )
                }
                val layout = view as ConstraintLayout
                OrderImageViewHolder(ComponentBinding(2, layout, imageView))
            }

            8 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_detail_refund_method, parent, false)
                var missingId = R.id.tvRefundMethod
                // Both text views are required; the root must be a linear layout.
                val methodView = findChildViewById(R.id.tvRefundMethod, view) as LcwTextView?
                if (methodView != null) {
                    missingId = R.id.tvRefundMethodTitle
                    val titleView = findChildViewById(R.id.tvRefundMethodTitle, view) as LcwTextView?
                    if (titleView != null) {
                        val layout = view as LcwLinearLayout
                        return RefundMethodViewHolder(ItemRuleBinding(layout, methodView, titleView, 3))
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            9 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_delivery_status, parent, false)
                var missingId = R.id.dottedLine2
                // Seven children are checked in a fixed order. dottedLine2, spacerView and
                // viewSpacer only need to exist, while the icon, status text and two dotted lines
                // go into the binding.
                if ((findChildViewById(R.id.dottedLine2, view) as LcwView?) != null) {
                    missingId = R.id.ivIcon
                    val iconView = findChildViewById(R.id.ivIcon, view) as LcwImageView?
                    if (iconView != null) {
                        missingId = R.id.spacerView
                        if ((findChildViewById(R.id.spacerView, view) as LcwView?) != null) {
                            missingId = R.id.tvStatus
                            val statusView = findChildViewById(R.id.tvStatus, view) as LcwTextView?
                            if (statusView != null) {
                                missingId = R.id.viewDottedLine
                                // viewDottedLine and viewDottedLineFirst become the connector
                                // views whose backgrounds and visibility onBindViewHolder sets per
                                // row.
                                val dottedLine = findChildViewById(R.id.viewDottedLine, view) as LcwView?
                                if (dottedLine != null) {
                                    missingId = R.id.viewDottedLineFirst
                                    val firstDottedLine =
                                        findChildViewById(R.id.viewDottedLineFirst, view) as LcwView?
                                    if (firstDottedLine != null) {
                                        missingId = R.id.viewSpacer
                                        if ((findChildViewById(R.id.viewSpacer, view) as LcwView?) != null) {
                                            val layout = view as LcwConstraintLayout
                                            // The adapter itself is passed in so the holder can
                                            // reach currentList and itemCount when binding a
                                            // shipment row.
                                            return ShipmentViewHolder(
                                                this,
                                                StoreComponentBinding(
                                                    layout,
                                                    iconView,
                                                    statusView,
                                                    dottedLine,
                                                    firstDottedLine,
                                                    6
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_suggestion, parent, false)
                val layout = view as LcwConstraintLayout
                // Both the cargo-free and suggestion text views are required, because binding
                // toggles between them by suggestion type.
                var missingId = R.id.tvCargoFree
                val cargoFreeView = findChildViewById(R.id.tvCargoFree, view) as LcwTextView?
                if (cargoFreeView != null) {
                    missingId = R.id.tvSuggestion
                    val suggestionView = findChildViewById(R.id.tvSuggestion, view) as LcwTextView?
                    if (suggestionView != null) {
                        return SuggestionViewHolder(BannerBinding(layout, cargoFreeView, suggestionView, 2))
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_summary_collapsing_layout, parent, false)
                // Title and value views are both required; either missing throws with its id.
                var missingId = R.id.tvTitle
                val titleView = findChildViewById(R.id.tvTitle, view) as LcwTextView?
                if (titleView != null) {
                    missingId = R.id.tvValue
                    val valueView = findChildViewById(R.id.tvValue, view) as LcwTextView?
                    if (valueView != null) {
                        val layout = view as LcwConstraintLayout
                        return SummaryViewHolder(BannerBinding(layout, titleView, valueView, 1))
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            5 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_order_summary_payment_message, parent, false)
                var missingId = R.id.tvPaymentType
                // These lookups cast to plain TextView, which is enough for the key and value text
                // set during binding.
                val paymentTypeView = findChildViewById(R.id.tvPaymentType, view) as TextView?
                if (paymentTypeView != null) {
                    missingId = R.id.tvPaymentTypeValue
                    val paymentValueView = findChildViewById(R.id.tvPaymentTypeValue, view) as TextView?
                    if (paymentValueView != null) {
                        val layout = view as ConstraintLayout
                        return PaymentMessageViewHolder(
                            ItemRuleBinding(layout, paymentTypeView, paymentValueView, 5)
                        )
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            6 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_pay_attention, parent, false)
                val layout = view as LcwConstraintLayout
                // The delivery text is checked first and the title second; the binding receives
                // them in that order.
                var missingId = R.id.tvDelivery
                val deliveryView = findChildViewById(R.id.tvDelivery, view) as TextView?
                if (deliveryView != null) {
                    missingId = R.id.tvTitle
                    val titleView = findChildViewById(R.id.tvTitle, view) as TextView?
                    if (titleView != null) {
                        return AttentionViewHolder(ItemRuleBinding(layout, deliveryView, titleView, 6))
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                // The default layout serves kind 10 and any unlisted kind. Its root must be a card
                // view holding both the badge image and the tag text.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_product_tag, parent, false)
                var missingId = R.id.ivBadge
                val badgeView = findChildViewById(R.id.ivBadge, view) as LcwImageView?
                if (badgeView != null) {
                    missingId = R.id.tvTag
                    val tagView = findChildViewById(R.id.tvTag, view) as LcwTextView?
                    if (tagView != null) {
                        val cardView = view as LcwCardView
                        return CardViewHolder(ItemRuleBinding(cardView, badgeView, tagView, 16))
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
        }
    }
}
