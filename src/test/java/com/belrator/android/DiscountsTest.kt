package com.belrator.android

import android.view.View
import androidx.activity.ComponentActivity
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** The account menu's My Discounts lists the signed-in customer's campaign coupons from the server. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h900dp")
class DiscountsTest {

    @Test
    fun myDiscountsListsTheCustomersCoupons() {
        val activity = StartProgram.launch().get()
        StartProgram.signIn(activity)
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.navigation_profile)!!.performClick()
        StartProgram.settle(2)
        StartProgram.tap(activity.window.decorView, "My Discounts")
        val texts = StartProgram.textsOnceShown(activity, "BIG150")
        assertTrue(host.server.received.any { it.path.endsWith("/campaign-coupons") })
        assertTrue(texts.toString(), texts.containsAll(listOf("My Discounts", "50 TL off your order", "WELCOME50", "150 TL off your order", "BIG150")))
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
