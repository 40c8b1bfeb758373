/*
 * Hosts the checkout screen. onCreate reads the order summary and cart items from the launching
 * intent, binds them, and places a domestic or international delivery-type fragment depending on
 * the stored default country id. Later changes arrive as EventBus events, once onStart has
 * registered the activity. A new ShoppingCart replaces the summary and may raise a no-stock or
 * reservation dialog. Address and store selection swap in an AddressListFragment, a 3D payment
 * response reveals an embedded frame, and a processed order opens OrderSuccessActivity, whose
 * return closes checkout.
 */
package com.belrator.android.ui.checkout

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.belrator.android.R
import com.belrator.android.base.view.textview.BaseTextViewSemiBold
import com.belrator.android.model.eventbus.CheckoutAnim
import com.belrator.android.network.model.basket.Item
import com.belrator.android.network.model.basket.ReservationMessage
import com.belrator.android.network.model.basket.ShoppingCart
import com.belrator.android.network.model.payment.PaymentMethod
import com.belrator.android.ui.checkout.payment.OrderSuccessActivity
import com.belrator.android.ui.checkout.payment.PaymentViewModel
import com.belrator.android.util.CheckoutAnimType

import dagger.hilt.android.AndroidEntryPoint

import gi.BasketNoStockDialogFragment

import lh.NetworkPopUpDialogFragment
import lh.OrderSummaryBearer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import pg.ResourceStringResolver

import qh.AddressListFragment

import rg.ActivityCheckoutBinding

import tg.AddStoreEvent
import tg.ProcessOrderResponseEvent
import tg.SelectAddressEvent
import tg.SelectStoreEvent
import tg.ShoppingCartEvent

import ug.Payment3dEvent
import ug.PaymentStatusEvent

import wh.DeliveryTypeFragment
import wh.InternationalDeliveryTypeFragment

import zl.ShoppingCartUtils

@AndroidEntryPoint
class CheckoutActivity : Hilt_CheckoutActivity() {

    lateinit var binding: ActivityCheckoutBinding
    /**
     * Starts null, and every use goes through ?., so the order button and the no-stock callback do
     * nothing while it is still null.
     */
    var viewModel: PaymentViewModel? = null
    var paymentMethod: PaymentMethod? = null
    /**
     * Taken from the cart in onCreate; it decides whether the no-stock callback closes checkout
     * and whether IS_MP_STORES reaches the delivery fragment.
     */
    var isMpStores: Boolean? = null
    var isMpStoresFlag: Boolean? = null
    var hasWalletInfo: Boolean = false
    var hasStockMessage: Boolean = false
    /**
     * Filled only by cart events; onCreate leaves it null.
     */
    var netAmountStr: String? = null
    var isPriteRix: Boolean = false
    /**
     * Sent as text with each order from the orderComplete button, e.g. 0.0 is sent as "0.0".
     */
    var walletAmount = 0.0
    var walletText: String? = null
    var cartItems: List<Item> = arrayListOf()
    /**
     * Starts as a fresh bearer and is replaced by the ORDER_SUMMARY_BEARER extra when present;
     * cart events later swap only its shoppingCart and rebind it.
     */
    var orderSummaryBearer: OrderSummaryBearer = OrderSummaryBearer()
    var usableWalletBalance: Double? = 0.0
    var netAmount: Double? = 0.0
    var firstLoad = true
    var addressTypes: ArrayList<String> = arrayListOf()
    /**
     * Forwarded to OrderSuccessActivity as IS_DEBIT only when non-null.
     */
    var isDebit: Boolean? = false
    /**
     * The cart's loyalty point rate times 30, recomputed on each cart update and null when the
     * rate is null, e.g. a rate of 2 gives 60.
     */
    var loyaltyPoints: Int? = 0
    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        findViewById<AppCompatImageView>(R.id.toolbarBack).setOnClickListener {
            finish()
        }
        // Without the extra, the default bearer and the empty addressTypes stay in place, so the
        // later reads of its cart, wallet balance and net amount all see the defaults.
        intent?.let {
            val extra = it.getSerializableExtra("ORDER_SUMMARY_BEARER")
            if (extra != null) {
                orderSummaryBearer = extra as OrderSummaryBearer
                addressTypes = orderSummaryBearer.addressTypes
            }
        }

        intent?.let {
            // When the extra is missing, cartItems stays an empty list.
            it.getSerializableExtra("SHOPPING_CART_ITEM_LIST")?.let { item ->
                cartItems = item as List<Item>
            }
        }
        // This has to run after the bearer is read, because it takes the wallet messages from
        // orderSummaryBearer.shoppingCart, and after the binding is inflated, because it writes to
        // that binding.
        updateWalletInfo()

        loyaltyPoints = ShoppingCartUtils.getLoyaltyPointRate(orderSummaryBearer.shoppingCart)?.times(30)
        usableWalletBalance = orderSummaryBearer.usableWalletBalance
        netAmount = orderSummaryBearer.netAmount
        binding.setOrderSummaryBearer(orderSummaryBearer)
        isMpStores = orderSummaryBearer.shoppingCart?.isMpStores
        val transaction = supportFragmentManager.beginTransaction()
        val bundleDelivery = Bundle()
        bundleDelivery.putBoolean("IS_DIJITAL_CARD", intent?.getBooleanExtra("IS_DIJITAL_CARD", false)
            ?: false)
        val sharedPreferences = applicationContext.getSharedPreferences("", Context.MODE_PRIVATE)
        // The same country test recurs in onEvent(ShoppingCartEvent). Id "1" selects
        // DeliveryTypeFragment and any other id selects InternationalDeliveryTypeFragment, e.g.
        // "2" → international.
        val countryId = sharedPreferences.getString("DEFAULT_COUNTRY_ID", "1")
        // a missing, empty or "null" country id counts as the default country "1"
        val fragment: Fragment = if ((if (countryId == "null" || countryId.isNullOrEmpty()) "1" else countryId) == "1") DeliveryTypeFragment() else InternationalDeliveryTypeFragment()
        // A null isMpStores leaves the IS_MP_STORES key out of the bundle instead of storing
        // false.
        isMpStores?.let {
            bundleDelivery.putBoolean("IS_MP_STORES", it)
        }
        // The arguments are attached before the transaction commits, so the fragment has them when
        // it is created.
        fragment.arguments = bundleDelivery
        transaction.replace(R.id.fragment_checkout_delivery_type_container, fragment)
        transaction.commit()
        // The flag is local to onCreate and shared by both listeners below, so a tap on the
        // overlay hides it only after the info icon has opened it.
        var view1Clicked = false
        findViewById<AppCompatImageView>(R.id.infoMessageForShipping).setOnClickListener {
            findViewById<FrameLayout>(R.id.transparent).visibility = View.VISIBLE
            view1Clicked = true
        }
        findViewById<FrameLayout>(R.id.transparent).setOnClickListener {
            if (view1Clicked) {
                findViewById<FrameLayout>(R.id.transparent).visibility = View.GONE
                view1Clicked = false
            }
        }
        findViewById<ConstraintLayout>(R.id.orderComplete).setOnClickListener {
            // Sends walletAmount as a string together with the current paymentMethod, which may
            // still be null.
            viewModel?.sendOrder(walletAmount.toString(), paymentMethod)
        }
        // Each back stack change resets the title to R.string.seciminiz and moves the guideline to
        // 0.3.
        fragmentManager.addOnBackStackChangedListener {
            updateTitle(getString(R.string.seciminiz), 0.3f)
        }
        findViewById<LinearLayout>(R.id.checkoutSummary).setOnClickListener {
            // The dialog receives a copy of cartItems, not the field's own list.
            showAllPriceDetailsDialog(ArrayList<Item>().apply { addAll(cartItems) }, orderSummaryBearer.shoppingCart, orderSummaryBearer.usableWalletBalance)
        }
    }

    /**
     * Reads the wallet messages of the current cart. A null list sets only the empty flag and
     * leaves the previous message text in the binding. Otherwise the flag follows the list and the
     * messages are concatenated in order into one string. The bearer must be set first, as
     * onCreate and onEvent(ShoppingCartEvent) do.
     */
    fun updateWalletInfo() {
        orderSummaryBearer.shoppingCart?.walletInfoMessages?.let { messages ->
            binding.setIsWalletInfoEmpty(messages.isEmpty())
            binding.setWalletInfoMessage(messages.fold("") { acc, it -> acc + it + "" })
        } ?: binding.setIsWalletInfoEmpty(true)
    }

    /**
     * The indicator view turns lcwLightRed only when the title equals
     * R.string.chooseDiffrentPaymentMethod, and blue for any other title, null included. The text
     * is then set, and height is applied as the guideline's fraction of the parent, e.g. 0.3f.
     */
    fun updateTitle(title: String?, height: Float) {
        if (ResourceStringResolver.getString(
                this,
                R.string.chooseDiffrentPaymentMethod
            ) != title
        ) {
            findViewById<View>(R.id.checkoutGuidlineNextView)
                .setBackgroundResource(R.drawable.rounded_rectangle_lcw_blue)
        } else {
            findViewById<View>(R.id.checkoutGuidlineNextView)
                .setBackgroundResource(R.color.lcwLightRed)
        }
        findViewById<BaseTextViewSemiBold>(R.id.checkoutTitleText).text = title
        findViewById<Guideline>(R.id.checkoutGuidline).setGuidelinePercent(height)
    }

    /**
     * A null cart or a null popup model shows no dialog. The popup model is changed on the cart's
     * own object before it is put in the bundle, so the cart keeps that change.
     */
    private fun showAllPriceDetailsDialog(
        items: ArrayList<Item>,
        cart: ShoppingCart?,
        usableWalletAmount: Double?
    ) {
        val networkPopUpDialogModel = cart?.orderSummaryPopupResponse
        networkPopUpDialogModel?.cancelMessage = ""
        networkPopUpDialogModel?.let {
            val dialog = NetworkPopUpDialogFragment()
            val args = Bundle()
            args.putSerializable(
                "BASE_DIALOG_NETWORK_POUP_UP",
                networkPopUpDialogModel
            )
            dialog.arguments = args
            dialog.show(supportFragmentManager, "DialogFragment")
        }
    }

    /**
     * Uses the same argument key, dialog class and tag as the price details dialog.
     */
    fun showReservationDialog(reservationMessage: ReservationMessage) {
        val bundle = Bundle()
        val dialogFragment = NetworkPopUpDialogFragment()
        bundle.putSerializable("BASE_DIALOG_NETWORK_POUP_UP", reservationMessage)
        dialogFragment.arguments = bundle
        dialogFragment.show(supportFragmentManager, "DialogFragment")
    }

    /**
     * On a touch down outside the focused EditText's visible bounds, focus is cleared and the
     * keyboard hidden. The event is still passed on afterwards, so the touched view reacts as
     * usual.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * 1789 is the request code used to open OrderSuccessActivity, so returning from it closes
     * checkout whatever the result code; other codes are ignored here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1789 -> {
                finish()
            }
        }
    }

    /**
     * For default country "1", a stock message takes precedence and shows a non-cancelable
     * BasketNoStockDialogFragment. Otherwise a reservation message shows its dialog, again only
     * for country "1". In every case the new cart then replaces the bearer's cart, and the
     * loyalty, wallet and net amount fields are refreshed from it.
     */
    @Subscribe
    fun onEvent(event: ShoppingCartEvent) {
        if (event.shoppingCart?.doesHaveStockMessage == true &&
            getSharedPreferences("", Context.MODE_PRIVATE).getString("DEFAULT_COUNTRY_ID", "1")
                .let { if (it == "null" || it.isNullOrEmpty()) "1" else it } == "1"
        ) {
            val shoppingCartItemList = event.shoppingCart?.shoppingCartItemList
            val stockMessageList = event.shoppingCart?.stockMessageList
            // When the cart flags a stock message but carries no list, no dialog appears and the
            // reservation branch is skipped as well.
            if (stockMessageList != null) {
                val bundle = Bundle()
                bundle.putSerializable("stockMessageList", stockMessageList)
                bundle.putString("PREVIOUS_SCREEN", "CHECKOUT_ACTIVITY")
                // The SHOPPING_CART_ITEM_LIST key receives the item count, not the list, and is
                // left out for a null or empty list.
                if (!shoppingCartItemList.isNullOrEmpty()) {
                    bundle.putInt("SHOPPING_CART_ITEM_LIST", shoppingCartItemList.size)
                }
                // The callback reloads the cart without visitor migration and closes checkout only
                // when isMpStores is exactly false; true or null keeps the activity open.
                val newFragment = BasketNoStockDialogFragment {
                    viewModel?.getShoppingCart(migrateVisitor = false)
                    if (isMpStores == false) {
                        finish()
                    }
                }
                newFragment.arguments = bundle
                newFragment.isCancelable = false
                newFragment.show(supportFragmentManager, "showBasketNoStockDialogFragment")
            }
        } else if (event.shoppingCart?.doesHaveReservationMessage == true) {
            val sharedPreferences = getSharedPreferences("", Context.MODE_PRIVATE)
            val countryId = sharedPreferences.getString("DEFAULT_COUNTRY_ID", "1")
            if ((if (countryId == "null" || countryId.isNullOrEmpty()) "1" else countryId) == "1") {
                event.shoppingCart?.reservationMessage?.let { reservationMessage ->
                    showReservationDialog(reservationMessage)
                }
            }
        }
        // This runs after any dialog is shown. A null cart sets the bearer's cart, the wallet
        // balance, the net amount and its text to null.
        orderSummaryBearer.shoppingCart = event.shoppingCart
        binding.setOrderSummaryBearer(orderSummaryBearer)
        loyaltyPoints = ShoppingCartUtils.getLoyaltyPointRate(event.shoppingCart)?.times(30)
        event.shoppingCart?.grandTotal
        event.shoppingCart?.totalDiscount
        event.shoppingCart?.subTotal
        usableWalletBalance = event.shoppingCart?.usableWalletBalance
        netAmount = event.shoppingCart?.netAmount
        netAmountStr = event.shoppingCart?.netAmountStr
        updateWalletInfo()
    }

    /**
     * Answers a store being added by posting CheckoutAnim with CheckoutAnimType.PAYMENTTYPE for
     * other subscribers.
     */
    @Subscribe
    fun onAddStore(event: AddStoreEvent) {
        EventBus.getDefault().post(CheckoutAnim(CheckoutAnimType.PAYMENTTYPE))
    }

    /**
     * Only a response with a url3d switches views, and only while the embedded frame is hidden, so
     * a repeated event changes nothing.
     */
    @Subscribe
    fun onEvent(event: Payment3dEvent) {
        event.response.url3d?.let {
            if (findViewById<FrameLayout>(R.id.embedded).visibility == View.GONE)
            {
                findViewById<FrameLayout>(R.id.embedded).visibility = View.VISIBLE
                findViewById<RelativeLayout>(R.id.checkoutConstraint).visibility = View.GONE
            }
        }
    }

    /**
     * Statuses 5 and 6 return from the embedded frame to the checkout layout; any other status
     * leaves both views as they are.
     */
    @Subscribe
    fun onEvent(event: PaymentStatusEvent) {
        when (event.status) {
            5, 6 -> {
                showCheckoutView()
            }
        }
    }

    /**
     * Replaces the address container with a new AddressListFragment keyed SELECT_ADDRESS. The
     * store handler below does the same with SELECT_STORE, and each event discards whichever list
     * was shown before.
     */
    @Subscribe
    fun onEvent(event: SelectAddressEvent) {
        val bundle = Bundle()
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        val addressListFragment: Fragment = AddressListFragment()
        bundle.putString("ADDRESS_TYPE_KEYWORD", "SELECT_ADDRESS")
        addressListFragment.arguments = bundle
        transaction.replace(R.id.fragment_checkout_delivery_address_container, addressListFragment)
        transaction.commit()
    }

    @Subscribe
    fun onEvent(event: SelectStoreEvent) {
        val bundle = Bundle()
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        val addressListFragment: Fragment = AddressListFragment()
        bundle.putString("ADDRESS_TYPE_KEYWORD", "SELECT_STORE")
        addressListFragment.arguments = bundle
        transaction.replace(R.id.fragment_checkout_delivery_address_container, addressListFragment)
        transaction.commit()
    }

    /**
     * Being sticky, a response posted before registration is still delivered when the activity
     * registers. Removing it first keeps the same response from being delivered again on a later
     * registration.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: ProcessOrderResponseEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        val debitPayment = isDebit
        val shoppingCart = event.shoppingCart
        // The bundle carries the event, the cart, the summary and, when set, IS_DEBIT. It also
        // serves as the extras of the launch with request code 1789, which onActivityResult
        // answers by finishing.
        Bundle().apply {
            putSerializable("key.process.order.response", event)
            if (debitPayment != null) {
                putBoolean("IS_DEBIT", debitPayment)
            }
            putSerializable("SHOPPING_CART", shoppingCart)
            putSerializable("ORDER_SUMMARY_BEARER", orderSummaryBearer)
            startActivityForResult(
                Intent(this@CheckoutActivity, OrderSuccessActivity::class.java).putExtras(this),
                1789
            )
        }
    }

    /**
     * Reverses the Payment3dEvent switch; back presses and payment statuses 5 and 6 use it.
     */
    fun showCheckoutView() {
        findViewById<FrameLayout>(R.id.embedded).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.checkoutConstraint).visibility = View.VISIBLE
    }

    /**
     * While the embedded frame is visible, back returns to the checkout layout; the next back then
     * finishes the activity.
     */
    override fun onBackPressed() {
        if (findViewById<FrameLayout>(R.id.embedded).visibility == View.VISIBLE) {
            showCheckoutView()
        } else {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check prevents a second registration, since onStart runs again after
        // each stop while unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
