package com.belrator.android

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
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
import com.belrator.android.StartProgram.Companion.textView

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

        // With the agreement but no payment method chosen, the server refuses the order: its message shows.
        val screen = checkout((activity as FragmentActivity).supportFragmentManager)!!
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

    private fun checkout(manager: FragmentManager): CheckoutFragment? = manager.fragments.firstNotNullOfOrNull {
        it as? CheckoutFragment ?: checkout(it.childFragmentManager)
    }

    private fun clickable(view: View): View = if (view.hasOnClickListeners()) view else clickable(view.parent as View)

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
