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
 * widget), each with the outfit's products; a tap on an outfit opens its shop-the-look page.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class CombinesTest {

    @Test
    fun aProductPageShowsTheOutfitsThatCombineWithIt() {
        // The first launch's tutorial, skipped; the link opens on a later launch.
        val first = StartProgram.launch()
        first.get().findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(1)
        first.pause().stop().destroy()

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
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
