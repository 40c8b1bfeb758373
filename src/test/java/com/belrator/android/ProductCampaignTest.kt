package com.belrator.android

import android.net.Uri
import android.view.View
import com.belrator.android.StartProgram.Companion.textView
import com.belrator.android.StartProgram.Companion.textsOnceShown
import com.belrator.android.ui.MainActivity
import com.lcw.navigation.ScreenDestination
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
 * The product page's campaigns (LormeVex): a product link opens the jeans' page; down the page,
 * its "Campaigns" section opens the campaigns page with the colour's two campaigns and their
 * dates; the campaign that has a product list opens that list.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class ProductCampaignTest {

    @Test
    fun theCampaignSectionOpensTheCampaignsAndACampaignsProductList() {
        StartProgram.skipTutorialOnFirstLaunch()

        val activity = StartProgram.launch(Uri.parse("https://www.shop.example/urun/straight-leg-jeans/1002/2003")).get() as MainActivity
        textsOnceShown(activity, "Straight leg jeans")
        StartProgram.scrollTo(activity, "Campaigns")
        val page = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(page.toString(), "Campaigns" in page)
        var section: View = textView(activity.window.decorView, "Campaigns")!!
        while (!section.hasOnClickListeners()) section = section.parent as View
        section.performClick()

        val texts = textsOnceShown(activity, "Free delivery over 500 TL")
        assertTrue(texts.toString(), texts.containsAll(listOf("Second pair of jeans at half price", "Free delivery over 500 TL", "01.12.2026 - 09:00", "31.12.2026 - 23:59")))
        var row: View = textView(activity.window.decorView, "Second pair of jeans at half price")!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        StartProgram.settle(2)
        val list = ScreenDestination.ProductList(campaignId = "7001")
        assertEquals(list.toRoute().substringBefore('?'), activity.navController.currentDestination?.route?.substringBefore('?'))
        assertEquals("7001", activity.navController.currentBackStackEntry?.arguments?.getString("campaignId"))
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
