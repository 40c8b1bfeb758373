package com.belrator.android

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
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
import org.robolectric.shadows.ShadowToast

/** The forgotten password from the start (StartProgram.launch): the Log In tab's forgot-password link, then the mail's link. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class ForgotPasswordTest {

    @Test
    fun theResetMailsLinkSetsANewPasswordThatSignsIn() {
        val controller = StartProgram.launch()
        val activity = controller.get()
        StartProgram.openTab(activity, R.id.navigation_profile)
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
        val code = (host.server.data["codes"] as JsonObject)["ada@shop.example"]!!.jsonPrimitive.content

        // The mail's link with the code opens the new-password screen; two passwords that differ are refused.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("lcw://resetpassword?rCode=$code")))
        StartProgram.settle(3)
        val password = activity.findViewById<View>(R.id.etNewPassword)!!.findViewById<EditText>(R.id.editText)!!
        val repeat = activity.findViewById<View>(R.id.etNewPasswordVerify)!!.findViewById<EditText>(R.id.editText)!!
        password.setText("Fresh-22")
        repeat.setText("Fresh-23")
        activity.findViewById<View>(R.id.resetPasswordButton)!!.performClick()
        StartProgram.settle(2)
        assertTrue("The passwords do not match." in StartProgram.screenTexts(activity.window.decorView))
        assertFalse(host.server.received.any { it.path.endsWith("/change-unlogin-customer-password-by-email") })

        // The same password twice: the server checks the code and sets the password; the code is used up.
        repeat.setText("Fresh-22")
        activity.findViewById<View>(R.id.resetPasswordButton)!!.performClick()
        StartProgram.settle(3)
        assertFalse((host.server.data["codes"] as JsonObject).containsKey("ada@shop.example"))

        // The screen's close goes back to the sent tab, back again home; the account tab then shows Log In.
        activity.findViewById<View>(R.id.ivClose)!!.performClick()
        StartProgram.settle(2)
        StartProgram.backToAccount(activity)
        StartProgram.logIn(activity, password = "Fresh-22")
        assertTrue(host.server.received.last { it.path.endsWith("/login.json") }.body.contains("Fresh-22"))

        // Signed in with the new password: the account shows the customer.
        val texts = StartProgram.backToAccount(activity)
        assertTrue(texts.toString(), "Ada Lovelace" in texts)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
