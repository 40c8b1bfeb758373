package com.belrator.android

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import app.productdetail.SimilarProductsBottomSheet
import app.quicklook.QuickLookFragment
import com.belrator.android.StartProgram.Companion.screenTexts
import com.belrator.android.StartProgram.Companion.textView
import com.belrator.android.ui.MainActivity
import product.sheet.SimilarProductFragment
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Similar products from the quick look: a dress in a colour the shop will not restock (a long press
 * in its list) offers Similar Products for its sold-out size; the sheet lists the products the
 * server gives as similar.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class SimilarProductsTest {

    @Test
    fun aSoldOutSizeOfAnExhaustedColourShowsItsSimilarProducts() {
        val activity = StartProgram.launch().get() as MainActivity
        StartProgram.openProductList(activity)
        var box: View = textView(activity.window.decorView, "Linen summer dress")!!
        while (!box.isLongClickable) box = box.parent as View
        box.performLongClick()
        var quickLook: View? = null
        repeat(20) {
            if (quickLook?.let { textView(it, "S") } == null) {
                StartProgram.settle(1)
                quickLook = StartProgram.fragment<QuickLookFragment>(activity.supportFragmentManager)?.view
            }
        }
        StartProgram.tap(quickLook!!, "S")

        var sheet: View? = null
        repeat(20) {
            if (sheet?.let { textView(it, "Floral midi dress") } == null) {
                StartProgram.settle(1)
                sheet = StartProgram.fragment<SimilarProductsBottomSheet>(activity.supportFragmentManager)?.view
            }
        }
        val texts = screenTexts(sheet!!)
        assertTrue(texts.toString(), "Similar Products" in texts && "Floral midi dress" in texts && "Slim fit cotton shirt" in texts)
        assertTrue(host.server.received.any { it.path.endsWith("/similar-products") && it.params["optionId"] == "10200" })
    }

    /**
     * My ratings, signed in: the shirt waiting for a rating offers its similar products; the sheet
     * lists the server's two, a heart on the dress asks the server to keep it as a favourite, and a
     * tap on the jeans opens their page.
     */
    @Test
    fun aProductWaitingForARatingListsItsSimilarProductsWhoseHeartAndTapWork() {
        val activity = StartProgram.launch().get() as MainActivity
        StartProgram.openAccountMenu(activity)
        activity.findViewById<View>(R.id.tvAssessments)!!.performClick()
        StartProgram.textsOnceShown(activity, "Slim fit cotton shirt - Navy")
        activity.findViewById<View>(R.id.buttonShowSimilarProduct)!!.performClick()

        var sheet: View? = null
        repeat(20) {
            if (sheet?.let { textView(it, "Floral midi dress") } == null) {
                StartProgram.settle(1)
                sheet = StartProgram.fragment<SimilarProductFragment>(activity.supportFragmentManager)?.view
            }
        }
        val texts = screenTexts(sheet!!)
        assertTrue(texts.toString(), "Similar Products" in texts && "Straight leg jeans" in texts && "Floral midi dress" in texts)
        val asked = host.server.received.last { it.path.endsWith("/getSimilarsWithDetails") }.json().jsonObject
        assertEquals("[\"2003\",\"10100\"]", asked["optionIds"].toString())

        // The dress's heart: the server is asked to add it to the favourites, and the heart shows it.
        val heart = (textView(sheet!!, "Floral midi dress")!!.parent as ViewGroup).getChildAt(1) as CheckBox
        heart.performClick()
        StartProgram.settle(2)
        val added = host.server.received.last { it.path.endsWith("/add-favorite") }.json().jsonObject
        assertEquals(10100L, added["optionId"]!!.jsonPrimitive.long)
        assertTrue(heart.isChecked)

        // The jeans tapped: the sheet closes and their page opens.
        StartProgram.tap(sheet!!, "Straight leg jeans")
        val page = StartProgram.textsOnceShown(activity, "Add to Basket")
        assertTrue(page.toString(), "Add to Basket" in page && "Straight leg jeans" in page)
        assertTrue(host.server.received.last { it.path.endsWith("/modelOption.json") }.params["q"].orEmpty().contains("2003"))
        assertNull(StartProgram.fragment<SimilarProductFragment>(activity.supportFragmentManager))
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
