/*
 * Shows one order's details. The order comes either from the view model by id or from a serialized
 * OrderDetail argument, and bindOrderDetail then fills the address texts, progress bar, lists and
 * button visibility. The mutable fields (orderId, orderEmail, sellerId, customerId and others) are
 * the state that the click listeners, dialog callbacks and view model calls read after binding.
 * Cancelling goes through a confirm dialog, then a reason dialog, then a view model cancel call,
 * with a signed-in or an e-mail path chosen from the stored store id. Order detail events arrive
 * through EventBus only between onStart and onStop.
 */
package com.belrator.android.ui.profile.orderdetail

import activityresult.StartForResultContract
import adapter.OrderAdapter
import adapter.PaymentInfoAdapter
import android.animation.ValueAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import animation.AnimationUpdater
import bus.OrderDetailEvent
import click.ProductClick
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.belrator.android.R
import com.belrator.android.model.order.OrderStatusEnum
import com.belrator.android.network.entity.Evaluation
import com.belrator.android.network.entity.GetConfigEntity
import com.belrator.android.network.entity.Shipping
import com.belrator.android.network.model.basket.Item
import com.belrator.android.network.model.basket.ShoppingCartItem
import com.belrator.android.network.model.invoice.Invoice
import com.belrator.android.network.model.order.OrderDetail
import com.belrator.android.network.model.orderdetail.ordercancel.SelectedCancelReason
import com.belrator.android.network.model.ordercreation.deliverymethod.DeliveryTypeEnum
import com.belrator.android.ui.HomeActivity
import com.belrator.android.ui.productdetail.ProductDetailActivity
import com.belrator.android.ui.profile.orderlist.OrderListFragment
import comment.ProductCommentFragment
import config.ConfigTypeProvider
import confirm.ConfirmDialog
import core.BaseFragment
import core.CancelReasonDialog
import core.OrderDetailClickListener
import core.OrderDetailObserver
import databinding.OrderDetailFragmentBinding
import extensions.toDP
import extensions.toStyledText
import handler.DelayedRunnable
import helper.ConfigHelper
import helper.ProductBundleMapper
import invoice.InvoiceSaveCallback
import listener.ConfirmDialogListener
import listener.OnOrderItemClickListener
import listener.OnShippingClickListener
import localization.localizedString
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import product.ProductFragment
import task.BackgroundJob
import tracking.EvamTracker
import views.setBackgroundColorHex

/**
 * The viewModel and binding used throughout come from BaseFragment, typed by the two generic
 * arguments.
 */
class OrderDetailFragment : BaseFragment<OrderDetailViewModel, OrderDetailFragmentBinding>() {

    /**
     * The value 0 means no id was passed. onActivityCreated then binds the serialized detail
     * instead, and bindOrderDetail overwrites this from the detail's own orderId.
     */
    var orderId: Int = 0
    /**
     * This is assigned only inside bindOrderDetail. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var order: OrderDetail
    /**
     * This is taken from the bound detail and later sent to the seller product screen and the
     * invoice request.
     */
    var customerId: Int? = null
    /**
     * A missing argument becomes an empty string, not null. The guest cancel path sends it.
     */
    var orderNumber: String? = null
    /**
     * This defaults to an empty string as well. loadShippingDetails and the guest cancel path send
     * it when no store id is stored.
     */
    var orderEmail: String? = null
    var scope: BackgroundJob? = null
    /**
     * This is set in bindOrderDetail before OrderAdapter is built, so the adapter receives the
     * value for the current order. When true, it also hides the cancel button.
     */
    var isDigitalDelivery: Boolean = false
    /**
     * This is set by the invoice download click. launchSavePdf puts it into the saved file name.
     */
    var sellerId: Int? = null
    var invoiceNumber: String? = null
    /**
     * This holds the tracking URL of the last shipping row the user tapped.
     */
    var trackingUrl: String = ""

    companion object {
        const val DEFAULT_VALUE = 0

    }

    override fun getLayoutId(): Int = R.layout.order_detail_fragment

    override fun getViewModelClass(): Class<OrderDetailViewModel> {
        return OrderDetailViewModel::class.java
    }


    /**
     * The order of steps matters here. Arguments are read first, then the detail is loaded or
     * bound, and only then are observers and click listeners attached to the binding views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EvamTracker.track(requireContext())

        // The screen_view analytics event is logged only while a context is attached.
        this.context?.let {
            val bundle = Bundle()
            bundle.putString("screen_name", "OrderDetailFragment")
            FirebaseAnalytics.getInstance(it).logEvent("screen_view", bundle)
            Log.d("FIREBASE_LOG", "screen_view\t$bundle")
        }

        // getInt returns 0 for a missing key, which selects the serialized-detail branch below.
        orderId = arguments?.getInt("ORDER_ID") ?: 0
        orderNumber = arguments?.getString("ORDER_NUMBER") ?: ""
        arguments?.getString("PHONE_NUMBER")
        orderEmail = arguments?.getString("ORDER_EMAIL") ?: ""
        arguments?.getBoolean("ORDER_DETAİL_FROM_WHERE")

        // The fetch is skipped when the view model already holds a detail, so the order is not
        // requested again.
        if (orderId != 0) {
            if (viewModel.orderDetailLiveData.value == null)
                viewModel.fetchOrderDetail(orderId)
        } else {
            // The as? cast yields null when the argument is missing or of another type. Binding is
            // then skipped, but mapOrder still receives the null detail.
            val detail = arguments?.getSerializable("ORDER_DETAIL") as? OrderDetail
            if (detail != null)
                bindOrderDetail(detail)
            ProductBundleMapper.mapOrder(context, detail)
        }
        // The literal text "null" is treated like a missing value. For example, stored "null" or
        // "" becomes "1" and the billing card stays visible, while "2" hides it.
        val countryId = requireContext().getSharedPreferences("", 0).getString("DEFAULT_COUNTRY_ID", "1")
        val defaultCountryId = if (countryId == "null" || countryId.isNullOrEmpty()) "1" else countryId
        if (defaultCountryId != "1")
            // This requires the fragment's view to contain cvBillingAddress, because the !! throws
            // otherwise.
            this.view?.findViewById<CardView>(R.id.cvBillingAddress)!!.visibility = View.GONE

        view?.findViewById<ImageView>(R.id.ivCopyOrderNo)!!.setOnClickListener(OrderDetailClickListener(this, 3))

        // Each observer is built with this fragment and an index that selects its handling.
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.orderSummaryLiveData.observe(viewLifecycleOwner, OrderDetailObserver(this, 0))
        viewModel.orderDetailLiveData.observe(viewLifecycleOwner, OrderDetailObserver(this, 1))
        viewModel.orderLiveData.observe(viewLifecycleOwner, OrderDetailObserver(this, 2))
        viewModel.downloadedDataLiveData.observe(viewLifecycleOwner, OrderDetailObserver(this, 3))

        // The indices 0, 1 and 2 select the take-invoice, cancel and change-request actions. Index
        // 3 is used for the copy icon above.
        binding.btnTakeInvoice.setOnClickListener(OrderDetailClickListener(this, 0))
        binding.btnInvoiceCancel.setOnClickListener(OrderDetailClickListener(this, 1))
        binding.btnChangeRequest.setOnClickListener(OrderDetailClickListener(this, 2))
    }


    /**
     * EventBus delivers this only while the fragment is registered (onStart to onStop). The work
     * is posted to the main looper 1500 ms later, and onStop does not remove that pending
     * runnable.
     */
    @Subscribe
    fun onEvent(event: OrderDetailEvent) {
        Handler(Looper.getMainLooper()).postDelayed(DelayedRunnable(this, event), 1500)
    }

    /**
     * This can run more than once for the same fragment. It replaces the adapters and recomputes
     * every button visibility it sets, so the outcome depends only on the detail passed in.
     */
    fun bindOrderDetail(orderDetail: OrderDetail) {
        binding.orderDetail = orderDetail
        // Digital delivery is decided by comparing the shipping address's delivery method id with
        // DIJITAL_DELIVERY.
        binding.digitalDelivery =
            orderDetail.shippingAddress?.deliveryMethodId == DeliveryTypeEnum.DIJITAL_DELIVERY.id
        binding.priteRixModel = orderDetail.priteRixModel
        isDigitalDelivery =
            orderDetail.shippingAddress?.deliveryMethodId == DeliveryTypeEnum.DIJITAL_DELIVERY.id
        customerId = orderDetail.customerId

        orderDetail.orderId?.let { id ->
            orderId = id.toInt()
        }
        // StringBuilder appends a null String as the text "null", so an empty string replaces a
        // missing neighborhood. The other address parts are not guarded this way.
        val shippingNeighborhood = if (!orderDetail.shippingAddress?.neighborhoodName.isNullOrEmpty()) {
            orderDetail.shippingAddress?.neighborhoodName
        } else {
            ""
        }
        val billingNeighborhood = if (!orderDetail.billingAddress?.neighborhoodName.isNullOrEmpty()) {
            orderDetail.billingAddress?.neighborhoodName
        } else {
            ""
        }
        val context = requireContext()
        val gson = Gson()
        // Stored config JSON whose text is "null" or empty is ignored, which leaves config empty
        // and configData null.
        val sharedConfig = context.getSharedPreferences("", 0).getString(
            "SharedConfig", "")
        var config = ""
        if (sharedConfig != "null" && !sharedConfig.isNullOrEmpty()) {
            config = sharedConfig
        }

        // Parsing happens only when both a target type and JSON exist. Gson throws on malformed
        // JSON.
        val attributeTypeConverter = ConfigTypeProvider.getType()
        val configData = if (attributeTypeConverter != null && config.isNotEmpty())
            gson.fromJson<GetConfigEntity>(config, attributeTypeConverter) else null

        // In the district layout the shipping line reads flat / house / street / city / phone; for
        // example "3 / 12 / Oak St / Ankara / 555". String.format prints null parts as "null". The
        // billing text is not set in this branch.
        if (configData?.pageSettings?.addressPage?.baseType == "DISTRICT_BASE") {
            binding.tvShippingAddress.text = String.format("%s / %s / %s / %s / %s",
                orderDetail.shippingAddress?.flat, orderDetail.shippingAddress?.house,
                orderDetail.shippingAddress?.streetName, orderDetail.shippingAddress?.cityName,
                orderDetail.shippingAddress?.phoneNumber)
            // The content description repeats the visible text, so screen readers announce the
            // same address.
            binding.tvShippingAddress.contentDescription = String.format("%s / %s / %s / %s / %s",
                orderDetail.shippingAddress?.flat, orderDetail.shippingAddress?.house,
                orderDetail.shippingAddress?.streetName, orderDetail.shippingAddress?.cityName,
                orderDetail.shippingAddress?.phoneNumber)
        } else {
            // The non-district layout is "address neighborhood / county / city", then the phone on
            // a new line; for example "Main St 5 Center / Cankaya / Ankara\n555".
            binding.tvShippingAddress.text = StringBuilder().append(
                orderDetail.shippingAddress?.address).append(' ')
                .append(shippingNeighborhood).append(
                    " / ").append(orderDetail.shippingAddress?.countyName)
                .append(
                    " / ").append(orderDetail.shippingAddress?.cityName).append('\n').append(
                    orderDetail.shippingAddress?.phoneNumber)
                .toString()
            binding.tvShippingAddress.contentDescription = StringBuilder().append(
                orderDetail.shippingAddress?.address).append(' ')
                .append(shippingNeighborhood).append(
                    " / ").append(orderDetail.shippingAddress?.countyName)
                .append(
                    " / ").append(orderDetail.shippingAddress?.cityName).append('\n').append(
                    orderDetail.shippingAddress?.phoneNumber)
                .toString()
            binding.tvBillingAddress.text = StringBuilder().append(
                orderDetail.billingAddress?.address).append(' ')
                .append(billingNeighborhood).append(
                    " / ").append(orderDetail.billingAddress?.countyName)
                .append(
                    " / ").append(orderDetail.billingAddress?.cityName).append('\n').append(
                    orderDetail.billingAddress?.phoneNumber)
                .toString()
            binding.tvBillingAddress.contentDescription = StringBuilder().append(
                orderDetail.billingAddress?.address).append(' ')
                .append(billingNeighborhood).append(
                    " / ").append(orderDetail.billingAddress?.countyName)
                .append(
                    " / ").append(orderDetail.billingAddress?.cityName).append('\n').append(
                    orderDetail.billingAddress?.phoneNumber)
                .toString()
        }

        // The order is stored before the cancellable check further down reads
        // order.isOrderCancellable.
        this.order = orderDetail
        val orderStatusColorHexCode = orderDetail.orderStatusColorHexCode
        // A detail without a colour code leaves the status bar's previous background.
        if (orderStatusColorHexCode != null) {
            binding.viewStatusBar.setBackgroundColorHex(orderStatusColorHexCode)
        }
        // The progress is a fraction of six steps, and the first matching branch wins. Payment and
        // approval waiting give about 1/6, approved 2/6, preparing and pending invoice 3/6,
        // shipped and waiting for shipment 4/6, shipping confirmed 5/6, and delivered, completed,
        // terminal or unknown statuses give 1. Float literals longer than about seven digits round
        // to the same float.
        var progressPercent = 0F
        when {
            orderDetail.orderStatus == OrderStatusEnum.WAITING_FOR_PAYMENT.orderType -> {
                progressPercent = 0.166666666666666666666666666666667F
                // The text margin is set per status. Branches that do not call setStatusBarMargin
                // keep the margin from the previous bind or from the layout.
                setStatusBarMargin(60)
            }

            orderDetail.orderStatus == OrderStatusEnum.APPROVED.orderType -> {
                progressPercent = 0.333333333333333333333333333333333F
            }
            orderDetail.orderStatus == OrderStatusEnum.WAITING_FOR_APPROVAL.orderType -> {
                progressPercent = 0.16666666666666F
                setStatusBarMargin(50)
            }
            orderDetail.orderStatus == OrderStatusEnum.PREPARING.orderType -> {
                progressPercent = 0.5F
                setStatusBarMargin(50)
            }
            orderDetail.orderStatus == OrderStatusEnum.SHIPPED.orderType -> {
                progressPercent = 0.666666666666666666666666666666667F
                setStatusBarMargin(20)

            }
            orderDetail.orderStatus == OrderStatusEnum.WAITING_FOR_SHIPMENT.orderType -> {
                progressPercent = 0.666666666666666666666666666666667F
                setStatusBarMargin(50)

            }
            // Whatever this branch sets for the cancel button is overwritten by the status check
            // further down.
            orderDetail.orderStatus == OrderStatusEnum.DELIVERED.orderType
                    || orderDetail.orderStatus == OrderStatusEnum.COMPLETED.orderType -> {
                progressPercent = 1F
                if (orderDetail.shippingList.isNullOrEmpty())
                    binding.btnInvoiceCancel.visibility = View.GONE
                else
                    binding.btnInvoiceCancel.visibility = View.GONE
            }
            orderDetail.orderStatus == OrderStatusEnum.SHIPPING_CONFIRMED.orderType -> {
                progressPercent = 0.833333333333333333333333333333333F
                setStatusBarMargin(50)
            }

            orderDetail.orderStatus == OrderStatusEnum.ALL_ITEMS_RETURNED.orderType
                    || orderDetail.orderStatus == OrderStatusEnum.CANCELED.orderType
                    || orderDetail.orderStatus == OrderStatusEnum.RETURN_REQUESTED.orderType
                    || orderDetail.orderStatus == OrderStatusEnum.NOT_DELIVERED.orderType
            -> progressPercent = 1F


            orderDetail.orderStatus == OrderStatusEnum.PENDING_INVOICE.orderType -> {
                progressPercent = 0.5F
                setStatusBarMargin(50)
            }

            else -> progressPercent = 1F
        }

        binding.btnTrackingUrl.setOnClickListener(ProductClick(orderDetail, this))

        // The guideline is moved to the final fraction here. The animator at the end of this
        // method runs from 0 to the same value.
        binding.viewAlphaLine.setGuidelinePercent(progressPercent)

        // These notify the adapters left from a previous bind. All three are replaced just below.
        binding.rvPreviousOrders.adapter?.notifyDataSetChanged()
        binding.rvRefundInfo.adapter?.notifyDataSetChanged()
        binding.rvPaymentInfo.adapter?.notifyDataSetChanged()

        // Mode 0 is passed for payments and 1 for refunds. A null list makes let return null,
        // which removes the adapter.
        binding.rvPaymentInfo.adapter = orderDetail.paymentInfoList?.let {
            PaymentInfoAdapter(
                it, 0
            )
        }
        // The refund section is made visible only for a non-empty list. This method never hides
        // it.
        binding.rvRefundInfo.adapter =
            orderDetail.detailRefundPlan?.refundPlanList?.let { refundList ->
                if (refundList.isNotEmpty()) binding.rlRefundInfo.visibility = View.VISIBLE
                PaymentInfoAdapter(
                    refundList, 1
                )
            }

        // Missing items or shipping lists are replaced with empty lists, so the adapter always
        // gets non-null data.
        binding.rvPreviousOrders.adapter =
            OrderAdapter(this,
                orderDetail.orderStatus,
                orderDetail.items ?: ArrayList(),
                orderDetail.shippingList ?: ArrayList(),
                requireContext(),
                object : OnOrderItemClickListener {
                    // The order list is flagged for refresh as soon as cancel is tapped, even if
                    // the user then declines. A store id that is non-empty and not "0" selects the
                    // signed-in flow, which passes integer on to cancelOrder. A null, empty or "0"
                    // id selects the guest flow by order number and e-mail.
                    override fun onCancelOrderClick(integer: Int?) {
                        OrderListFragment.shouldRefresh = true
                        val storeId = context?.let { ConfigHelper.getStoreId(it) }
                        val hasStoreId = !storeId.isNullOrEmpty()
                        if (!storeId.equals("0", false) and hasStoreId) {
                            val dialog = ConfirmDialog(
                                requireContext(),
                                CancelDialogListener(this@OrderDetailFragment, integer)
                            )
                            if (!dialog.isShowing) {
                                // Both flows use the same localized question and yes/no labels.
                                // Only the listener differs.
                                dialog.setDescription(localizedString(R.string.ensureCancelOrder))
                                dialog.setNegativeText(
                                    localizedString(R.string.no).toStyledText(requireActivity())
                                )
                                dialog.setPositiveText(
                                    localizedString(R.string.yes).toStyledText(requireActivity())
                                )
                                dialog.show()
                            }
                        } else {
                            val dialog = ConfirmDialog(
                                requireContext(),
                                CancelOrderDialogListener(this@OrderDetailFragment)
                            )
                            if (!dialog.isShowing) {
                                dialog.setDescription(localizedString(R.string.ensureCancelOrder))
                                dialog.setNegativeText(
                                    localizedString(R.string.no).toStyledText(requireActivity())
                                )
                                dialog.setPositiveText(
                                    localizedString(R.string.yes).toStyledText(requireActivity())
                                )
                                dialog.show()
                            }
                        }
                    }

                    // This opens the product page for the tapped item, passing its model and
                    // option ids and "Order detail" as the previous screen.
                    override fun onProductClick(shoppingCartItem: ShoppingCartItem) {
                        val intent = Intent(context, ProductDetailActivity::class.java)
                        intent.putExtra("previousScreen", "Order detail")
                        intent.putExtra("modelId", shoppingCartItem.modelId)
                        intent.putExtra("optionId", shoppingCartItem.optionId)
                        intent.putExtra("title", shoppingCartItem.title)
                        startActivity(intent)
                    }

                    override fun onItemClick(shoppingCartItem: Item) {

                    }

                    // The comment screen opens only when the host is HomeActivity. Otherwise the
                    // tap does nothing, and a null evaluation is still placed in the bundle.
                    override fun onEvaluationClick(evaluation: Evaluation?) {
                        val productCommentFragment = ProductCommentFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("EVALUATION_COMMENT", evaluation)
                        productCommentFragment.arguments = bundle
                        if (activity is HomeActivity) {
                            (activity as HomeActivity).showFragment(
                                productCommentFragment, true
                            )
                        }
                    }


                    // The bundle uses the fragment's orderId, not the orderId parameter of this
                    // callback. CUSTOMER_ID is added only when it is known.
                    override fun onSellerClick(sellerId: Int, shippingListId: Int, orderId: Int) {
                        val productFragment = ProductFragment()
                        val bundle = Bundle()
                        bundle.putInt("ORDER_ID", this@OrderDetailFragment.orderId)
                        bundle.putString("ORDER_NUMBER", orderNumber)
                        bundle.putString("ORDER_EMAIL", orderEmail)
                        customerId?.let {
                            bundle.putInt("CUSTOMER_ID", it)
                        }
                        bundle.putInt("SHIPPING_LIST_ID", shippingListId)
                        bundle.putInt("SELLER_ID", sellerId)
                        productFragment.arguments = bundle
                        this@OrderDetailFragment.showFragment(productFragment, false)
                    }

                    // The seller and invoice name are stored first, so launchSavePdf can later
                    // build the file name from sellerId. Because sellerId was just assigned, the
                    // ?: 0 fallback never applies here.
                    override fun onInvoiceDownloadClick(sellerId: Int, addCanItallScanning: Boolean, invoiceName: String?) {
                        this@OrderDetailFragment.sellerId = sellerId
                        this@OrderDetailFragment.invoiceNumber = invoiceName
                        Toast.makeText(
                            context, localizedString(R.string.invoiceDownloading), Toast.LENGTH_LONG
                        ).show()
                        viewModel.downloadPdf(
                            Invoice(
                                this@OrderDetailFragment.orderId,
                                this@OrderDetailFragment.sellerId ?: 0,
                                addCanItallScanning,
                                customerId
                            )
                        )
                    }
                },
                object : OnShippingClickListener {
                    // The URL is stored before the view model is asked for that shipment's
                    // details.
                    override fun onShippingClick(shipping: Shipping) {
                        trackingUrl = shipping.trackingUrl.toString()
                        loadShippingDetails(shipping)
                    }
                },
                isDigitalDelivery)


        // The split-order notice and its text are shown only when the detail carries a message.
        val message = orderDetail.splitOrderMessage
        if (message == null) {
            binding.splitOrderMessageMain.visibility = View.GONE
            binding.tvSplitOrderMessage.visibility = View.GONE
        } else {
            binding.splitOrderMessageMain.visibility = View.VISIBLE
            binding.tvSplitOrderMessage.visibility = View.VISIBLE
            binding.tvSplitOrderMessage.text = message
        }



        // Cancel is offered while payment or approval is pending, and when approved only if
        // nothing has shipped yet. For example, APPROVED with one shipment hides it, and every
        // other status hides it too.
        when (orderDetail.orderStatus) {
            OrderStatusEnum.WAITING_FOR_PAYMENT.orderType, OrderStatusEnum.WAITING_FOR_APPROVAL.orderType -> binding.btnInvoiceCancel.visibility = View.VISIBLE

            OrderStatusEnum.APPROVED.orderType -> if (orderDetail.shippingList.isNullOrEmpty())
                binding.btnInvoiceCancel.visibility = View.VISIBLE
            else
                binding.btnInvoiceCancel.visibility = View.GONE

            else -> binding.btnInvoiceCancel.visibility = View.GONE
        }

        // Only the first order action's tracking URL is checked, and the status must be delivered,
        // shipped, completed or shipping confirmed.
        if (!orderDetail.orderActions.isNullOrEmpty() && !orderDetail.orderActions?.get(0)?.trackingUrl.isNullOrEmpty()
            && (orderDetail.orderStatus == OrderStatusEnum.DELIVERED.orderType
                    || orderDetail.orderStatus == OrderStatusEnum.SHIPPED.orderType
                    || orderDetail.orderStatus == OrderStatusEnum.COMPLETED.orderType
                    || orderDetail.orderStatus == OrderStatusEnum.SHIPPING_CONFIRMED.orderType)
        )
            binding.btnTrackingUrl.visibility = View.VISIBLE
        else
            binding.btnTrackingUrl.visibility = View.GONE

        // These views are only hidden here and never made visible by this method.
        if (orderDetail.lcwParaTotalStr.isNullOrEmpty()) {
            binding.lcwParaTextView.visibility = View.GONE
            binding.lcwParaCheckBox.visibility = View.GONE
            binding.lcwParaTotatTextView.visibility = View.GONE
            binding.lcwParaPriceTextView.visibility = View.GONE
        }

        // With shipments but no order actions, the cancel button is hidden. When both are present,
        // isOrderCancellable overrides every visibility set for the cancel button above.
        if (!orderDetail.shippingList.isNullOrEmpty() && !orderDetail.orderActions.isNullOrEmpty()) {
            if (order.isOrderCancellable == true) {
                binding.btnInvoiceCancel.visibility = View.VISIBLE
            } else {
                binding.btnInvoiceCancel.visibility = View.GONE
            }
        } else if (!orderDetail.shippingList.isNullOrEmpty() && orderDetail.orderActions.isNullOrEmpty()) {
            binding.btnInvoiceCancel.visibility = View.GONE
        }
        // A delivered order with no shipments but with order actions hides both tracking and
        // cancel, overriding the checks above.
        if (orderDetail.shippingList.isNullOrEmpty() && orderDetail.orderStatus
            == OrderStatusEnum.DELIVERED.orderType
        ) {
            if (!orderDetail.orderActions.isNullOrEmpty()) {
                binding.btnTrackingUrl.visibility = View.GONE
                binding.btnInvoiceCancel.visibility = View.GONE
            }
        }
        // Digital delivery runs last, so it always has the final word on the cancel button.
        if(isDigitalDelivery)
            binding.btnInvoiceCancel.visibility = View.GONE

        // Each animation frame goes to AnimationUpdater for 1250 ms, starting at 0 and ending at
        // the computed fraction.
        ValueAnimator.ofFloat(0F, progressPercent).apply {
            addUpdateListener(AnimationUpdater(this@OrderDetailFragment))
            duration = 1250
        }.start()
    }

    /**
     * Only the start margin is set, converted with toDP, and the other three are set to 0. The
     * params are assigned back because setLayoutParams is what requests a new layout.
     */
    fun setStatusBarMargin(margin: Int) {
        val param = binding.statusNotCancelledTxt.layoutParams as ConstraintLayout.LayoutParams
        param.setMargins(
            margin.toDP(),
            0,
            0,
            0
        )
        binding.statusNotCancelledTxt.layoutParams = param
    }


    /**
     * Note the difference from the cancel path. There the stored id is compared as text to "0",
     * while here it is parsed to a number, so "00" counts as signed in for cancelling but as a
     * guest here. A non-numeric id throws NumberFormatException.
     */
    fun loadShippingDetails(shipping: Shipping) {
        val currentContext = context
        // A stored, non-zero id means the user is signed in, so no e-mail is needed
        val isSignedIn = if (currentContext != null) {
            val storeId = ConfigHelper.getStoreId(currentContext)?.toLong()
            storeId != null && storeId != 0L
        } else {
            false
        }
        // A shipping list number that does not parse becomes 0. Signed-in users send an empty
        // e-mail.
        if (isSignedIn) {
            viewModel.loadWelteNix(
                shipping.shippingListNo.toBigIntegerOrNull() ?: 0.toBigInteger(),
                ""
            )
        } else {
            // Guests send the order e-mail. When orderEmail is null, nothing is requested.
            orderEmail?.let { email ->
                viewModel.loadWelteNix(
                    shipping.shippingListNo.toBigIntegerOrNull() ?: 0.toBigInteger(),
                    email
                )
            }
        }
    }

    /**
     * This is registered as a property initializer, which keeps it within Fragment creation as the
     * Activity Result API requires. InvoiceSaveCallback receives the result.
     */
    val createDocumentLauncher = registerForActivityResult(StartForResultContract(), InvoiceSaveCallback(this))

    /**
     * The name is the LCW string, orderId, sellerId and the current milliseconds, joined by
     * dashes, plus the PDF postfix; for example "<LCW>-123-45-1700000000000<postfix>".
     * ACTION_CREATE_DOCUMENT lets the user pick the save location.
     */
    fun launchSavePdf() {
        val fileName = localizedString(R.string.LCW) + "-" + orderId + "-" + sellerId + "-" + System.currentTimeMillis() + localizedString(
            R.string.pdf_format_postfix)
        val intentSavePdf = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "application/pdf"
            putExtra(Intent.EXTRA_TITLE, fileName)
        }
        createDocumentLauncher.launch(intentSavePdf, null)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        // Request 1000 launches the save picker only when the first result is granted, and a
        // denial under 1000 shows nothing. Any other request code shows the could-not-download
        // toast, whatever the grant results are.
        when (requestCode) {
            1000 -> {
                if (grantResults.isNotEmpty() && grantResults.first() == PackageManager.PERMISSION_GRANTED) {
                    launchSavePdf()
                }
            }

            else -> {
                Toast.makeText(
                    context, localizedString(R.string.invoiceCoudNotDownload), Toast.LENGTH_LONG
                ).show()
            }
        }
    }


    /**
     * The isRegistered guard avoids the EventBus exception for registering the same subscriber
     * twice, since onStart can run repeatedly.
     */
    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering happens before super.onStop, so no event is delivered to a stopped fragment.
     */
    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    /**
     * This is the signed-in cancel flow. It keeps the value from the adapter's cancel click until
     * a reason is picked.
     */
    class CancelDialogListener(
        private val fragment: OrderDetailFragment,
        private val integer: Int?
    ) : ConfirmDialogListener {

        override fun onNegativeClick(dialog: ConfirmDialog) {
            dialog.dismiss()
        }

        /**
         * The confirm dialog is dismissed before the reason dialog opens on the parent fragment
         * manager, so the two never overlap.
         */
        override fun onPositiveClick(dialog: ConfirmDialog) {
            dialog.dismiss()
            val cancelDialog = CancelReasonDialog()
            cancelDialog.onReasonSelected = CancelReasonCallback(fragment, integer)
            cancelDialog.show(fragment.parentFragmentManager, "")
        }

        class CancelReasonCallback(
            private val fragment: OrderDetailFragment,
            private val integer: Int?
        ) : (SelectedCancelReason?) -> Unit {

            /**
             * A null reason sends null id and description. The order id is read from the fragment
             * when the reason is chosen, not when the dialog opened.
             */
            override fun invoke(reason: SelectedCancelReason?) {
                fragment.viewModel.cancelOrder(
                    fragment.orderId, integer, reason?.reasonId, reason?.reasonDescription
                )
            }

        }

    }

    /**
     * This is the guest cancel flow, which identifies the order by its number and e-mail instead
     * of by id.
     */
    class CancelOrderDialogListener(
        private val fragment: OrderDetailFragment
    ) : ConfirmDialogListener {

        override fun onNegativeClick(dialog: ConfirmDialog) {
            dialog.dismiss()
        }

        override fun onPositiveClick(dialog: ConfirmDialog) {
            dialog.dismiss()
            val cancelDialog = CancelReasonDialog()
            cancelDialog.onReasonSelected = CancelOrderReasonCallback(fragment)
            cancelDialog.show(fragment.parentFragmentManager, "")
        }

        class CancelOrderReasonCallback(
            private val fragment: OrderDetailFragment
        ) : (SelectedCancelReason?) -> Unit {

            /**
             * The second argument is always null in this flow.
             */
            override fun invoke(reason: SelectedCancelReason?) {
                fragment.viewModel.cancelOrderWithoutLogin(
                    fragment.orderNumber,
                    null,
                    fragment.orderEmail,
                    reason?.reasonId,
                    reason?.reasonDescription
                )
            }

        }

    }
}
