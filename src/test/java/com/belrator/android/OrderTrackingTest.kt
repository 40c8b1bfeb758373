package com.belrator.android

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.ordertracking.OrderTrackingFragment
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Order tracking from the start: the sign-in screen's order tracking item opens the lookup, where a guest finds an order by its number and e-mail. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h2000dp")
class OrderTrackingTest {

    @Test
    fun anOrderNumberWithItsEmailOpensTheOrdersDetail() {
        val activity = StartProgram.launch().get()
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.navigation_profile)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.tvOrderTracking)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.loginWithEmailRadioButton)!!.performClick()
        activity.findViewById<View>(R.id.etEmail)!!.findViewById<EditText>(R.id.editText)!!.setText("ada@shop.example")
        val number = activity.findViewById<View>(R.id.etOrderNumber)!!.findViewById<EditText>(R.id.etMain)!!

        // A number that no order has: the server refuses it and the lookup stays.
        number.setText("LC-9999")
        activity.findViewById<View>(R.id.btnCheck)!!.performClick()
        StartProgram.settle(2)
        assertTrue(host.server.received.any { it.path.endsWith("/order-detail") && "LC-9999" in it.body && "ada@shop.example" in it.body })
        assertTrue(StartProgram.fragment<OrderTrackingFragment>((activity as FragmentActivity).supportFragmentManager) != null)

        // The customer's order: its detail page shows it.
        number.setText("LC-5001")
        activity.findViewById<View>(R.id.btnCheck)!!.performClick()
        val texts = StartProgram.textsOnceShown(activity, "Striped shirt")
        assertTrue(texts.toString(), "SH-7001" in texts)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
