package com.belrator.android

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import com.belrator.android.StartProgram.Companion.textsOnceShown
import com.belrator.android.StartProgram.Companion.textView

/**
 * Add to basket: a product link opens the product's page with its name and price; a size picked
 * and Add to Basket tapped send the size to the server's basket, and the My Basket tab lists the
 * product with its price and the basket's total.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class BasketTest {

    @Test
    fun aSizeAddedOnTheProductPageShowsInTheBasketWithItsPriceAndTheTotal() {
        StartProgram.skipTutorialOnFirstLaunch()

        val activity = StartProgram.launch(Uri.parse("https://www.shop.example/urun/slim-fit-cotton-shirt/1001/2001")).get()
        val page = textsOnceShown(activity, "Slim fit cotton shirt")
        assertTrue(page.toString(), page.containsAll(listOf("Slim fit cotton shirt", "399,99 TL")))

        // Down the page to the sizes; size M, then Add to Basket.
        StartProgram.scrollTo(activity, "M")
        var size: View = textView(activity.window.decorView, "M")!!
        while (!size.hasOnClickListeners()) size = size.parent as View
        size.performClick()
        StartProgram.settle(1)
        activity.findViewById<View>(R.id.btnAddToCart)!!.performClick()
        repeat(20) { if (host.server.received.none { it.path.endsWith("/addToShoppingCart.json") }) StartProgram.settle(1) }
        val added = host.server.received.last { it.path.endsWith("/addToShoppingCart.json") }
        assertTrue(added.body, "300102" in added.body)

        activity.findViewById<View>(R.id.navigation_basket)!!.performClick()
        val basket = textsOnceShown(activity, "Total")
        // The shirt in M at its price; under 500 TL the shipping is charged, and the total holds it.
        assertTrue(basket.toString(), basket.containsAll(listOf("Shirts", "M", "399,99 TL", "Total", "429,98 TL")))
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
