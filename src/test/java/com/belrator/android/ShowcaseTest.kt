package com.belrator.android

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.product.ProductShowcaseSheet
import com.belrator.android.StartProgram.Companion.screenTexts
import com.belrator.android.StartProgram.Companion.textView
import com.belrator.android.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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

/**
 * The home showcase's see-all (home.json's Outlet page, a SHOWCASE banner with two product pins):
 * the showcase sheet lists the pinned products the server gives; its button closes it and the home
 * page loads again. A pin's tap shows its product's balloon, which opens the product.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class ShowcaseTest {

    @Test
    fun aShowcasesSeeAllListsItsPinnedProductsInTheSheet() {
        val activity = outletShowcase()
        val pages = host.server.received.count { it.path.endsWith("/getHomePage") }
        StartProgram.tap(activity.window.decorView, "See All Products")

        var sheet: ProductShowcaseSheet? = null
        repeat(10) {
            if (sheet?.view?.let { textView(it, "Straw hat") } == null) {
                StartProgram.settle(1)
                sheet = StartProgram.fragment<ProductShowcaseSheet>(activity.supportFragmentManager)
            }
        }
        assertNotNull(host.server.received.map { it.path }.toString(), sheet)
        val texts = screenTexts(sheet!!.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Products", "Linen summer dress", "Straw hat", "See All Products")))
        assertTrue(host.server.received.any { it.path.endsWith("/getPinnedProducts") })

        StartProgram.tap(sheet!!.requireView(), "See All Products")
        assertTrue(sheet!!.isRemoving || !sheet!!.isAdded)
        assertEquals(pages + 1, host.server.received.count { it.path.endsWith("/getHomePage") })
    }

    @Test
    fun aPinOnTheShowcaseShowsItsProductsBalloonWhichOpensTheProduct() {
        val activity = outletShowcase()
        // The banner's two pins (plain image views over it), in the order of its points.
        val banner = textView(activity.window.decorView, "See All Products")!!.parent as ViewGroup
        val pins = (0 until banner.childCount).map { banner.getChildAt(it) }.filter { it.javaClass == ImageView::class.java }
        assertEquals(2, pins.size)

        pins[1].performClick()
        StartProgram.settle(1)
        val balloon = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val texts = screenTexts(balloon)
        assertTrue(texts.toString(), texts.containsAll(listOf("Northwind", "Straw hat", "299,99 TL", "199,99 TL")))

        StartProgram.tap(balloon, "Straw hat")
        repeat(10) { if (host.server.received.none { it.path.endsWith("/modelOption.json") }) StartProgram.settle(1) }
        val opened = host.server.received.last { it.path.endsWith("/modelOption.json") }
        assertTrue(opened.params.toString(), "5002" in opened.params["q"].orEmpty())
    }

    /** The outlet page's link on a later launch, its list scrolled down to the showcase, once its pins' products came. */
    private fun outletShowcase(): MainActivity {
        StartProgram.skipTutorialOnFirstLaunch()
        val activity = StartProgram.launch(Uri.parse("lcw://homepage?superappid=1&viewkey=outlet")).get() as MainActivity
        // The home page's list: the outermost list that holds the page's banner.
        val page = generateSequence(textView(activity.window.decorView, "Last sizes") as View) { it.parent as? View }
            .filterIsInstance<RecyclerView>().last()
        repeat(10) {
            if (textView(activity.window.decorView, "See All Products") == null) {
                page.scrollBy(0, 300)
                StartProgram.settle(1)
            }
        }
        // The pins' products, which the showcase asked for once it showed.
        StartProgram.settle(2)
        return activity
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
