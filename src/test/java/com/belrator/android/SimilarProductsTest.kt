package com.belrator.android

import android.view.View
import app.productdetail.SimilarProductsBottomSheet
import app.quicklook.QuickLookFragment
import com.belrator.android.StartProgram.Companion.screenTexts
import com.belrator.android.StartProgram.Companion.textView
import com.belrator.android.ui.MainActivity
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

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
