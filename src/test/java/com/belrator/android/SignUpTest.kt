package com.belrator.android

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.lcw.uicomponent.edittext.LcwPhoneEditText
import com.lcw.widget.LcwCheckBox
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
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

/** Sign-up from the start (StartProgram.launch): the Log In tab's register link, the form, the code's dialog (a wrong code's message, the code sent again); a sign-in without a confirmation e-mail goes to phone verification, whose new number the code confirms. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class SignUpTest {

    private fun Activity.type(id: Int, text: String) =
        findViewById<View>(id)!!.findViewById<EditText>(R.id.editText)!!.setText(text)

    private fun registers() = host.server.received.count { it.path.endsWith("/preregister") }

    @Test
    fun signUpWithTheServersCodeThenTheAccountShowsTheNewCustomer() {
        val activity = StartProgram.launch().get()
        StartProgram.openTab(activity, R.id.navigation_profile)
        activity.findViewById<View>(R.id.tvRegister)!!.performClick()
        StartProgram.settle(2)

        // An empty e-mail: the form refuses it and sends nothing.
        activity.type(R.id.etPassword, "Fresh-123")
        activity.findViewById<LcwPhoneEditText>(R.id.etPhone)!!.setPhoneNumber("5559876543")
        activity.findViewById<LcwCheckBox>(R.id.cbContract)!!.isChecked = true
        activity.findViewById<View>(R.id.btnRegister)!!.performClick()
        StartProgram.settle(2)
        assertEquals(0, registers())
        assertTrue("Please enter a valid e-mail address." in StartProgram.screenTexts(activity.window.decorView))

        // An e-mail that the server knows: its message shows.
        activity.type(R.id.etEmail, "ada@shop.example")
        activity.findViewById<View>(R.id.btnRegister)!!.performClick()
        StartProgram.settle(2)
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(1, registers())
        assertEquals("This e-mail address is already registered.", alert!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        alert.dismiss()

        // A new one: the code's dialog opens; the code that the server sent registers the customer.
        activity.type(R.id.etEmail, "grace@shop.example")
        activity.findViewById<View>(R.id.btnRegister)!!.performClick()
        StartProgram.settle(2)
        val dialog = (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().single()
        val digits = listOf(R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4, R.id.digit5)
        val dialogTexts = StartProgram.screenTexts(dialog.dialog!!.window!!.decorView)
        assertTrue(dialogTexts.toString(), "Confirm your phone number" in dialogTexts && dialogTexts.any { it.startsWith("Enter the code that was sent to") })
        // A wrong code: the server refuses it and the dialog shows its message.
        digits.forEach { dialog.dialog!!.findViewById<EditText>(it)!!.setText("0") }
        assertTrue("The code is wrong." in StartProgram.textsOnceShown(dialog.dialog!!.window!!.decorView, "The code is wrong."))

        // Send again: the server sends a new code for the form, and the dialog stays open for it.
        assertEquals(2, registers())
        dialog.dialog!!.findViewById<View>(R.id.btnSendAgain)!!.performClick()
        StartProgram.settle(2)
        assertEquals(3, registers())
        assertTrue(dialog.dialog!!.isShowing)
        val code = (host.server.data["codes"] as JsonObject)["grace@shop.example"]!!.jsonPrimitive.content
        digits.forEachIndexed { i, id -> dialog.dialog!!.findViewById<EditText>(id)!!.setText(code[i].toString()) }
        // The server gets the form with its code; the new customer is signed in and the account shows it.
        val texts = StartProgram.textsOnceShown(activity, "Log out")
        assertTrue(host.server.received.any { it.path.endsWith("/register") && "\"activationCode\":\"$code\"" in it.body })
        assertTrue(texts.toString(), texts.containsAll(listOf("grace@shop.example", "Log out")))
    }

    @Test
    fun aCustomerWhoseConfirmationEmailHasNotGoneOutConfirmsAPhoneNumberAfterSigningIn() {
        val activity = StartProgram.launch().get()
        StartProgram.signIn(activity, "lin@shop.example", "Secret-2")
        // The login answer's customer has no confirmation e-mail: the phone verification screen opens for her.
        val texts = StartProgram.textsOnceShown(activity, "Live chat")
        assertTrue(texts.toString(), texts.containsAll(listOf("Save", "Live chat", "Cancel")))
        assertTrue(activity.findViewById<View>(R.id.etPhone)!!.isShown)
        // Her number from the login answer is filled in for her to confirm.
        assertEquals("5557654321", activity.findViewById<LcwPhoneEditText>(R.id.etPhone)!!.getPhoneNumber())

        // She changes it and saves: the number goes to the server to be confirmed by a code.
        activity.findViewById<LcwPhoneEditText>(R.id.etPhone)!!.setPhoneNumber("5551234567")
        activity.findViewById<View>(R.id.btnConfirm)!!.performClick()
        StartProgram.settle(2)
        assertTrue(host.server.received.any { it.path.endsWith("/updatecustomerbegin") && "5551234567" in it.body })

        // The code's dialog opens: a wrong code is refused, the code sent to the new number keeps it at the server.
        val dialog = (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<DialogFragment>().single()
        val digits = listOf(R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4, R.id.digit5)
        digits.forEach { dialog.dialog!!.findViewById<EditText>(it)!!.setText("0") }
        assertTrue("The code is wrong." in StartProgram.textsOnceShown(dialog.dialog!!.window!!.decorView, "The code is wrong."))
        val code = (host.server.data["codes"] as JsonObject)["5551234567"]!!.jsonPrimitive.content
        digits.forEachIndexed { i, id -> dialog.dialog!!.findViewById<EditText>(id)!!.setText(code[i].toString()) }
        StartProgram.settle(3)
        val lin = (host.server.data["customers"] as kotlinx.serialization.json.JsonArray).map { it as JsonObject }
            .single { it["email"]!!.jsonPrimitive.content == "lin@shop.example" }
        assertEquals("5551234567", lin["phoneNumber"]!!.jsonPrimitive.content)
        assertTrue(activity.findViewById<View>(R.id.btnConfirm)?.isShown != true)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
