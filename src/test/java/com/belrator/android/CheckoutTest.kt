package com.belrator.android

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import com.belrator.android.StartProgram.Companion.textsOnceShown
import com.belrator.android.StartProgram.Companion.textView

/**
 * Checkout: a signed-in customer's basket's checkout button opens the checkout screen with the
 * server's delivery option, the customer's default address and the payment methods offered.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h1400dp")
class CheckoutTest {

    @Test
    fun theCheckoutButtonOpensCheckoutWithTheDeliveryOptionTheAddressAndThePaymentMethods() {
        // Signed in from the bottom bar's Log In tab, as SignInTest does.
        val first = StartProgram.launch()
        val start = first.get()
        StartProgram.signIn(start)
        (start as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StartProgram.settle(1)
        first.pause().stop().destroy()

        val activity = StartProgram.launch(Uri.parse("https://www.shop.example/urun/slim-fit-cotton-shirt/1001/2001")).get()
        textsOnceShown(activity, "Slim fit cotton shirt")
        StartProgram.scrollTo(activity, "M")
        clickable(textView(activity.window.decorView, "M")!!).performClick()
        StartProgram.settle(1)
        activity.findViewById<View>(R.id.btnAddToCart)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.navigation_basket)!!.performClick()
        textsOnceShown(activity, "Total")

        activity.findViewById<View>(R.id.checkoutButton)!!.performClick()
        val checkout = textsOnceShown(activity, "Ada Lovelace")
        assertTrue(checkout.toString(), checkout.containsAll(listOf(
            "Secure shopping", "Delivery method", "Delivery to your address",
            "Delivery address", "Ada Lovelace", "Moda Cad. No: 12 D: 4",
            "Payment Type", "Credit or debit card", "Cash on delivery", "Wire transfer",
        )))
        assertTrue(host.server.received.any { it.path.endsWith("/offer-available-payment-methods") && "\"shippingAddressId\":501" in it.body })
    }

    private fun clickable(view: View): View = if (view.hasOnClickListeners()) view else clickable(view.parent as View)

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
