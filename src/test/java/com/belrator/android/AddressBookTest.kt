package com.belrator.android

import android.view.View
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
 * that is cancelled keeps the address, a confirmed one deletes it at the server and from the list.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h900dp")
class AddressBookTest {

    @Test
    fun myAddressesListsTheCustomersAddressesAndDeletesOneOnceConfirmed() {
        val activity = StartProgram.launch().get()
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.navigation_profile)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.etEmail)!!.findViewById<EditText>(R.id.editText)!!.setText("ada@shop.example")
        activity.findViewById<View>(R.id.etPassword)!!.findViewById<EditText>(R.id.editText)!!.setText("Secret-1")
        activity.findViewById<View>(R.id.btnLogin)!!.performClick()
        StartProgram.settle(2)
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.navigation_profile)!!.performClick()
        StartProgram.settle(2)

        activity.findViewById<View>(R.id.tvAddress)!!.performClick()
        var texts = StartProgram.textsOnceShown(activity, "Office")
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

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
