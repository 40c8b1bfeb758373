package com.belrator.android

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast
import com.belrator.android.StartProgram.Companion.textsOnceShown

/**
 * Coupons: with a shirt in the basket, a code that the server doesn't know shows the server's
 * message and changes nothing; a known code is applied and the order summary shows its discount
 * and the lower total.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h1400dp")
class CouponTest {

    @Test
    fun anUnknownCodeShowsTheServersMessageAndAKnownCodeTakesItsDiscountOffTheTotal() {
        StartProgram.skipTutorialOnFirstLaunch()

        val activity = StartProgram.launch(Uri.parse("https://www.shop.example/urun/slim-fit-cotton-shirt/1001/2001")).get()
        textsOnceShown(activity, "Slim fit cotton shirt")
        StartProgram.scrollTo(activity, "M")
        StartProgram.tap(activity.window.decorView, "M")
        activity.findViewById<View>(R.id.btnAddToCart)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.navigation_basket)!!.performClick()
        var basket = textsOnceShown(activity, "Total")
        assertTrue(basket.toString(), basket.containsAll(listOf("399,99 TL", "29,99 TL", "429,98 TL")))

        val code = activity.findViewById<EditText>(R.id.couponCodeInput)!!
        val apply = activity.findViewById<View>(R.id.btnApplyCoupon)!!
        code.setText("NOPE1")
        apply.performClick()
        StartProgram.settle(2)
        assertEquals("There is no coupon with the code NOPE1.", ShadowToast.getTextOfLatestToast())
        assertTrue(StartProgram.screenTexts(activity.window.decorView).contains("429,98 TL"))

        code.setText("WELCOME50")
        apply.performClick()
        StartProgram.settle(2)
        assertTrue(host.server.received.last().let { it.path.endsWith("/applyCoupon.json") && "WELCOME50" in it.body })
        basket = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(basket.toString(), basket.containsAll(listOf("Coupon discount", "-50,00 TL", "379,98 TL")))
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
