package com.belrator.android

import android.view.View
import android.widget.EditText
import androidx.activity.ComponentActivity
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

/** The user information's edit from the start (StartProgram.launch), signed in as the server's customer. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h900dp", application = CoreApp::class)
class EditUserInfoTest {

    private fun customer() = (host.server.data["customers"] as JsonArray).map { it.jsonObject }
        .single { it["customerId"]!!.jsonPrimitive.content == "1001" }

    @Test
    fun aChangedSurnameIsSavedFromTheUnsavedChangesDialogAndTheUserInfoShowsIt() {
        val activity = StartProgram.openUserInformation()
        activity.findViewById<View>(R.id.btnEdit)!!.performClick()
        StartProgram.settle(3)
        val name = activity.findViewById<EditText>(R.id.etName)!!
        val surname = activity.findViewById<EditText>(R.id.etSurname)!!
        assertEquals("Ada", name.text.toString())
        assertEquals("Lovelace", surname.text.toString())

        // An empty name is refused by the form: its error shows and nothing is sent.
        name.setText("")
        StartProgram.settle(1)
        activity.findViewById<View>(R.id.btnSave)!!.performClick()
        StartProgram.settle(2)
        assertTrue(activity.findViewById<View>(R.id.tvNameError)!!.isShown)
        assertFalse(host.server.received.any { it.path.endsWith("/updatecustomerbegin") })

        // Leaving with a changed surname asks first; the dialog's Save sends it and the user info shows it.
        name.setText("Ada")
        surname.setText("Byron")
        StartProgram.settle(1)
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StartProgram.settle(2)
        val dialog = ShadowDialog.getLatestDialog()!!
        dialog.findViewById<View>(R.id.btnSave)!!.performClick()
        StartProgram.settle(3)
        assertEquals("Byron", customer()["lastName"]!!.jsonPrimitive.content)
        val texts = StartProgram.textsOnceShown(activity, "Ada Byron")
        assertTrue(texts.toString(), "Ada Byron" in texts)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
