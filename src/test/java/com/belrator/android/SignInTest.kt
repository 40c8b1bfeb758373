package com.belrator.android

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** Sign-in from the start (StartProgram.launch): past the tutorial, the bottom bar's Log In tab opens the login form. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class SignInTest {

    @Test
    fun logInWithTheServersAccountThenTheLogInTabShowsTheAccount() {
        val activity = StartProgram.launch().get()
        // A wrong password: the server refuses it and the form shows its message.
        StartProgram.signIn(activity, password = "Wrong-1")
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(alert != null && alert.isShowing)
        assertEquals("The e-mail address or password is wrong.", alert!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.dismiss()

        // The right one: the server gets the login, and the account screen shows the customer.
        StartProgram.logIn(activity)
        assertTrue(host.server.received.any { it.path.endsWith("/login.json") && "Secret-1" in it.body })
        val texts = StartProgram.backToAccount(activity)
        assertTrue(texts.toString(), "Ada Lovelace" in texts)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
