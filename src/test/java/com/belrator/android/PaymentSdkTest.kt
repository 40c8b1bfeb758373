package com.belrator.android

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.webkit.WebView
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.checkout6.CheckoutFragment
import com.belrator.android.StartProgram.Companion.textsOnceShown
import com.obremex.obremex_sdk.ui.ObremexSdkActivity
import com.zendemex.sdk.models.Checkout
import com.zendemex.sdk.views.WebViewActivity
import com.zendemex.sdk.webhandlers.WebAppInterface
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Checkout's payment step hands the order to a payment provider's SDK: with the method of the card
 * SDK chosen, completing the order (once the agreement is accepted) opens the SDK with the keys of
 * the payment that the server created for the basket, and the SDK's paid transaction completes the
 * order; with the wallet's method, the wallet's web checkout opens for the server's signed order,
 * and its answer completes the order with the server.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h1400dp")
class PaymentSdkTest {

    /** Signed in as SignInTest does, a shirt in the basket, then the checkout with [method] chosen. */
    private fun checkoutWith(method: String): FragmentActivity {
        val activity = StartProgram.openCheckout()
        textsOnceShown(activity, method)
        StartProgram.tap(activity.window.decorView, method)
        // Only what the payment step starts counts from here.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        return activity as FragmentActivity
    }

    /** Accepts the agreement as the checkout's agreement row does, then completes the order. */
    private fun agreeAndComplete(activity: FragmentActivity) {
        StartProgram.fragment<CheckoutFragment>(activity.supportFragmentManager)!!.onAgreementChecked(true)
        activity.findViewById<View>(R.id.btnComplete)!!.performClick()
        StartProgram.settle(2)
    }

    @Test
    fun theCardSdksMethodOpensTheSdkWithTheOrdersPayment() {
        val activity = checkoutWith("Card, wallet or instalments")
        // Without the agreement, the order is not completed: the checkout's popup says so.
        activity.findViewById<View>(R.id.btnComplete)!!.performClick()
        StartProgram.settle(1)
        val popup: Fragment? = StartProgram.fragment<CheckoutFragment>(activity.supportFragmentManager)!!.childFragmentManager.findFragmentByTag("PopupDialog")
        assertNotNull(popup)
        assertNull(shadowOf(activity).nextStartedActivity)

        agreeAndComplete(activity)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ObremexSdkActivity::class.java.name, started.component!!.className)
        val intentions = synchronized(host.server.data) { host.server.data["obremexIntentions"] as JsonObject }
        assertEquals("egy_pk_test_shop", started.getStringExtra("publicKey"))
        assertTrue(started.getStringExtra("clientSecret") in intentions.keys)
        assertNotNull(activity.packageManager.resolveActivity(started, 0))

        // The SDK's success screen hands the paid transaction (its 3-D Secure answer's fields) to
        // the listener that checkout set; checkout completes the order with it.
        val intention = intentions.getValue(started.getStringExtra("clientSecret")!!).jsonObject
        val amount = intention.getValue("amountCents").toString().toDouble()
        ObremexSdkActivity.obremexSdkListener.onSdkResult(hashMapOf(
            "id" to 9001.0, "order" to intention.getValue("order").jsonPrimitive.content, "amount_cents" to amount,
            "success" to true, "pending" to false, "currency" to "EGP", "source_data.pan" to "2346",
            "txn_response_code" to "APPROVED", "discount_details" to "[]", "is_void" to false, "updated_at" to "2026-12-17T06:00:00",
            "captured_amount" to 0.0, "hmac" to "5c0ffee", "is_refund" to false, "data.message" to "Approved",
            "bill_balanced" to false, "is_settled" to false, "is_bill" to false, "acq_response_code" to "00",
            "merchant_commission" to 0.0, "profile_id" to 7.0, "refunded_amount_cents" to 0.0,
        ))
        StartProgram.settle(2)
        val completed = synchronized(host.server.data) { host.server.data["obremexIntentions"] as JsonObject }
        assertEquals("\"9001\"", completed.getValue(started.getStringExtra("clientSecret")!!).jsonObject["transaction"].toString())
    }

    /**
     * The wallet's web checkout that completing the order opened: its page (the server's) takes
     * the form that the web view posts with [card] typed in, and its answer goes to the app as the
     * page's script hands it over; the screen's result goes back to the checkout.
     */
    private fun payInWallet(activity: FragmentActivity, card: String): Checkout {
        agreeAndComplete(activity)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(135, started.requestCode)
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val wallet = Robolectric.buildActivity(WebViewActivity::class.java, started.intent).setup().get()
        @Suppress("DEPRECATION")
        val order = started.intent.getSerializableExtra("intent_extra_checkout") as Checkout
        val form = WebViewActivity::class.java.getDeclaredMethod("generateRequestBody", Checkout::class.java)
            .apply { isAccessible = true }.invoke(wallet, order) as String
        val page = URL(host.server.url + "checkout/").openConnection() as HttpURLConnection
        page.requestMethod = "POST"
        page.doOutput = true
        page.outputStream.use { it.write("$form&card_number=$card".toByteArray()) }
        val answer = page.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        (shadowOf(wallet.findViewById<WebView>(R.id.web_view)).getJavascriptInterface("Android") as WebAppInterface).senddata(answer)
        shadowOf(activity).receiveResult(started.intent, shadowOf(wallet).resultCode, null)
        StartProgram.settle(2)
        return order
    }

    @Test
    fun theWalletsMethodPaysTheSignedOrderInItsWebCheckout() {
        val activity = checkoutWith("Wallet checkout")
        // A card that the wallet refuses: the checkout says so and the order stays open.
        val refused = payInWallet(activity, "4000000000000002")
        assertNotNull(StartProgram.fragment<CheckoutFragment>(activity.supportFragmentManager)!!.childFragmentManager.findFragmentByTag("PopupDialog"))
        assertEquals("1 items", refused.cart)

        val paid = payInWallet(activity, "4111111111111111")
        val orders = synchronized(host.server.data) { host.server.data["corvusOrders"] as JsonObject }
        assertEquals("false", orders[refused.orderId]!!.jsonObject["completed"].toString())
        assertEquals("true", orders[paid.orderId]!!.jsonObject["completed"].toString())
        assertEquals("501", orders[paid.orderId]!!.jsonObject["shippingAddressId"].toString())
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
