package com.zendemex.sdk

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.webkit.WebView
import com.belrator.android.R
import com.zendemex.sdk.helpers.CorvusSDKException
import com.zendemex.sdk.models.Checkout
import com.zendemex.sdk.views.WebViewActivity
import com.zendemex.sdk.webhandlers.WebAppInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The wallet's web checkout: the SDK checks the order, opens its web page screen (declared in the
 * manifest) for the order, and hands the page's answer back to the screen that started it.
 */
@RunWith(RobolectricTestRunner::class)
class ZendeMexCheckoutTest {

    private val order = Checkout(orderId = "order-7", cart = "2 shirts", signature = "sig-7", storeId = 12, amount = 59.9)

    private fun wifi() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Starts the checkout from a screen; the web page screen that it opens, with its request code. */
    private fun startCheckout(): Pair<Activity, WebViewActivity> {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        ZendeMex.checkout(caller, order, "test")
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(135, started.requestCode)
        assertNotNull(caller.packageManager.resolveActivity(started.intent, 0))
        wifi()
        return caller to Robolectric.buildActivity(WebViewActivity::class.java, started.intent).setup().get()
    }

    private fun WebViewActivity.page() =
        shadowOf(findViewById<WebView>(R.id.web_view)).getJavascriptInterface("Android") as WebAppInterface

    @Test
    fun thePagesAnswerGoesBackToTheCaller() {
        val (_, screen) = startCheckout()
        screen.page().senddata(
            """{"store_id":"12","signature":"sig-7","mobile_response_msg":"OK","order_number":"order-7","language":"en","is_sdk":"true","discount_used":"0","msg":"paid"}""",
        )
        assertEquals(235, shadowOf(screen).resultCode)

        val (_, refused) = startCheckout()
        refused.page().senddata(
            """{"store_id":"12","signature":"sig-7","mobile_response_msg":"Card refused","order_number":"order-7","language":"en","is_sdk":"true","discount_used":"0","msg":"refused"}""",
        )
        assertEquals(435, shadowOf(refused).resultCode)

        val (_, left) = startCheckout()
        left.onBackPressed()
        assertEquals(445, shadowOf(left).resultCode)
    }

    @Test
    fun anOrderWithoutItsSignatureOpensNoPage() {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        val error = assertThrows(CorvusSDKException::class.java) { ZendeMex.checkout(caller, order.copy(signature = " "), "test") }
        assertEquals("Signature cannot be empty.", error.message)
        assertNull(shadowOf(caller).nextStartedActivity)
    }
}
