package com.belrator.android

import android.view.View
import android.widget.TextView
import com.lcw.uicomponent.edittext.LcwEmailEditText
import com.lcw.uicomponent.edittext.LcwValidateEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowAlertDialog

/** A guest's order tracking from the start (StartProgram.launch): the Log In screen's Order tracking, an order number and the e-mail it was placed with. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h2000dp")
class OrderTrackingTest {

    @Test
    fun aGuestsOrderNumberWithItsEmailShowsTheOrderAndAnUnknownNumberTheServersMessage() {
        val activity = StartProgram.launch().get()
        StartProgram.openTab(activity, R.id.navigation_profile)
        StartProgram.tap(activity.window.decorView, "Order tracking")
        StartProgram.textsOnceShown(activity, "Check")
        activity.findViewById<View>(R.id.loginWithEmailRadioButton)!!.performClick()
        StartProgram.settle(1)

        // An order number that the server does not know with that e-mail: its message shows.
        val orderNumber = activity.findViewById<LcwValidateEditText>(R.id.etOrderNumber)!!
        orderNumber.text = "LC-9999"
        activity.findViewById<LcwEmailEditText>(R.id.etEmail)!!.text = "ada@shop.example"
        StartProgram.tap(activity.window.decorView, "Check")
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(alert != null && alert.isShowing)
        assertEquals("No such order.", alert!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.dismiss()

        // The customer's order: the server finds it by its number and her e-mail, and its detail shows.
        orderNumber.text = "LC-5001"
        StartProgram.tap(activity.window.decorView, "Check")
        val texts = StartProgram.textsOnceShown(activity, "Striped shirt")
        assertTrue(texts.toString(), texts.containsAll(listOf("LC-5001", "Striped shirt")))
        assertTrue(host.server.received.any { it.path.endsWith("/order-detail") && "ada@shop.example" in it.body && "LC-5001" in it.body })
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
