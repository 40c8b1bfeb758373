package com.belrator.android

import android.view.View
import android.widget.EditText
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast

/** The forgotten password from the start (StartProgram.launch): the Log In tab's forgot-password link. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class ForgotPasswordTest {

    @Test
    fun theResetMailGoesToAKnownAddressAndTheSentTabShowsIt() {
        val activity = StartProgram.launch().get()
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.navigation_profile)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.tvForgotPassword)!!.performClick()
        StartProgram.settle(2)
        val email = activity.findViewById<View>(R.id.emailInput)!!.findViewById<EditText>(R.id.editText)!!

        // An address that no account has: the server's message shows.
        email.setText("nobody@shop.example")
        activity.findViewById<View>(R.id.btnContinue)!!.performClick()
        StartProgram.settle(3)
        assertEquals("No account has this e-mail address.", ShadowToast.getTextOfLatestToast())

        // The customer's address: the server sends the reset mail (keeps its code) and the sent tab shows.
        email.setText("ada@shop.example")
        activity.findViewById<View>(R.id.btnContinue)!!.performClick()
        StartProgram.settle(3)
        assertTrue(StartProgram.screenTexts(activity.window.decorView).any { it.startsWith("Send again") })
        assertTrue((host.server.data["codes"] as JsonObject).containsKey("ada@shop.example"))
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
