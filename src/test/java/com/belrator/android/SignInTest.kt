package com.belrator.android

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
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

    /** Types [text] into the field of the form's input [id] (the e-mail and password inputs hold an EditText). */
    private fun Activity.type(id: Int, text: String) =
        findViewById<View>(id)!!.findViewById<EditText>(R.id.editText)!!.setText(text)

    @Test
    fun logInWithTheServersAccountThenTheLogInTabShowsTheAccount() {
        val activity = StartProgram.launch().get()
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.navigation_profile)!!.performClick()
        StartProgram.settle(2)

        // A wrong password: the server refuses it and the form shows its message.
        activity.type(R.id.etEmail, "ada@shop.example")
        activity.type(R.id.etPassword, "Wrong-1")
        activity.findViewById<View>(R.id.btnLogin)!!.performClick()
        StartProgram.settle(2)
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(alert != null && alert.isShowing)
        assertEquals("The e-mail address or password is wrong.", alert!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.dismiss()

        // The right one: the server gets the login, and the account screen shows the customer.
        activity.type(R.id.etPassword, "Secret-1")
        activity.findViewById<View>(R.id.btnLogin)!!.performClick()
        StartProgram.settle(2)
        assertTrue(host.server.received.any { it.path.endsWith("/login.json") && "Secret-1" in it.body })
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.navigation_profile)!!.performClick()
        StartProgram.settle(2)
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), "Ada Lovelace" in texts)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
