package com.belrator.android

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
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

/** The account menu's password change from the start (StartProgram.launch), signed in as the server's customer. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class ChangePasswordTest {

    private fun password() = (host.server.data["customers"] as JsonArray).map { it.jsonObject }
        .single { it["email"]!!.jsonPrimitive.content == "ada@shop.example" }["password"]!!.jsonPrimitive.content

    @Test
    fun theCodeSentToThePhoneChangesThePassword() {
        val activity = StartProgram.launch().get()
        StartProgram.openAccountMenu(activity)
        activity.findViewById<View>(R.id.tvPasswordActions)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<EditText>(R.id.etCurrentPassword)!!.setText("Secret-1")

        // The current password again as the new one is refused by the form: nothing is sent.
        activity.findViewById<EditText>(R.id.etNewPassword)!!.setText("Secret-1")
        activity.findViewById<EditText>(R.id.etNewPasswordAgain)!!.setText("Secret-1")
        activity.findViewById<View>(R.id.btnSendPassword)!!.performClick()
        StartProgram.settle(2)
        assertTrue("Your new password must differ from your current password." in StartProgram.screenTexts(activity.window.decorView))
        assertFalse(host.server.received.any { it.path.endsWith("/prePassword.json") })

        // A new password: the server checks the current one and sends a code to the customer's phone; the code's dialog changes the password.
        activity.findViewById<EditText>(R.id.etNewPassword)!!.setText("Fresh-33")
        activity.findViewById<EditText>(R.id.etNewPasswordAgain)!!.setText("Fresh-33")
        activity.findViewById<View>(R.id.btnSendPassword)!!.performClick()
        StartProgram.settle(3)
        val code = (host.server.data["codes"] as JsonObject)["5551234567"]!!.jsonPrimitive.content
        val dialog = (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().single()
        val digits = listOf(R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4, R.id.digit5)
        digits.forEachIndexed { i, id -> dialog.dialog!!.findViewById<EditText>(id)!!.setText(code[i].toString()) }
        StartProgram.settle(3)
        assertTrue(host.server.received.any { it.path.endsWith("/changeCustomerPassword.json") && "\"activationCode\":\"$code\"" in it.body })
        assertEquals("Fresh-33", password())
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
