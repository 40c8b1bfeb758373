package com.belrator.android

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.shadows.ShadowDialog
import com.belrator.android.StartProgram.Companion.textsOnceShown
import com.belrator.android.StartProgram.Companion.textView

/**
 * Basket lines: with two sizes of a shirt in the basket, the plus of a line raises its quantity
 * up to the size's stock, and the minus of a line at quantity 1 removes it after the delete
 * dialog; the server's cart keeps each change, and the order summary and the bottom bar's basket
 * badge follow it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h1400dp")
class BasketLinesTest {

    @Test
    fun plusRaisesALineUpToItsStockAndMinusAtOneRemovesTheLine() {
        StartProgram.skipTutorialOnFirstLaunch()

        // Sizes M (3 in stock) and S of the shirt, each added from the product page.
        val activity = StartProgram.launch(Uri.parse("https://www.shop.example/urun/slim-fit-cotton-shirt/1001/2001")).get()
        textsOnceShown(activity, "Slim fit cotton shirt")
        StartProgram.scrollTo(activity, "M")
        for (size in listOf("M", "S")) {
            StartProgram.tap(activity.window.decorView, size)
            activity.findViewById<View>(R.id.btnAddToCart)!!.performClick()
            StartProgram.settle(2)
        }
        assertEquals("2", badge(activity))
        activity.findViewById<View>(R.id.navigation_basket)!!.performClick()
        var basket = textsOnceShown(activity, "Total")
        // Two lines of 399,99 TL: the shipping is free from 500 TL on.
        assertTrue(basket.toString(), basket.containsAll(listOf("M", "S", "Free", "799,98 TL")))

        // M's plus twice: 3 of M, its stock; then the plus is off.
        repeat(2) {
            row(activity, "M").findViewById<View>(R.id.ivPlus)!!.performClick()
            StartProgram.settle(2)
        }
        assertEquals(listOf("2", "3"), host.server.received.filter { it.path.endsWith("/updateShoppingCartItem.json") }
            .map { Regex("\"quantity\":(\\d+)").find(it.body)!!.groupValues[1] })
        basket = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(basket.toString(), basket.containsAll(listOf("1.199,97 TL", "1.599,96 TL")))
        assertFalse(row(activity, "M").findViewById<View>(R.id.ivPlus)!!.isEnabled)
        assertEquals("4", badge(activity))

        // S's minus at 1 asks first; its Delete takes the line off the server's basket.
        row(activity, "S").findViewById<View>(R.id.ivMinus)!!.performClick()
        StartProgram.settle(1)
        ShadowDialog.getLatestDialog()!!.findViewById<View>(R.id.btnDialogNegative)!!.performClick()
        StartProgram.settle(2)
        assertTrue(host.server.received.last().path.endsWith("/deleteShoppingCartItem.json"))
        basket = StartProgram.screenTexts(activity.window.decorView)
        assertFalse(basket.toString(), "S" in basket)
        assertTrue(basket.toString(), basket.containsAll(listOf("M", "3", "1.199,97 TL")))
        assertEquals("3", badge(activity))
    }

    /** The number on the bottom bar's basket tab. */
    private fun badge(activity: Activity): String? =
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.getBadge(R.id.navigation_basket)?.text

    /** The basket row whose size is [size]. */
    private fun row(activity: Activity, size: String): View {
        var view: View = textView(activity.window.decorView, size)!!
        while (view.parent !is RecyclerView) view = view.parent as View
        return view
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
