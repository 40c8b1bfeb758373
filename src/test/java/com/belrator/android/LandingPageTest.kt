package com.belrator.android

import android.app.Activity
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A landing page by its view key (home.json's landingPages, "summer-sale-nt"): opened by a link
 * with a viewKey, and by home's banner whose target is a native landing page; a category's web link
 * on a home tile opens the landing page of its key, the category's products, whose tiles open theirs.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class LandingPageTest {

    @Test
    fun aLinkWithAViewKeyOpensItsLandingPage() {
        val activity = StartProgram.launch(Uri.parse("lcw://landing?viewKey=summer-sale")).get()
        assertLandingPageShown(activity)
        assertTrue(host.server.received.any { it.path.endsWith("/getLandingPage") && "summer-sale-nt" in it.params["q"].orEmpty() })
    }

    @Test
    fun aNativeLandingPageBannerOpensItsPage() {
        val activity = StartProgram.launch().get()
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        // The Discover page's first top banner, "Summer sale" (a LANDING_PAGE_NATIVE banner).
        val pager = activity.findViewById<ViewPager2>(R.id.bantBannerViewPager)!!
        (pager.getChildAt(0) as RecyclerView).getChildAt(0).performClick()
        StartProgram.settle(2)
        assertLandingPageShown(activity)
    }

    @Test
    fun aCategoryLinksTileOpensItsCategorysPage() {
        val activity = StartProgram.launch().get()
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        // The Discover page's "Picked for you" tile Dresses links to https://www.shop.example/dresses-c-11:
        // DeeplinkRouter's path route asks for the landing page of its last segment.
        StartProgram.tap(activity.window.decorView, "Dresses")
        val texts = StartProgram.textsOnceShown(activity, "Floral midi dress")
        assertTrue(texts.toString(), texts.containsAll(listOf("Dresses", "Floral midi dress", "Linen summer dress")))
        assertTrue(texts.toString(), "Satin blouse" !in texts && "Discover" !in texts)
        assertTrue(host.server.received.any { it.path.endsWith("/getLandingPage") && "dresses-c-11-nt" in it.params["q"].orEmpty() })
        // A product's tile opens its page.
        StartProgram.tap(activity.window.decorView, "Floral midi dress")
        val product = StartProgram.textsOnceShown(activity, "Add to Basket")
        assertTrue(product.toString(), "Floral midi dress" in product && "Add to Basket" in product)
    }

    /** The landing page's component (its title and item) shows; home's tabs do not. */
    private fun assertLandingPageShown(activity: Activity) {
        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Summer sale", "Dresses")))
        assertTrue(texts.toString(), "Discover" !in texts)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
