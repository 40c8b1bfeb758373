package com.belrator.android

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
 * tapped is the checkout's delivery address, and the payment methods are asked for it.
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

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
