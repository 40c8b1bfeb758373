package com.belrator.android

import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The home showcase's see-all (home.json's Outlet page, a SHOWCASE banner with two product pins):
 * the showcase sheet lists the pinned products the server gives; its button closes it and the home
 * page loads again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class ShowcaseTest {

    private fun all(fragments: List<Fragment>): List<Fragment> = fragments + fragments.flatMap { all(it.childFragmentManager.fragments) }

    @Test
    fun aShowcasesSeeAllListsItsPinnedProductsInTheSheet() {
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
        val pages = host.server.received.count { it.path.endsWith("/getHomePage") }
        StartProgram.tap(activity.window.decorView, "See All Products")

        var sheet: ProductShowcaseSheet? = null
        repeat(10) {
            if (sheet?.view?.let { textView(it, "Straw hat") } == null) {
                StartProgram.settle(1)
                sheet = all(activity.supportFragmentManager.fragments).filterIsInstance<ProductShowcaseSheet>().firstOrNull()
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

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
