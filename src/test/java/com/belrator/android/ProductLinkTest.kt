package com.belrator.android

import android.net.Uri
import android.view.View
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * A product link the launcher intent carries (as StartProgram's -Dstart.uri): the app opens the
 * product's detail page, loaded from the server through the link.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class ProductLinkTest {


    @Test
    fun aProductLinkOpensTheProductsDetailPage() {
        // The first launch's tutorial, skipped; the link opens on a later launch.
        val first = StartProgram.launch()
        first.get().findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(1)
        first.pause().stop().destroy()

        val activity = StartProgram.launch(Uri.parse("https://www.shop.example/urun/slim-fit-cotton-shirt/1001/2001")).get()
        // The server's answer takes a moment of real time.
        var texts = StartProgram.screenTexts(activity.window.decorView)
        repeat(20) {
            if ("Slim fit cotton shirt" !in texts) {
                StartProgram.settle(1)
                texts = StartProgram.screenTexts(activity.window.decorView)
            }
        }
        // The product's page, loaded through the link: its add-to-basket button, the product's name and price.
        assertTrue(texts.toString(), "Add to Basket" in texts && "Slim fit cotton shirt" in texts && "399,99 TL" in texts)
        val asked = host.server.received.last { it.path.endsWith("/precheckout/api/v4/deeplink") }
        assertTrue(asked.params.toString(), "2001" in asked.params["q"].orEmpty())
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
