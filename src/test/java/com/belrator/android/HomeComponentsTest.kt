package com.belrator.android

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The home components beyond those the other tests show: the Discover page's quick search, and on
 * home.json's Outlet page highlights, a horizontal showcase, five banners, brands, a list widget,
 * the popular products that the server picks for the component's tag and a footer; a popular
 * product's tap opens that product.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "w360dp-h3000dp", application = CoreApp::class)
class HomeComponentsTest {

    @Test
    fun theOutletPagesComponentsShowAndAPopularProductOpens() {
        val activity = StartProgram.launch().get()
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        // The Discover page's quick search (its barcode banner), then the Outlet tab.
        assertTrue(StartProgram.textView(activity.window.decorView, "Scan a barcode") != null)
        val tab = StartProgram.textView(activity.window.decorView, "Outlet")!!
        generateSequence(tab as View) { it.parent as? View }.first { it.isClickable }.performClick()
        StartProgram.settle(3)
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)!!
        val page = pager.children.single { it.left == pager.scrollX }

        val texts = StartProgram.textsOnceShown(page, "Floral midi dress")
        assertTrue(
            texts.toString(),
            texts.containsAll(
                listOf(
                    "Shirts -40%", "Jeans -30%", "Linen looks", "Denim looks", "Free returns within 30 days",
                    "Collect in store the next day", "Popular dresses", "Linen summer dress", "Floral midi dress",
                    "Customer service", "Secure shopping",
                )
            )
        )
        assertTrue(texts.toString(), "Knitted sweater dress" !in texts)
        // The five banners' and the brands' images, by their descriptions.
        val images = views(page).mapNotNull { it.contentDescription?.toString() }.toList()
        assertTrue(images.toString(), images.containsAll(listOf("Last chance", "Outlet dresses", "Outlet blouses", "Outlet jeans", "Outlet shirts", "Northwind", "Harbor")))

        StartProgram.tap(page, "Floral midi dress")
        repeat(10) { if (host.server.received.none { it.path.endsWith("/modelOption.json") }) StartProgram.settle(1) }
        val opened = host.server.received.last { it.path.endsWith("/modelOption.json") }
        assertTrue(opened.params.toString(), "10100" in opened.params["q"].orEmpty())
        val product = StartProgram.textsOnceShown(activity, "Add to Basket")
        assertTrue(product.toString(), "Floral midi dress" in product && "Popular dresses" !in product)
    }

    private fun views(root: View): Sequence<View> =
        generateSequence(listOf(root)) { level -> level.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.takeIf { it.isNotEmpty() } }
            .flatten().filter { it.isShown }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
