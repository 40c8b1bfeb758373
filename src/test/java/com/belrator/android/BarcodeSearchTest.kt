package com.belrator.android

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/**
 * Barcode search: the search field's barcode icon opens the barcode screen; a typed code that no
 * product carries shows the no-match dialog, and a size's code opens its product's page.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class BarcodeSearchTest {

    @Test
    fun aTypedBarcodeOpensItsProductAndAnUnknownOneShowsNoMatch() {
        val activity = StartProgram.launch().get()
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.searchButton)!!.performClick()
        StartProgram.settle(1)
        activity.findViewById<TextInputLayout>(R.id.search)!!
            .findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        StartProgram.settle(2)

        val input = activity.findViewById<EditText>(R.id.barcodeInput)!!
        input.setText("1234567")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        StartProgram.settle(2)
        val dialog = ShadowDialog.getLatestDialog()!!
        val dialogTexts = StartProgram.screenTexts(dialog.window!!.decorView)
        assertTrue(dialogTexts.toString(), "The barcode did not match any product." in dialogTexts)
        dialog.findViewById<View>(R.id.btnScanNew)!!.performClick()
        StartProgram.settle(1)

        // The navy shirt's size M.
        activity.findViewById<EditText>(R.id.barcodeInput)!!.apply {
            setText("86900300202")
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        var texts = StartProgram.screenTexts(activity.window.decorView)
        repeat(10) {
            if ("Slim fit cotton shirt" !in texts) {
                StartProgram.settle(1)
                texts = StartProgram.screenTexts(activity.window.decorView)
            }
        }
        assertTrue(texts.toString(), "Slim fit cotton shirt" in texts && "449,99 TL" in texts && "Add to Basket" in texts)
        assertTrue(host.server.received.any { it.path.endsWith("/barcode-detail") && "86900300202" in it.body })
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
