package com.belrator.android

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.address2.PickPointMapFragment
import app.checkout6.CheckoutFragment
import checkout.pickpoint.PickPointAdapter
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
 * chosen in the delivery row shows the customer's store address; a new one is made on the store
 * pickup form (its city, county and store picked from the server's) and the order goes there. A
 * pick point chosen on the pick point screen (a district's pick points) is saved and delivered to.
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
    fun anAddressDeletedElsewhereIsNotWhereTheOrderGoes() {
        val activity = StartProgram.openCheckout()
        val screen = activity.window.decorView
        StartProgram.tap(screen, "Change")
        val sheet = ShadowDialog.getLatestDialog()!!.window!!.decorView
        // Office is deleted on another device while the sheet lists it: the row keeps Home, and so does the order.
        synchronized(host.server.data) {
            host.server.data["customerAddresses"] = JsonArray((host.server.data["customerAddresses"] as JsonArray).filter { it.jsonObject["customerAddressId"].toString() != "502" })
        }
        StartProgram.tap(sheet, "Office")
        StartProgram.settle(2)
        assertEquals("501", placedCashOnDelivery(activity, screen)["shippingAddressId"].toString())
    }

    @Test
    fun storePickupChosenInTheDeliveryRowTakesANewStoreAddressAndTheOrderGoesThere() {
        val activity = StartProgram.openCheckout()
        val screen = activity.window.decorView
        var texts = StartProgram.screenTexts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("Delivery to your address", "Pick up in a store", "Moda Cad. No: 12 D: 4")))

        // Store pickup: the address row delivers to the customer's store address (the invoice stays at home).
        StartProgram.tap(screen, "Pick up in a store")
        texts = StartProgram.textsOnceShown(activity, "Bahariye Cad. No: 30")
        assertTrue(texts.toString(), "Bahariye Cad. No: 30" in texts)
        assertTrue(host.server.received.any { it.path.endsWith("/pick-and-offered-delivery-methods") && "\"deliveryMethodId\":2" in it.body })

        // A new store address from the address sheet: saved with no store chosen, it is refused.
        StartProgram.tap(screen, "Change")
        val sheet = ShadowDialog.getLatestDialog()!!.window!!.decorView
        sheet.findViewById<View>(R.id.btAddNewAddress)!!.performClick()
        StartProgram.settle(2)
        val form = ShadowDialog.getLatestDialog()!!.window!!.decorView
        form.findViewById<View>(R.id.btAddStore)!!.performClick()
        StartProgram.settle(1)
        assertTrue(StartProgram.screenTexts(form).toString(), "Please choose store" in StartProgram.screenTexts(form))
        // Its city and county picked from the server's, the county's stores listed; one chosen and saved.
        pick(form, R.id.scCity, "Istanbul")
        pick(form, R.id.scCounty, "Besiktas")
        repeat(20) { if (StartProgram.textView(form, "Besiktas Store") == null) StartProgram.settle(1) }
        StartProgram.tap(form, "Besiktas Store")
        form.findViewById<View>(R.id.etReceiverName)!!.findViewById<EditText>(R.id.etMain)!!.setText("Grace Hopper")
        form.findViewById<View>(R.id.btAddStore)!!.performClick()
        StartProgram.settle(2)
        val insert = host.server.received.single { it.path.endsWith("/insertStoreAddress.json") }
        assertTrue(insert.body, "\"externalReferenceCode\":\"72\"" in insert.body && "Grace Hopper" in insert.body)

        // The sheet lists it; chosen, checkout delivers to it and the order goes there.
        StartProgram.tap(sheet, "Besiktas Store")
        texts = StartProgram.textsOnceShown(activity, "Barbaros Blv. 5, Besiktas")
        assertTrue(texts.toString(), "Barbaros Blv. 5, Besiktas" in texts)
        val order = placedCashOnDelivery(activity, screen)
        assertEquals("504", order["shippingAddressId"].toString())
    }

    @Test
    fun aPickPointChosenInTheDeliveryRowIsSavedAndTheOrderGoesThere() {
        val activity = StartProgram.openCheckout()
        val screen = activity.window.decorView
        StartProgram.tap(screen, "Pick up at a pick point")
        StartProgram.settle(2)
        assertTrue(host.server.received.any { it.path.endsWith("/pick-and-offered-delivery-methods") && "\"deliveryMethodId\":30" in it.body })

        // The address sheet's new address is a pick point: the pick point screen opens with the country's rules.
        StartProgram.tap(screen, "Change")
        val sheet = ShadowDialog.getLatestDialog()!!.window!!.decorView
        sheet.findViewById<View>(R.id.btAddNewAddress)!!.performClick()
        StartProgram.settle(2)
        val pickPoints = StartProgram.fragment<PickPointMapFragment>((activity as FragmentActivity).supportFragmentManager)!!.requireView()
        val rules = pickPoints.findViewById<RecyclerView>(R.id.rvAddressRules)!!
        repeat(10) { if (rules.childCount < 4) StartProgram.settle(1) }
        // Its city and district picked from the server's: the district's pick points are listed, no other.
        pickRule(rules.getChildAt(2), "Istanbul")
        pickRule(rules.getChildAt(3), "Kadikoy")
        val list = pickPoints.findViewById<RecyclerView>(R.id.rvPickpoint)!!.adapter as PickPointAdapter
        repeat(10) { if (list.itemCount == 0) StartProgram.settle(1) }
        assertEquals(listOf("Moda Locker", "Bahariye Office"), list.currentList.map { it.name })
        assertTrue(host.server.received.any { it.path.endsWith("/GetPickPoints.json") && it.params["addressEntityId"] == "3401" })

        // The form filled (its neighbourhood keeps the district's pick points) and saved with no pick point chosen: refused.
        pickRule(rules.getChildAt(4), "Caferaga")
        type(rules.getChildAt(0), "My locker")
        type(rules.getChildAt(1), "Ada Lovelace")
        type(rules.getChildAt(5), "Near the pier")
        pickPoints.findViewById<View>(R.id.btSave)!!.performClick()
        StartProgram.settle(1)
        assertTrue(StartProgram.screenTexts(pickPoints).toString(), "Please choose a pick-up point." in StartProgram.screenTexts(pickPoints))
        assertTrue(host.server.received.none { it.path.endsWith("/insertCustomerAddress.json") })

        // The second pick point chosen and saved: the server keeps an address at it, and the sheet lists it.
        repeat(10) { if (StartProgram.textView(pickPoints, "Bahariye Office") == null) StartProgram.settle(1) }
        StartProgram.tap(pickPoints, "Bahariye Office")
        StartProgram.settle(1)
        pickPoints.findViewById<View>(R.id.btSave)!!.performClick()
        StartProgram.settle(2)
        val insert = host.server.received.single { it.path.endsWith("/insertCustomerAddress.json") }
        assertTrue(insert.body, "\"addressEntityId\":802" in insert.body && "Bahariye Cad. No: 71" in insert.body)
        val saved = synchronized(host.server.data) {
            (host.server.data["customerAddresses"] as JsonArray).map { it.jsonObject }.single { it["externalReferanceCode"].toString() == "\"PP802\"" }
        }
        assertEquals("30", saved["deliveryMethodId"].toString())

        // Chosen in the sheet, checkout's delivery row shows the pick point and the order goes there.
        StartProgram.tap(sheet, "My locker")
        val texts = StartProgram.textsOnceShown(activity, "Pick point Bahariye Office: Bahariye Cad. No: 71, Kadikoy / Istanbul")
        assertTrue(texts.toString(), "Pick point Bahariye Office: Bahariye Cad. No: 71, Kadikoy / Istanbul" in texts)
        val order = placedCashOnDelivery(activity, screen)
        assertEquals(saved["customerAddressId"].toString(), order["shippingAddressId"].toString())
    }

    /** The agreement ticked, cash on delivery chosen and the order completed: the order that the server placed. */
    private fun placedCashOnDelivery(activity: android.app.Activity, screen: View): kotlinx.serialization.json.JsonObject {
        StartProgram.fragment<CheckoutFragment>((activity as FragmentActivity).supportFragmentManager)!!.onAgreementChecked(true)
        StartProgram.tap(screen, "Cash on delivery")
        activity.findViewById<View>(R.id.btnComplete)!!.performClick()
        StartProgram.textsOnceShown(activity, "Thank you, your order is placed.")
        return synchronized(host.server.data) { (host.server.data["orders"] as JsonArray).last().jsonObject }
    }

    /** Types [text] into the text rule [row]. */
    private fun type(row: View, text: String) {
        fun field(view: View): EditText? = view as? EditText
            ?: (view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { field(group.getChildAt(it)) } }
        field(row)!!.setText(text)
    }

    /** Taps the rule [row] and picks [name] from the sheet it opens. */
    private fun pickRule(row: View, name: String) {
        var tappable: View? = null
        fun find(view: View) {
            if (tappable == null && view.hasOnClickListeners()) tappable = view
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { find(view.getChildAt(it)) }
        }
        find(row)
        tappable!!.performClick()
        StartProgram.settle(2)
        val picker = ShadowDialog.getLatestDialog()!!.window!!.decorView
        repeat(10) { if (StartProgram.textView(picker, name) == null) StartProgram.settle(1) }
        StartProgram.tap(picker, name)
        StartProgram.settle(2)
    }

    /** Opens the form's picker [selection] and picks [name] from the sheet it opens. */
    private fun pick(form: View, selection: Int, name: String) {
        form.findViewById<View>(selection)!!.findViewById<View>(R.id.etSelection)!!.performClick()
        StartProgram.settle(2)
        val picker = ShadowDialog.getLatestDialog()!!.window!!.decorView
        repeat(10) { if (StartProgram.textView(picker, name) == null) StartProgram.settle(1) }
        StartProgram.tap(picker, name)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
