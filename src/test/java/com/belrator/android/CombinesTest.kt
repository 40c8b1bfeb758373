package com.belrator.android

import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A product's page shows the outfits that the server combines with the product (its combine
 * widget), each with the outfit's products; a tap on an outfit opens its shop-the-look page, which lists
 * the look's products; a tapped product opens its own page. A category's combine list (a menu item of
 * type 15) lists its looks, and a look opens its page by its look id.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class CombinesTest {

    @Test
    fun aProductPageShowsTheOutfitsThatCombineWithIt() {
        StartProgram.skipTutorialOnFirstLaunch()

        val activity = StartProgram.launch(Uri.parse("https://www.shop.example/urun/slim-fit-cotton-shirt/1001/2001")).get()
        StartProgram.textsOnceShown(activity, "Slim fit cotton shirt")
        StartProgram.scrollTo(activity, "Wear it with")
        assertTrue(StartProgram.screenTexts(activity.window.decorView).toString(), StartProgram.textView(activity.window.decorView, "Wear it with") != null)
        // The shirt's two outfits, asked for the shown colour with the page's limit.
        val outfits = activity.findViewById<RecyclerView>(R.id.rvCombineProducts)!!
        assertEquals(2, outfits.adapter!!.itemCount)
        val asked = host.server.received.last { it.path.endsWith("/precheckout/api/v1/combineProductList") }
        assertEquals("2001", asked.params["optionId"])
        assertEquals("3", asked.params["maxOutfits"])

        // The first outfit tapped: its shop-the-look page opens.
        outfits.getChildAt(0).performClick()
        StartProgram.settle(2)
        assertTrue(StartProgram.screenTexts(activity.window.decorView).toString(), StartProgram.textView(activity.window.decorView, activity.getString(R.string.combineProducts)) != null)
        // It loads the outfit's look from the server and lists its two products: the shirt and the jeans.
        assertEquals("2003", host.server.received.last { it.path.endsWith("/precheckout/api/v2/shopthelook-products") }.params["optionId"])
        StartProgram.textsOnceShown(activity, "Straight leg jeans")
        val products = activity.findViewById<RecyclerView>(R.id.rvProducts)!!
        assertEquals(2, products.adapter!!.itemCount)

        // The jeans tapped: their own page opens, asked for the jeans' colour.
        products.getChildAt(1).performClick()
        StartProgram.settle(2)
        val opened = host.server.received.last { it.path.endsWith("/precheckout/api/v5/modelOption.json") }
        assertTrue(opened.params["q"], opened.params["q"]!!.contains("2003"))
        assertTrue(StartProgram.screenTexts(activity.window.decorView).toString(), activity.findViewById<View>(R.id.rvProducts) == null)
    }

    @Test
    fun aCombineListsLooksOpenTheirShopTheLookPages() {
        val activity = StartProgram.launch().get()
        val root = activity.window.decorView
        StartProgram.openTab(activity, R.id.navigation_category)
        StartProgram.tap(root, "Women")
        StartProgram.textsOnceShown(activity, "Outfits")
        // The outfits menu (its one item is a combine list) opens the list's looks, asked by its view key.
        StartProgram.tap(root, "Outfits")
        StartProgram.settle(1)
        assertEquals("outfits", host.server.received.last { it.path.endsWith("/precheckout/api/v1/combineList.json") }.params["viewKey"])
        // Its third look has no picture: it is left out, and the other two are listed.
        val looks = activity.findViewById<RecyclerView>(R.id.recyclerCombine)!!
        assertEquals(2, looks.adapter!!.itemCount)

        // The first look tapped: its page asks for the look by its id and lists its two products.
        looks.getChildAt(0).findViewById<View>(R.id.clItemLayout)!!.performClick()
        StartProgram.textsOnceShown(activity, "Straight leg jeans")
        val asked = host.server.received.last { it.path.endsWith("/precheckout/api/v1/combineProducts.json") }
        assertEquals("3001", asked.params["lookId"])
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.rvProducts)!!.adapter!!.itemCount)
    }

    /** On a dense screen (xxxhdpi, 4 pixels a dp) the looks' rounded images bind as well. */
    @Test
    @Config(qualifiers = "xxxhdpi")
    fun aCombineListsLooksShowOnADenseScreen() {
        val activity = StartProgram.launch().get()
        val root = activity.window.decorView
        StartProgram.openTab(activity, R.id.navigation_category)
        StartProgram.tap(root, "Women")
        StartProgram.textsOnceShown(activity, "Outfits")
        StartProgram.tap(root, "Outfits")
        StartProgram.settle(1)
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.recyclerCombine)!!.childCount)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
