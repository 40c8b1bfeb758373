package com.belrator.android

import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.cart.AddToCartBottomSheetFragment
import com.belrator.android.StartProgram.Companion.textsOnceShown
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Another colour: a product link opens the white shirt's page; a tap on the second colour of its
 * colour row shows the navy shirt, its colour name and its price, loaded from the server; its size M
 * added to the basket, the basket sheet shows its colour.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class ProductColorTest {

    @Test
    fun anotherColourTappedShowsThatColour() {
        StartProgram.skipTutorialOnFirstLaunch()

        val activity = StartProgram.launch(Uri.parse("https://www.shop.example/urun/slim-fit-cotton-shirt/1001/2001")).get()
        var texts = textsOnceShown(activity, "Slim fit cotton shirt")
        assertTrue(texts.toString(), "399,99 TL" in texts)
        StartProgram.scrollTo(activity, "White")
        assertTrue(StartProgram.screenTexts(activity.window.decorView).toString(), "White" in StartProgram.screenTexts(activity.window.decorView))
        // The selected colour again changes nothing; the navy one is shown.
        val colours = activity.findViewById<RecyclerView>(R.id.rvProductColor)!!
        colours.getChildAt(0)!!.findViewById<View>(R.id.ivColorImage)!!.performClick()
        StartProgram.settle(1)
        colours.getChildAt(1)!!.findViewById<View>(R.id.ivColorImage)!!.performClick()
        texts = textsOnceShown(activity, "449,99 TL")
        assertTrue(texts.toString(), "449,99 TL" in texts && "Navy" in texts && "399,99 TL" !in texts)
        // The navy shirt in M into the basket: the basket sheet shows the navy colour, not the first one's.
        StartProgram.sizeMIntoBasket(activity)
        val manager = (activity as FragmentActivity).supportFragmentManager
        repeat(10) { if (StartProgram.fragment<AddToCartBottomSheetFragment>(manager) == null) StartProgram.settle(1) }
        val sheet = StartProgram.screenTexts(StartProgram.fragment<AddToCartBottomSheetFragment>(manager)!!.requireView())
        assertTrue(sheet.toString(), "#1F2A44" in sheet && "#FFFFFF" !in sheet)
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
