package com.belrator.android

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.ui.MainActivity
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

/** Browsing the catalog: a category's product list, opened the way the categories screen opens it, shows its products. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class CatalogTest {


    @Test
    fun aCategoryOpensItsProductListWithNamesAndPrices() {
        val activity = StartProgram.launch().get() as MainActivity
        // As the categories screen does: the tapped menu item is kept under "Submenu", then the list route opens.
        StartProgram.openProductList(activity)
        val texts = StartProgram.screenTexts(activity.window.decorView)
        // The screen's first rows: the category's products with their names and prices, in the server's order.
        assertTrue(texts.toString(), texts.containsAll(listOf("Floral midi dress", "699.99 TL", "Linen summer dress")))
        assertFalse(texts.toString(), texts.any { "t-shirt" in it })
        assertTrue(host.server.received.any { it.path.endsWith("/v3/products") && "\"categoryId\":11" in it.body })
    }

    @Test
    fun theBottomBarThatAFlingDownTheListHidesShowsAgainOnAProductsPage() {
        val activity = StartProgram.launch().get() as MainActivity
        StartProgram.openProductList(activity)
        val list = activity.findViewById<RecyclerView>(R.id.rvProductList)!!
        val bar = activity.findViewById<View>(R.id.bottomNavigation)!!
        list.scrollBy(0, 20)
        list.fling(0, 3000)
        StartProgram.settle(2)
        assertEquals(View.GONE, bar.visibility)
        // A product tapped: its page opens and the list, paused, gives the bar back.
        list.getChildAt(0).performClick()
        StartProgram.settle(3)
        assertFalse(list.isShown)
        assertEquals(View.VISIBLE, bar.visibility)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
