package com.belrator.android

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/**
 * The address book from the account menu: the customer's addresses from the server; a delete
 * that is cancelled keeps the address, a confirmed one deletes it at the server and from the list;
 * a new address's form, where a district asked for before its city is refused, filled with its city,
 * district and neighbourhood picked from the server's entries, is saved at the server and listed;
 * an address edited from its row, where an emptied required field is refused and the district and
 * neighbourhood are offered under the picked city and district only, is updated and listed changed.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h900dp")
class AddressBookTest {

    private lateinit var controller: ActivityController<out Activity>

    /** Skips the tutorial, signs in from the Log In tab and opens My Addresses from the account menu. */
    private fun myAddresses(): Activity {
        controller = StartProgram.launch()
        val activity = controller.get()
        StartProgram.openAccountMenu(activity)

        activity.findViewById<View>(R.id.tvAddress)!!.performClick()
        StartProgram.textsOnceShown(activity, "Office")
        return activity
    }

    @Test
    fun myAddressesListsTheCustomersAddressesAndDeletesOneOnceConfirmed() {
        val activity = myAddresses()
        var texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Home", "Moda Cad. No: 12 D: 4, Caferaga, Kadikoy / Istanbul", "Office")))
        val rows = activity.findViewById<RecyclerView>(R.id.rvAddress)!!
        assertEquals(3, rows.adapter!!.itemCount)

        // The Office row's delete icon asks first; cancelled, nothing is deleted.
        rows.getChildAt(1).findViewById<View>(R.id.ivDeleteAddress)!!.performClick()
        StartProgram.settle(1)
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btnDialogNegative)!!.performClick()
        StartProgram.settle(1)
        assertFalse(host.server.received.any { it.path.endsWith("/deleteCustomerAddress.json") })
        assertEquals(3, rows.adapter!!.itemCount)

        rows.getChildAt(1).findViewById<View>(R.id.ivDeleteAddress)!!.performClick()
        StartProgram.settle(1)
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btnDialogPositive)!!.performClick()
        StartProgram.settle(2)
        assertTrue(host.server.received.any { it.path.endsWith("/deleteCustomerAddress.json") && "\"customerAddressId\":502" in it.body })
        texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), "Home" in texts && "Office" !in texts)
    }

    @Test
    fun aNewAddressIsSavedWithItsPickedEntriesAndListed() {
        val activity = myAddresses()
        activity.findViewById<View>(R.id.btAddNewAddress)!!.performClick()
        StartProgram.settle(2)
        val form = ShadowDialog.getLatestDialog()!!.window!!.decorView
        val rows = form.findViewById<RecyclerView>(R.id.rvAddAddress)!!
        assertEquals(6, rows.adapter!!.itemCount)

        // The district before its city: the form asks for the city first, and offers no districts.
        clickable(rows.getChildAt(3)).performClick()
        StartProgram.settle(2)
        assertTrue(StartProgram.screenTexts(form).toString(), StartProgram.screenTexts(form).any { it.startsWith("Please select") })
        assertFalse(host.server.received.any { it.path.endsWith("/entityListByParentId.json") })

        fun type(row: Int, text: String) = editText(rows.getChildAt(row))!!.setText(text)
        fun pick(row: Int, name: String) = pick(rows, row, name)
        type(0, "Summer house")
        type(1, "Ada Lovelace")
        pick(2, "Istanbul")
        pick(3, "Kadikoy")
        pick(4, "Fenerbahce")
        type(5, "Fener Kalamis Cad. No: 5")
        form.findViewById<View>(R.id.btSave)!!.performClick()
        StartProgram.settle(2)

        val insert = host.server.received.last { it.path.endsWith("/insertCustomerAddress.json") }
        assertTrue(insert.body, listOf("Summer house", "Istanbul", "Kadikoy", "Fenerbahce", "Fener Kalamis").all { it in insert.body })
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Home", "Summer house", "Fener Kalamis Cad. No: 5, Fenerbahce, Kadikoy / Istanbul")))
    }

    @Test
    fun anAddressIsEditedWithEntriesOfItsPickedParentsAndListedChanged() {
        val activity = myAddresses()
        // The translations that the start synced: the form's rule titles and messages.
        assertTrue(host.server.received.any { it.path.endsWith("/languagevalues.json") })
        activity.findViewById<RecyclerView>(R.id.rvAddress)!!.getChildAt(1).findViewById<View>(R.id.ivEditAddress)!!.performClick()
        StartProgram.settle(2)
        val form = ShadowDialog.getLatestDialog()!!.window!!.decorView
        val rows = form.findViewById<RecyclerView>(R.id.rvAddAddress)!!
        // The form is filled from the Office address.
        assertEquals("Office", editText(rows.getChildAt(0))!!.text.toString())
        assertTrue(StartProgram.screenTexts(form).toString(), StartProgram.screenTexts(form).containsAll(listOf("Istanbul", "Sisli", "Esentepe")))

        // An emptied required field is refused by the form's own rules, in the server's words.
        editText(rows.getChildAt(0))!!.setText("")
        form.findViewById<View>(R.id.btSave)!!.performClick()
        StartProgram.settle(2)
        assertTrue(StartProgram.screenTexts(form).toString(), "This field is required." in StartProgram.screenTexts(form))
        assertFalse(host.server.received.any { it.path.endsWith("/updateCustomerAddress.json") })

        editText(rows.getChildAt(0))!!.setText("Work")
        // The districts offered are the picked city's only, the neighbourhoods the picked district's.
        assertEquals(listOf("Kadikoy", "Sisli"), pick(rows, 3, "Kadikoy"))
        assertTrue(host.server.received.any { it.path.endsWith("/entityListByParentId.json") && it.params["parentId"] == "34" })
        assertEquals(listOf("Caferaga", "Fenerbahce"), pick(rows, 4, "Fenerbahce"))
        form.findViewById<View>(R.id.btSave)!!.performClick()
        StartProgram.settle(2)

        val update = host.server.received.last { it.path.endsWith("/updateCustomerAddress.json") }
        assertTrue(update.body, "\"customerAddressId\":502" in update.body && "Work" in update.body && "Fenerbahce" in update.body)
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), "Work" in texts && "Office" !in texts && "Buyukdere Cad. No: 100 Kat: 7, Fenerbahce, Kadikoy / Istanbul" in texts)
    }

    @Test
    fun aStorePickupAddressTakesANewReceiver() {
        val activity = myAddresses()
        activity.findViewById<RecyclerView>(R.id.rvAddress)!!.getChildAt(2).findViewById<View>(R.id.ivEditAddress)!!.performClick()
        StartProgram.settle(2)
        // The phone turned: the sheet is made again on the view model it had.
        controller.recreate()
        StartProgram.settle(2)
        val dialog = ShadowDialog.getLatestDialog()!!
        val sheet = dialog.window!!.decorView
        assertTrue(StartProgram.screenTexts(sheet).toString(), "Moda store" in StartProgram.screenTexts(sheet))

        // A receiver with no surname is refused by the sheet's name rule.
        val name = editText(sheet.findViewById<View>(R.id.etReceiverName)!!)!!
        name.setText("Grace")
        editText(sheet.findViewById<View>(R.id.etReceiverPhoneNumber)!!)!!.setText("5329876543")
        sheet.findViewById<View>(R.id.btUpdateStore)!!.performClick()
        StartProgram.settle(2)
        assertFalse(host.server.received.any { it.path.endsWith("/updateStoreAddress.json") })

        name.setText("Grace Hopper")
        sheet.findViewById<View>(R.id.btUpdateStore)!!.performClick()
        StartProgram.settle(2)
        val update = host.server.received.last { it.path.endsWith("/updateStoreAddress.json") }
        assertTrue(update.body, "\"customerAddressId\":503" in update.body && "Grace Hopper" in update.body)
        assertTrue(synchronized(host.server.data) { host.server.data["customerAddresses"].toString() }.contains("\"fullName\":\"Grace Hopper\""))
        // Saved, the sheet closes.
        assertFalse(dialog.isShowing)
    }

    /** Taps picker [row] of the form's [rows], picks [name] in the sheet that opens, and answers the names the sheet offered. */
    private fun pick(rows: RecyclerView, row: Int, name: String): List<String> {
        clickable(rows.getChildAt(row)).performClick()
        StartProgram.settle(2)
        val sheet = ShadowDialog.getLatestDialog()!!.window!!.decorView
        val offered = sheet.findViewById<RecyclerView>(R.id.rvItems)?.let { list ->
            (0 until list.childCount).flatMap { StartProgram.screenTexts(list.getChildAt(it)) }
        }.orEmpty()
        var view = StartProgram.textView(sheet, name)!! as View
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        StartProgram.settle(2)
        return offered
    }

    private fun editText(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }

    /** The first view in [view] (itself included) that takes taps. */
    private fun clickable(view: View): View = tappable(view)!!

    private fun tappable(view: View): View? = when {
        view.hasOnClickListeners() -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { tappable(view.getChildAt(it)) }
        else -> null
    }

    /** A server of each test's own: each starts from the seeded address book. */
    @get:Rule
    val host = StartProgram.Host()
}
