package com.belrator.android

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout6.CheckoutFragment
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
import org.robolectric.shadows.ShadowDialog

/**
 * Checkout's address sheet: the address row's Change link lists the customer's addresses; the one
 * tapped is the checkout's delivery address, and the payment methods are asked for it. Store pickup
 * chosen in the delivery row shows the customer's store address.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h1400dp")
class CheckoutAddressTest {

    @Test
    fun theAddressSheetChangesTheCheckoutsDeliveryAddress() {
        val activity = StartProgram.openCheckout()
        StartProgram.tap(activity.window.decorView, "Change")
        val sheet = ShadowDialog.getLatestDialog()!!.window!!.decorView
        val texts = StartProgram.screenTexts(sheet)
        assertTrue(texts.toString(), texts.containsAll(listOf("Home", "Office", "Buyukdere Cad. No: 100 Kat: 7, Esentepe, Sisli / Istanbul")))
        assertEquals(2, sheet.findViewById<RecyclerView>(R.id.rvAddress)!!.adapter!!.itemCount)

        StartProgram.tap(sheet, "Office")
        val checkout = StartProgram.textsOnceShown(activity, "Buyukdere Cad. No: 100 Kat: 7")
        assertTrue(checkout.toString(), "Buyukdere Cad. No: 100 Kat: 7" in checkout)
        assertTrue(host.server.received.any { it.path.endsWith("/offer-available-payment-methods") && "\"shippingAddressId\":502" in it.body })
    }

    @Test
    fun storePickupChosenInTheDeliveryRowDeliversToTheCustomersStoreAddress() {
        val activity = StartProgram.openCheckout()
        val screen = activity.window.decorView
        var texts = StartProgram.screenTexts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("Delivery to your address", "Pick up in a store", "Moda Cad. No: 12 D: 4")))

        // Store pickup: the address row delivers to the customer's store address (the invoice stays at home).
        StartProgram.tap(screen, "Pick up in a store")
        texts = StartProgram.textsOnceShown(activity, "Bahariye Cad. No: 30")
        assertTrue(texts.toString(), "Bahariye Cad. No: 30" in texts)
        assertTrue(host.server.received.any { it.path.endsWith("/pick-and-offered-delivery-methods") && "\"deliveryMethodId\":2" in it.body })
    }

    private fun checkout(manager: FragmentManager): CheckoutFragment? = manager.fragments.firstNotNullOfOrNull {
        it as? CheckoutFragment ?: checkout(it.childFragmentManager)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
