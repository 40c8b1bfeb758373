package com.belrator.android

import android.view.View
import androidx.fragment.app.Fragment
import app.quicklook.QuickLookFragment
import com.belrator.android.StartProgram.Companion.screenTexts
import com.belrator.android.StartProgram.Companion.textView
import com.belrator.android.ui.MainActivity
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
 * Quick look: a long press on a product of a category's list opens its quick look with the
 * product's colour and sizes. Add to Basket with no size chosen asks for a size and sends nothing;
 * size M tapped goes to the server's basket, the sheet closes and the basket tab's badge shows 1.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class QuickLookTest {

    private fun quickLook(activity: MainActivity): Fragment? = activity.supportFragmentManager.fragments
        .flatMap { it.childFragmentManager.fragments.flatMap { f -> f.childFragmentManager.fragments } }
        .firstOrNull { it is QuickLookFragment && it.isAdded }

    @Test
    fun aLongPressedProductShowsItsColourAndSizesAndATappedSizeGoesToTheBasketAndItsBadge() {
        val activity = StartProgram.launch().get() as MainActivity
        StartProgram.openProductList(activity)
        var box: View = textView(activity.window.decorView, "Floral midi dress")!!
        while (!box.isLongClickable) box = box.parent as View
        box.performLongClick()
        var sheet = emptyList<String>()
        repeat(20) {
            if ("Blue" !in sheet) {
                StartProgram.settle(1)
                sheet = quickLook(activity)?.view?.let { screenTexts(it) }.orEmpty()
            }
        }
        assertTrue(sheet.toString(), sheet.containsAll(listOf("Floral midi dress", "Colour:", "Blue", "S", "M", "L")))

        // Add to Basket with no size chosen: the button asks for a size, and nothing is sent.
        val view = quickLook(activity)!!.requireView()
        StartProgram.tap(view, "Add to Basket")
        assertTrue(screenTexts(view).toString(), "Select Size" in screenTexts(view))
        assertTrue(host.server.received.none { it.path.endsWith("/addAndGetToShoppingCart") })

        StartProgram.tap(view, "M")
        repeat(10) { if (host.server.received.none { it.path.endsWith("/addAndGetToShoppingCart") }) StartProgram.settle(1) }
        val added = host.server.received.last { it.path.endsWith("/addAndGetToShoppingCart") }
        assertTrue(added.body, "1010002" in added.body)
        StartProgram.settle(1)
        assertNull(quickLook(activity))
        // The server's count of the basket's items goes to the bottom bar's basket badge.
        assertEquals("1", activity.binding.bottomNavigation.getBadge(R.id.navigation_basket)?.text)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
