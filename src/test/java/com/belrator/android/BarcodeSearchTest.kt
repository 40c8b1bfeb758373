package com.belrator.android

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import camera.standin.StandInCamera
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/**
 * Barcode search: the search field's barcode icon opens the barcode screen; a typed code that no
 * product carries shows the no-match dialog, and a size's code opens its product's page; the same
 * for codes that the camera's frames show, read by the screen's barcode analyzer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class BarcodeSearchTest {

    @Test
    fun aTypedBarcodeOpensItsProductAndAnUnknownOneShowsNoMatch() {
        StandInCamera.picture = null
        val activity = openBarcodeSearch(StartProgram.launch().get())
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

    @Test
    fun aBarcodeInTheCameraOpensItsProductAndAnUnknownOneShowsNoMatch() {
        val activity = StartProgram.launch().get()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        StandInCamera.picture = barcode("1234567")
        openBarcodeSearch(activity)
        repeat(10) { if (ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnScanNew) == null) StartProgram.settle(1) }
        val dialog = ShadowDialog.getLatestDialog()!!
        assertTrue("The barcode did not match any product." in StartProgram.screenTexts(dialog.window!!.decorView))

        // Scanning again, with the navy shirt's size M before the camera.
        StandInCamera.picture = barcode("86900300202")
        dialog.findViewById<View>(R.id.btnScanNew)!!.performClick()
        val texts = StartProgram.textsOnceShown(activity, "Slim fit cotton shirt")
        assertTrue(texts.toString(), "Slim fit cotton shirt" in texts && "449,99 TL" in texts)
        assertTrue(host.server.received.any { it.path.endsWith("/barcode-detail") && "86900300202" in it.body })
    }

    /** Past the tutorial, home's search button, then the search field's barcode icon. */
    private fun openBarcodeSearch(activity: Activity): Activity {
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.searchButton)!!.performClick()
        StartProgram.settle(1)
        activity.findViewById<TextInputLayout>(R.id.search)!!
            .findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        StartProgram.settle(2)
        return activity
    }

    /** A PNG file of [code] as a Code 128 barcode, black on white. */
    private fun barcode(code: String): File {
        val bars = MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, 480, 160)
        val image = BufferedImage(bars.width, bars.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until bars.width) for (y in 0 until bars.height) image.setRGB(x, y, if (bars[x, y]) 0 else 0xffffff)
        return File.createTempFile("barcode", ".png").also { ImageIO.write(image, "png", it); it.deleteOnExit() }
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
