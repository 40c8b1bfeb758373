package com.belrator.android

import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.belrator.android.StartProgram.Companion.textsOnceShown
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import pelsabex.PelsaBexFragment

/**
 * A shareable wish list from the basket: a signed-in customer's basket with two sizes of a shirt,
 * its buy-for-me button opens the wish list sheet with her addresses; saving with no address
 * chosen is refused, then with her office address the server makes the list of the two products
 * and its link shows on the result sheet.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h1400dp")
class WishListTest {

    @Test
    fun theBasketsBuyForMeButtonMakesAWishListForTheChosenAddressAndShowsItsLink() {
        StartProgram.signInOnFirstLaunch()

        val activity = StartProgram.launch(Uri.parse("https://www.shop.example/urun/slim-fit-cotton-shirt/1001/2001")).get()
        textsOnceShown(activity, "Slim fit cotton shirt")
        for (size in listOf("S", "M")) {
            StartProgram.scrollTo(activity, size)
            StartProgram.tap(activity.window.decorView, size)
            activity.findViewById<View>(R.id.btnAddToCart)!!.performClick()
            StartProgram.settle(2)
        }
        activity.findViewById<View>(R.id.navigation_basket)!!.performClick()
        textsOnceShown(activity, "Total")

        activity.findViewById<View>(R.id.buyNowButton)!!.performClick()
        StartProgram.settle(3)
        val sheet = find((activity as FragmentActivity).supportFragmentManager)!!
        val texts = StartProgram.screenTexts(sheet.requireView())
        assertTrue(texts.toString(), texts.containsAll(listOf("Home", "Office")))

        // Saved with no address chosen: the sheet asks for one and nothing reaches the server.
        sheet.requireView().findViewById<View>(R.id.btnGoToShare)!!.performClick()
        StartProgram.settle(1)
        assertTrue(sheet.requireView().findViewById<View>(R.id.tvAddressError)!!.isShown)
        assertTrue(host.server.received.none { it.path.endsWith("/createWishList") })

        StartProgram.tap(sheet.requireView(), "Office")
        sheet.requireView().findViewById<View>(R.id.btnGoToShare)!!.performClick()
        StartProgram.settle(3)
        val wishList = synchronized(host.server.data) { (host.server.data["wishLists"] as JsonArray).single().jsonObject }
        assertEquals("502", wishList["addressId"].toString())
        assertEquals(2, wishList["products"]!!.jsonArray.size)
        // The result sheet shows the list's link.
        assertTrue(texts(activity).toString(), "https://www.shop.example/istek-listem/WL-1" in texts(activity))
    }

    private fun texts(activity: FragmentActivity): List<String> = fragments(activity.supportFragmentManager)
        .mapNotNull { it.view }.flatMap { StartProgram.screenTexts(it) }

    private fun fragments(manager: FragmentManager): List<Fragment> = manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun find(manager: FragmentManager): PelsaBexFragment? = fragments(manager).filterIsInstance<PelsaBexFragment>().firstOrNull()

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
