package com.belrator.android

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.auth.ForgotPasswordFragment
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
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
import org.robolectric.shadows.ShadowDialog

/** The account's deletion from the start (StartProgram.launch): the account menu's user information, signed in as the server's customer. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class DeleteAccountTest {

    private fun emails() = (host.server.data["customers"] as JsonArray).map { it.jsonObject["email"]!!.jsonPrimitive.content }

    @Test
    fun theUserInformationsDeleteAccountDeletesItWithTheRightPassword() {
        val activity = StartProgram.openUserInformation()
        activity.findViewById<View>(R.id.tvDeleteAccount)!!.performClick()
        StartProgram.settle(2)
        // Its forgot-password link opens the forgot-password screen; back returns to the deletion.
        activity.findViewById<View>(R.id.tvForgotPassword)!!.performClick()
        StartProgram.settle(2)
        assertTrue(StartProgram.fragment<ForgotPasswordFragment>((activity as FragmentActivity).supportFragmentManager) != null)
        (activity as FragmentActivity).onBackPressedDispatcher.onBackPressed()
        StartProgram.settle(2)
        val password = activity.findViewById<EditText>(R.id.etPassword)!!

        // A wrong password: the server refuses it, its message slides down and the customer stays.
        password.setText("Wrong-9")
        activity.findViewById<View>(R.id.btnDeleteAccount)!!.performClick()
        StartProgram.settle(3)
        assertEquals("The e-mail address or password is wrong.", activity.findViewById<TextView>(R.id.slideDownMessage)!!.text.toString())
        assertTrue("ada@shop.example" in emails())

        // The customer's password: the server deletes the account and its result's popup shows.
        password.setText("Secret-1")
        activity.findViewById<View>(R.id.btnDeleteAccount)!!.performClick()
        StartProgram.settle(3)
        assertFalse("ada@shop.example" in emails())
        val texts = StartProgram.screenTexts(ShadowDialog.getLatestDialog()!!.window!!.decorView)
        assertTrue(texts.toString(), "Your account is deleted" in texts)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
