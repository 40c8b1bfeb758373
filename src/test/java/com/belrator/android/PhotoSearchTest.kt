package com.belrator.android

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import app.detection.DetectionOverlayView
import camera.standin.StandInCamera
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/**
 * Photo search: the search screen's camera icon opens the photo search; a photo picked from the
 * gallery (the system's picker answers with an image file) is uploaded; one with a red and a blue
 * garment shows the two objects the server finds, and one picked opens the products of the photo's
 * colours; a new photo, blank, shows the no-product dialog. A shot of the live camera (its stand-in
 * takes the photo file it is given) finds its objects the same way. A signed-in customer's approval of the
 * search by photo reaches the server and is not asked for again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class PhotoSearchTest {

    @Test
    fun aPickedPhotoShowsItsObjectsAndTheirProducts() {
        val activity = StartProgram.launch().get()
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        openPhotoSearch(activity)
        StartProgram.textView(ShadowDialog.getLatestDialog()!!.window!!.decorView, "Approve")!!.performClick()
        StartProgram.settle(1)

        pick(activity, photo(Color.rgb(211, 47, 47), Color.rgb(30, 79, 216)))
        until { overlays(activity.window.decorView).isNotEmpty() }
        val overlays = overlays(activity.window.decorView)
        assertEquals(2, overlays.size)
        overlays[1].performClick()
        StartProgram.settle(1)
        assertEquals(View.GONE, overlays[0].visibility)
        activity.findViewById<View>(R.id.btProducts)!!.performClick()
        val texts = StartProgram.textsOnceShown(activity, "Floral midi dress")
        assertTrue(texts.toString(), "Floral midi dress" in texts)
        // The catalog's six blue products and its red one.
        assertEquals(7, activity.findViewById<RecyclerView>(R.id.rvProducts)!!.adapter!!.itemCount)
        assertTrue(texts.toString(), host.server.received.any { it.path.endsWith("/search-product-by-image") })

        // A new photo: back to the objects, back to the photo search, and a blank photo.
        activity.findViewById<View>(R.id.btNewPhoto)!!.performClick()
        StartProgram.settle(1)
        activity.findViewById<View>(R.id.btNewPhoto)!!.performClick()
        StartProgram.settle(1)
        pick(activity, photo())
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvDescription) != null }
        val dialog = ShadowDialog.getLatestDialog()!!
        assertEquals("No product was found in the photo", dialog.findViewById<TextView>(R.id.tvDescription)!!.text.toString())
    }

    @Test
    fun aCameraShotShowsItsObjectsAndTheirProducts() {
        val activity = StartProgram.launch().get()
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        openPhotoSearch(activity)
        StartProgram.textView(ShadowDialog.getLatestDialog()!!.window!!.decorView, "Approve")!!.performClick()
        StartProgram.settle(2)

        StandInCamera.picture = File(photo(Color.rgb(30, 79, 216), Color.rgb(211, 47, 47), format = "jpg").path)
        activity.findViewById<View>(R.id.iconCamera)!!.performClick()
        until { overlays(activity.window.decorView).isNotEmpty() }
        assertEquals(2, overlays(activity.window.decorView).size)
        overlays(activity.window.decorView)[0].performClick()
        StartProgram.settle(1)
        activity.findViewById<View>(R.id.btProducts)!!.performClick()
        val texts = StartProgram.textsOnceShown(activity, "Floral midi dress")
        assertTrue(texts.toString(), "Floral midi dress" in texts)
        assertEquals(7, activity.findViewById<RecyclerView>(R.id.rvProducts)!!.adapter!!.itemCount)
    }

    @Test
    fun aSignedInCustomersApprovalIsKeptAndNotAskedAgain() {
        val first = StartProgram.launch()
        val start = first.get()
        StartProgram.signIn(start)
        first.pause().stop().destroy()

        val activity = StartProgram.launch().get()
        openPhotoSearch(activity)
        val clarification = ShadowDialog.getLatestDialog()!!
        StartProgram.textView(clarification.window!!.decorView, "Approve")!!.performClick()
        until { host.server.received.any { it.path.endsWith("/confirmation-search-product-by-image") } }
        assertTrue(host.server.received.any { it.path.endsWith("/confirmation-search-product-by-image") })
        StartProgram.settle(1)

        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        StartProgram.settle(1)
        activity.findViewById<View>(R.id.ivCamera)!!.performClick()
        StartProgram.settle(2)
        assertTrue(ShadowDialog.getShownDialogs().none { it !== clarification && it.isShowing })
    }

    /** Runs the looper until [done] holds (the server answers in real time), or after a while. */
    private fun until(done: () -> Boolean) = repeat(20) { if (!done()) StartProgram.settle(1) }

    /** The overlays of the objects found on the photo, under [view]. */
    private fun overlays(view: View): List<DetectionOverlayView> = when (view) {
        is DetectionOverlayView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { overlays(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Home's search button, then the search screen's camera icon. */
    private fun openPhotoSearch(activity: Activity) {
        activity.findViewById<View>(R.id.searchButton)!!.performClick()
        StartProgram.settle(1)
        activity.findViewById<View>(R.id.ivCamera)!!.performClick()
        StartProgram.settle(2)
    }

    /** A 300x400 photo on white, with one garment-sized block of each of [colours]. */
    private fun photo(vararg colours: Int, format: String = "png"): Uri {
        val image = BufferedImage(300, 400, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = java.awt.Color.WHITE
        graphics.fillRect(0, 0, 300, 400)
        colours.forEachIndexed { index, colour ->
            graphics.color = java.awt.Color(colour)
            graphics.fillRect(40, 30 + index * 190, 220, 160)
        }
        val file = File.createTempFile("photo", ".$format", RuntimeEnvironment.getApplication().cacheDir)
        ImageIO.write(image, format, file)
        return Uri.fromFile(file)
    }

    /** The gallery icon, and the system's picker answering with [uri]. */
    private fun pick(activity: Activity, uri: Uri) {
        activity.findViewById<View>(R.id.galeryIcon)!!.performClick()
        StartProgram.settle(1)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().setData(uri))
        StartProgram.settle(3)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
