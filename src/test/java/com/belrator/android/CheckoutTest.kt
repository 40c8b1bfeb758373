package com.belrator.android

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.checkout6.CheckoutFragment
import com.lcw.feature.widget.PopupDialogArgs
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import com.belrator.android.StartProgram.Companion.textsOnceShown

/**
 * Checkout: a signed-in customer's basket's checkout button opens the checkout screen with the
 * server's delivery option, the customer's default address and the payment methods offered; with
 * the agreement accepted and cash on delivery chosen, the order is placed: the order confirmation
 * sums it up, the basket is empty and the server keeps the order for My Orders.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h1400dp")
class CheckoutTest {

    @Test
    fun theCheckoutButtonOpensCheckoutAndPlacesTheOrderWithTheChosenAddressAndPayment() {
        // Signed in from the bottom bar's Log In tab as SignInTest does, size M of the shirt in the basket, then its checkout button.
        val activity = StartProgram.openCheckout()
        val checkout = textsOnceShown(activity, "Ada Lovelace")
        assertTrue(checkout.toString(), checkout.containsAll(listOf(
            "Secure shopping", "Delivery method", "Delivery to your address",
            "Delivery address", "Ada Lovelace", "Moda Cad. No: 12 D: 4",
            "Payment Type", "Credit or debit card", "Cash on delivery", "Wire transfer",
        )))
        assertTrue(host.server.received.any { it.path.endsWith("/offer-available-payment-methods") && "\"shippingAddressId\":501" in it.body })

        // With the agreement but no payment method chosen, the server refuses the order: its message shows.
        val screen = StartProgram.fragment<CheckoutFragment>((activity as FragmentActivity).supportFragmentManager)!!
        screen.onAgreementChecked(true)
        activity.findViewById<View>(R.id.btnComplete)!!.performClick()
        StartProgram.settle(2)
        val popup = screen.childFragmentManager.findFragmentByTag("PopupDialog") as DialogFragment
        @Suppress("DEPRECATION")
        assertEquals("Please choose a payment method.", popup.requireArguments().getParcelable<PopupDialogArgs>("POPUP_DIALOG_ARGS")!!.title)
        popup.dismiss()

        StartProgram.tap(activity.window.decorView, "Cash on delivery")
        activity.findViewById<View>(R.id.btnComplete)!!.performClick()
        val confirmation = textsOnceShown(activity, "LC-5003")
        assertTrue(confirmation.toString(), confirmation.containsAll(listOf(
            "Thank you, your order is placed.", "Order summary", "LC-5003",
            "It goes to Ada Lovelace, Moda Cad. No: 12 D: 4, Caferaga, Kadikoy / Istanbul.", "Cash on delivery: 429,98 TL", "Show my order",
        )))
        val order = synchronized(host.server.data) { (host.server.data["orders"] as JsonArray).last().jsonObject }
        assertEquals("\"LC-5003\"", order["orderNumber"].toString())
        assertEquals("\"Cash on delivery\"", order["paymentMethod"].toString())
        assertEquals("501", order["shippingAddressId"].toString())

        activity.findViewById<View>(R.id.navigation_basket)!!.performClick()
        StartProgram.settle(3)
        val basket = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(basket.toString(), "Slim fit cotton shirt" !in basket && "0,00 TL" in basket)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
