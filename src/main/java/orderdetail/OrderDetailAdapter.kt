/*
 * Binds order-detail lists with one RecyclerView adapter class that runs in one of four fixed
 * modes, which the constructor stores in viewType and which never change. The modes nest. A mode 2
 * adapter binds seller groups and builds a mode 0 adapter for each group's shipments. Each mode 0
 * row builds a mode 1 adapter for its items and a separate delivery-status adapter for its states,
 * while mode 3 binds product images on its own. Every nested adapter is given its parent's
 * stringProvider and callback, so clicks at any depth reach the same listener, and each list must
 * hold only the model type its mode casts to.
 */
package orderdetail

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ui.util.setDebouncedClickListener
import com.lcw.feature.checkout.domain.model.orderdetail.OrderShipmentDetailUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentItemUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.ShipmentUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductDetailHeadImageUiModel
import com.belrator.android.R
import databinding.ItemOrderDetailShipmentBinding
import databinding.ItemOrderDetailShipmentItemBinding
import databinding.ItemOrderShipmentSellerBinding
import databinding.ItemProductDetailImageBinding
import checkout.ui.adapter.OrderDetailAdapter as DeliveryStatusAdapter
import app.diff2.DiffCallback
import app.store2.StoreActionLambda as ImageAction
import holderaction.HolderClickAction
import app.image6.loadCircleImage
import app.image6.loadImage
import app.ui.adapter.DiffCallback as ImageDiffComparator
import app.checkout.adapter3.DiffComparator
import productdetail.ProductImageClickAction
import productdetail.ProductImageViewHolder
import app.store2.StoreActionLambda as StringProvider
import app.checkout.events.ShipmentActionListener
import app.util8.formatPlaceholders as ellipsize
import app.util8.fromHtml as joinText
import app.util8.sanitizeColor
import extensions.setTextColorRes as setTextColorCompat

/**
 * Extends ListAdapter over Any, so item types are checked only by the casts in onBindViewHolder; a
 * list holding the wrong model for the mode fails with ClassCastException when it is bound.
 */
class OrderDetailAdapter : ListAdapter<Any, RecyclerView.ViewHolder> {

    // 0: shipments, 1: shipment items, 2: seller groups, 3: product images
    val viewType: Int
    /**
     * Called with a string resource id; every call site casts the result to String or
     * CharSequence, and the same instance is passed down to each nested adapter.
     */
    val stringProvider: StringProvider
    /**
     * Holds a ShipmentActionListener in modes 0 to 2 and an ImageAction in mode 3; modes 0 and 2
     * cast it back to ShipmentActionListener when they build child adapters, which holds because
     * those modes come only from the listener-taking constructors.
     */
    val callback: Any

    /**
     * Product image mode; both arguments have the same type, and the first is kept as callback
     * while the second becomes stringProvider.
     */
    constructor(
        callback: ImageAction,
        action: ImageAction,
    ) : super(DiffCallback(ImageDiffComparator(15), ImageDiffComparator(16))) {
        viewType = 3
        this.callback = callback
        stringProvider = action
    }

    /**
     * Shipment-item mode; each shipment row uses this constructor to build its inner item list.
     */
    constructor(
        stringProvider: StringProvider,
        orderShipmentCallBack: ShipmentActionListener,
    ) : super(DiffCallback(DiffComparator(13), DiffComparator(14))) {
        viewType = 1
        this.stringProvider = stringProvider
        callback = orderShipmentCallBack
    }

    /**
     * Takes the mode explicitly. The diff comparators are chosen from the viewType argument: 2
     * gets one pair and every other value gets the other pair, including the 0 passed in by seller
     * rows.
     */
    constructor(
        orderShipmentCallBack: ShipmentActionListener,
        stringProvider: StringProvider,
        viewType: Int,
    ) : super(
        if (viewType == 2) {
            DiffCallback(DiffComparator(15), DiffComparator(16))
        } else {
            DiffCallback(DiffComparator(11), DiffComparator(12))
        },
    ) {
        this.viewType = viewType
        callback = orderShipmentCallBack
        this.stringProvider = stringProvider
    }

    /**
     * The viewType parameter from RecyclerView is ignored and the layout comes from the adapter's
     * own mode, so one adapter instance inflates a single row type; any mode other than 0, 1 or 2
     * falls through to the product image holder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> ShipmentViewHolder(
                this,
                ItemOrderDetailShipmentBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )

            1 -> ShipmentItemViewHolder(
                this,
                ItemOrderDetailShipmentItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )

            2 -> SellerViewHolder(
                this,
                ItemOrderShipmentSellerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
            else -> ProductImageViewHolder(
                this,
                ItemProductDetailImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                ),
            )
        }
    }

    /**
     * Switches on the same mode field as onCreateViewHolder, so the holder cast in each branch
     * matches the holder that method created.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        when (viewType) {
            0 -> {
                val shipmentHolder = holder as ShipmentViewHolder
                val item = getItem(position) as ShipmentUiModel
                val rmaCode = item.returnCargoCompanyTrackingUrl
                val deliveryAnnouncement = item.deliveryAnnouncement
                val shipmentNumber = item.shipmentNumber
                val cargoCompanyName = item.cargoCompanyName
                val shipmentDetail = item.shipmentDetail
                val binding = shipmentHolder.binding
                val adapter = shipmentHolder.adapter
                val stringProvider = adapter.stringProvider

                // The label is built by passing the wordWithColon template through ellipsize with
                // the seller label as its argument; the other titled labels below are built the
                // same way.
                binding.tvSellerNameTitle.text =
                    (stringProvider(R.string.wordWithColon) as String).ellipsize(stringProvider(R.string.seller) as String)
                val sellerName = item.sellerName
                binding.tvSellerName.text = sellerName
                // The seller name shows only on the first shipment row, and only when it is
                // non-empty; with three shipments, only position 0 can show it.
                binding.llOrderSeller.isVisible =
                    shipmentHolder.bindingAdapterPosition == 0 && sellerName.isNotEmpty()
                binding.tvDispatchNumberTitle.text =
                    (stringProvider(R.string.wordWithColon) as String).ellipsize(stringProvider(R.string.shippingNumber) as String)
                binding.tvDispatchNumber.text = shipmentNumber
                // Same first-row rule as the seller name: positions 1 and later hide the shipping
                // number even when one is present.
                binding.llOrderNumber.isVisible =
                    shipmentHolder.bindingAdapterPosition == 0 && shipmentNumber.isNotEmpty()
                binding.btnDownloadInvoice.text = stringProvider(R.string.downloadBilling) as CharSequence
                binding.btnDownloadInvoice.setUnderLine(true)
                val component = shipmentDetail.shipmentComponent
                val shipmentStates = shipmentDetail.shipmentStateTypes
                val shipmentStateMessage = shipmentDetail.shipmentStateMessage
                // Only this flag decides whether the invoice button shows; its label and underline
                // are set either way.
                binding.btnDownloadInvoice.isVisible = component.isDownloadBillingActive
                // The rejected-returns block shows for any non-empty rejectedReturnItems list, and
                // its warning text is passed through joinText.
                binding.requestRejectParent.isVisible = item.rejectedReturnItems.isNotEmpty()
                binding.tvWarning.text =
                    (stringProvider(R.string.rejectedReturnItemsDescription) as String).joinText()

                binding.btnOrderCancel.text = stringProvider(R.string.cancel) as CharSequence
                binding.btnOrderCancel.isVisible = component.isCancellable
                binding.llCargoInfo.isVisible = shipmentStateMessage.isActive
                binding.ivCargoInfo.loadImage(shipmentStateMessage.iconUrl)
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse;
                // it receives whatever sanitizeColor returns for colorCode.
                binding.tvCargoInfo.setTextColor(Color.parseColor(sanitizeColor(shipmentStateMessage.colorCode)))
                binding.tvCargoInfo.text = shipmentStateMessage.text.joinText()
                binding.tvDeliveryAnnouncement.text = deliveryAnnouncement.joinText()
                binding.tvDeliveryAnnouncement.isVisible = deliveryAnnouncement.isNotEmpty()
                // The cargo row shows whenever cargoCompanyName is non-empty.
                binding.llWelteNix.isVisible = cargoCompanyName.isNotEmpty()
                binding.tvCargoTitle.text =
                    (stringProvider(R.string.wordWithColon) as String).ellipsize(stringProvider(R.string.cargoInfo) as String)
                binding.tvCargoName.text = cargoCompanyName
                binding.tvWelteNix.text = stringProvider(R.string.cargoTrack) as CharSequence
                binding.tvWelteNix.setUnderLine(true)
                // The tracking link needs both a non-empty company name and isWelteNixActive, so
                // it can be hidden while the cargo row still shows.
                binding.tvWelteNix.isVisible =
                    component.isWelteNixActive && cargoCompanyName.isNotEmpty()
                binding.tvRmaCodeTitle.text =
                    (stringProvider(R.string.wordWithColon) as String).ellipsize(stringProvider(R.string.refundCode) as String)
                // The refund code row is driven by returnCargoCompanyTrackingUrl, which was read
                // into rmaCode above, and it hides when that value is empty.
                binding.llRmaCode.isVisible = rmaCode.isNotEmpty()
                binding.tvRmaCode.text = rmaCode
                binding.rvOrderDeliveryStatus.isVisible = shipmentStates.isNotEmpty()
                // The separator under a shipment is hidden only on the last row; with itemCount 2,
                // position 0 shows it and position 1 does not.
                binding.viewShipment.isVisible =
                    shipmentHolder.bindingAdapterPosition != adapter.itemCount - 1
                binding.componentQrCode.isVisible = item.isVisibleQrCode
                binding.componentQrCode.setupView(stringProvider(R.string.viewQRCode) as String)
                // Each ShipmentClickAction pairs the adapter and item with an integer code for the
                // listener; every listener here uses the same 600L debounce window.
                binding.requestRejectParent.setDebouncedClickListener(600L, ShipmentClickAction(adapter, item, 0))
                binding.componentQrCode.setDebouncedClickListener(600L, ShipmentClickAction(adapter, item, 1))

                val buttonComponent = shipmentDetail.shipmentComponent
                val isReturnable = buttonComponent.isReturnable
                val isReshippable = buttonComponent.isReshippable
                val isDortaVanCancellable = buttonComponent.isDortaVanCancellable
                val isReturnCancellable = buttonComponent.isReturnCancellable
                // One button covers both return and dortavan. setupActionButton picks between
                // the two icon/label pairs passed to it by isReshippable.
                binding.btnReturnOrder.isVisible = isReturnable || isReshippable
                // Likewise, the cancel button covers cancelling a return or a dortavan, and
                // isDortaVanCancellable picks which pair is used.
                binding.btnCancelReturn.isVisible = isReturnCancellable || isDortaVanCancellable
                // Both labels are resolved before the call, so setupActionButton receives ready
                // strings for either state of the flag.
                ShipmentViewHolder.setupActionButton(
                    binding.btnReturnOrder,
                    isReshippable,
                    R.drawable.ic_go_back_arrow_blue,
                    R.drawable.ic_go_back_arrow,
                    stringProvider(R.string.dortavan) as String,
                    stringProvider(R.string.createEasyReturn) as String,
                    adapter.stringProvider,
                )
                ShipmentViewHolder.setupActionButton(
                    binding.btnCancelReturn,
                    isDortaVanCancellable,
                    R.drawable.ic_cross_lcw_blue,
                    R.drawable.ic_red_cross,
                    stringProvider(R.string.cancelDortavan) as String,
                    stringProvider(R.string.cancelReturnRequest) as String,
                    adapter.stringProvider,
                )

                // A new delivery-status adapter is created on every bind and given this shipment's
                // states; the list itself was hidden above when those states are empty.
                val deliveryStatusAdapter =
                    DeliveryStatusAdapter(DiffCallback(DiffComparator(9), DiffComparator(10)), 9)
                binding.rvOrderDeliveryStatus.adapter = deliveryStatusAdapter
                deliveryStatusAdapter.submitList(shipmentStates)

                // A fresh mode 1 adapter is built on every bind for this shipment's items, and it
                // reuses this adapter's string provider and listener so that item clicks reach the
                // same callback.
                val shipmentItemAdapter =
                    OrderDetailAdapter(stringProvider, adapter.callback as ShipmentActionListener)
                binding.rvProductDetail.adapter = shipmentItemAdapter
                shipmentItemAdapter.submitList(item.shipmentItems)

                binding.btnDownloadInvoice.setDebouncedClickListener(600L, ShipmentClickAction(adapter, item, 2))
                // The copy icon uses HolderClickAction, which takes the holder itself, rather than
                // ShipmentClickAction.
                binding.ivDispatchCopy.setDebouncedClickListener(
                    600L,
                    HolderClickAction(shipmentHolder, item, adapter, 5),
                )
                binding.tvWelteNix.setDebouncedClickListener(600L, ShipmentClickAction(adapter, item, 3))
                binding.btnReturnOrder.setDebouncedClickListener(600L, ShipmentClickAction(item, adapter, 4))
                binding.btnCancelReturn.setDebouncedClickListener(600L, ShipmentClickAction(item, adapter, 5))
                binding.btnOrderCancel.setDebouncedClickListener(600L, ShipmentClickAction(adapter, item, 6))
            }

            1 -> {
                val itemHolder = holder as ShipmentItemViewHolder
                val item = getItem(position) as ShipmentItemUiModel
                val discountMessage = item.discountMessage
                val returnReason = item.returnReason
                val rejectedReason = item.rejectedReason
                val outOfStockMessage = item.outOfStockMessage
                val expiredCommentMessage = item.expiredCommentMessage
                val unReturnableWarningMessage = item.unReturnableWarningMessage
                val returnableWarningMessage = item.returnableWarningMessage
                val binding = itemHolder.binding

                binding.ivOrderProduct.loadImage(item.icon)
                binding.tvOrderTitle.text = item.brandName
                binding.tvOrderDesc.text = item.modelTitle
                val adapter = itemHolder.adapter
                val stringProvider = adapter.stringProvider
                binding.tvSizeTitle.text =
                    (stringProvider(R.string.wordWithColon) as String).ellipsize(stringProvider(R.string.size) as String)
                binding.tvOrderSize.text = item.size
                binding.tvOrderQuantityTitle.text =
                    (stringProvider(R.string.wordWithColon) as String).ellipsize(stringProvider(R.string.quantity) as String)
                binding.tvOrderQuantity.text = item.quantity.toString()

                val amountInfo = item.amountInfoUiModel
                val productPrice = amountInfo.productPrice
                val discountedPrice = amountInfo.discountedPrice
                // The price layout depends on productPrice. When it is non-empty, tvOrderPrice
                // shows totalProductPrice in the red colour resource and the discounted view shows
                // discountedPrice. When it is empty, the discounted view hides and tvOrderPrice
                // shows discountedPrice in black.
                binding.tvOrderDiscountedPrice.isVisible = productPrice.isNotEmpty()
                if (amountInfo.productPrice.isNotEmpty()) {
                    binding.tvOrderPrice.text = amountInfo.totalProductPrice
                    binding.tvOrderDiscountedPrice.text = discountedPrice
                    binding.tvOrderPrice.setTextColorCompat(R.color.lcwNewRed)
                } else {
                    binding.tvOrderPrice.text = discountedPrice
                    binding.tvOrderPrice.setTextColorCompat(R.color.lcwNewBlack)
                }

                binding.tvRejectedReasonTitle.text =
                    (stringProvider(R.string.wordWithColon) as String).ellipsize(stringProvider(R.string.rejectReason) as String)
                // The rejected-reason and refund-reason groups each show only when their text is
                // non-empty; the refund title is the plain label, without the colon template.
                binding.tvRejectedReason.text = rejectedReason
                binding.groupRejectedReason.isVisible = rejectedReason.isNotEmpty()
                binding.tvRefundReasonTitle.text = stringProvider(R.string.refundReason) as CharSequence
                binding.tvRefundReason.text = returnReason
                binding.groupRefundReason.isVisible = returnReason.isNotEmpty()
                binding.tvDiscountMessage.text = discountMessage
                binding.tvDiscountMessage.isVisible = discountMessage.isNotEmpty()
                // The divider needs more than one item and a position other than the last: with 3
                // items, positions 0 and 1 show it, and a single item never does.
                binding.viewDivider.isVisible =
                    adapter.itemCount > 1 && itemHolder.adapterPosition != adapter.itemCount - 1

                // The four warning blocks below follow one pattern: icon, text and parsed colour
                // are always set, and only each message's isActive flag decides whether its group
                // is visible.
                binding.ivReturnableWarningMessage.loadImage(returnableWarningMessage.iconUrl)
                binding.tvReturnableWarningMessage.text = returnableWarningMessage.text
                binding.tvReturnableWarningMessage.setTextColor(
                    Color.parseColor(sanitizeColor(returnableWarningMessage.colorCode)),
                )
                binding.groupReturnableWarningMessage.isVisible = returnableWarningMessage.isActive

                binding.ivUnReturnableWarningMessage.loadImage(unReturnableWarningMessage.iconUrl)
                binding.tvUnReturnableWarningMessage.text = unReturnableWarningMessage.text
                binding.tvUnReturnableWarningMessage.setTextColor(
                    Color.parseColor(sanitizeColor(unReturnableWarningMessage.colorCode)),
                )
                binding.groupUnReturnableWarningMessage.isVisible = unReturnableWarningMessage.isActive

                binding.ivExpiredCommentMessage.loadImage(expiredCommentMessage.iconUrl)
                binding.tvExpiredCommentMessage.text = expiredCommentMessage.text
                binding.tvExpiredCommentMessage.setTextColor(
                    Color.parseColor(sanitizeColor(expiredCommentMessage.colorCode)),
                )
                binding.groupExpiredCommentMessage.isVisible = expiredCommentMessage.isActive

                binding.ivOutOfStockMessage.loadImage(outOfStockMessage.iconUrl)
                binding.tvOutOfStockMessage.text = outOfStockMessage.text
                binding.tvOutOfStockMessage.setTextColor(
                    Color.parseColor(sanitizeColor(outOfStockMessage.colorCode)),
                )
                binding.groupOutOfStockMessage.isVisible = outOfStockMessage.isActive

                // Both listeners are attached before the visibility decision below, so they are
                // set even when the evaluate row ends up hidden.
                binding.llFirstEvaluate.setDebouncedClickListener(600L, ShipmentItemClickAction(adapter, item))
                binding.ivOrderProduct.setDebouncedClickListener(600L, ShipmentItemClickAction(item, adapter))
                // The evaluate row appears only when hasAnyComment is true. isCommented then picks
                // the label: false gives firstToEvaluate, and true gives rateProduct plus an
                // accessibility description.
                if (item.hasAnyComment) {
                    val isCommented = item.isCommented
                    if (!isCommented) {
                        binding.llFirstEvaluate.isVisible = true
                        binding.tvEvaluate.text = stringProvider(R.string.firstToEvaluate) as CharSequence
                    } else if (isCommented) {
                        binding.llFirstEvaluate.isVisible = true
                        binding.tvEvaluate.text = stringProvider(R.string.rateProduct) as CharSequence
                        binding.tvEvaluate.contentDescription =
                            stringProvider(R.string.accessibilityOrderDetailVoteProductButton) as CharSequence
                    } else {
                        binding.llFirstEvaluate.isVisible = false
                    }
                } else {
                    binding.llFirstEvaluate.isVisible = false
                }
            }

            2 -> {
                // Each seller group is bound by building a mode 0 adapter over its shipments, with
                // the parent's listener and string provider passed down.
                val sellerHolder = holder as SellerViewHolder
                val item = getItem(position) as OrderShipmentDetailUiModel
                val adapter = sellerHolder.adapter
                val shipmentAdapter =
                    OrderDetailAdapter(adapter.callback as ShipmentActionListener, adapter.stringProvider, 0)
                sellerHolder.binding.rvOrderDetailSeller.adapter = shipmentAdapter
                shipmentAdapter.submitList(item.shipmentUiModels)
            }

            else -> {
                val imageHolder = holder as ProductImageViewHolder
                val item = getItem(position) as ProductDetailHeadImageUiModel
                val adapter = imageHolder.adapter
                val imageUrl = item.imageUrl
                val binding = imageHolder.binding
                // Product images load through loadCircleImage.
                binding.productImageView.loadCircleImage(imageUrl)
                val similarGroup = binding.similarGroup
                // The similar-products overlay is reset to hidden first, so a recycled holder does
                // not keep it from an earlier item; it is shown only when similarProductVisible is
                // true.
                similarGroup.isVisible = false
                if (item.similarProductVisible) {
                    val similarProductTitle = item.similarProductTitle
                    similarGroup.isVisible = true
                    binding.tvInterestedProducts.text = similarProductTitle
                    // With the overlay shown, taps go to blurView with action code 0; otherwise
                    // productImageView gets code 1.
                    binding.blurView.setDebouncedClickListener(600L, ProductImageClickAction(adapter, imageHolder, 0))
                } else {
                    binding.productImageView.setDebouncedClickListener(
                        600L,
                        ProductImageClickAction(adapter, imageHolder, 1),
                    )
                }
            }
        }
    }
}
