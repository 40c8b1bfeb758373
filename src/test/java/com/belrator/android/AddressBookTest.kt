package com.belrator.android

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The address book from the account menu: the customer's addresses from the server; a delete
 * that is cancelled keeps the address, a confirmed one deletes it at the server and from the list;
 * a new address's form, where a district asked for before its city is refused, filled with its city,
 * district and neighbourhood picked from the server's entries, is saved at the server and listed.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h900dp")
class AddressBookTest {

    /** Skips the tutorial, signs in from the Log In tab and opens My Addresses from the account menu. */
    private fun myAddresses(): Activity {
        val activity = StartProgram.launch().get()
        StartProgram.signIn(activity)
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.navigation_profile)!!.performClick()
        StartProgram.settle(2)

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
        assertEquals(2, rows.adapter!!.itemCount)

        // The Office row's delete icon asks first; cancelled, nothing is deleted.
        rows.getChildAt(1).findViewById<View>(R.id.ivDeleteAddress)!!.performClick()
        StartProgram.settle(1)
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btnDialogNegative)!!.performClick()
        StartProgram.settle(1)
        assertFalse(host.server.received.any { it.path.endsWith("/deleteCustomerAddress.json") })
        assertEquals(2, rows.adapter!!.itemCount)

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
        fun pick(row: Int, name: String) {
            clickable(rows.getChildAt(row)).performClick()
            StartProgram.settle(2)
            val sheet = ShadowDialog.getLatestDialog()!!.window!!.decorView
            var view = StartProgram.textView(sheet, name)!! as View
            while (!view.hasOnClickListeners()) view = view.parent as View
            view.performClick()
            StartProgram.settle(2)
        }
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

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
