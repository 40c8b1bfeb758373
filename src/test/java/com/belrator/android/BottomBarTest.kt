package com.belrator.android

import android.view.View
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/** From the start past the tutorial, a tap on each bottom-bar tab opens its screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class BottomBarTest {

    /** Starts the app as StartTest does, skips the tutorial, taps the tab [itemId] and returns the texts shown. */
    private fun openTab(itemId: Int, beforeTap: () -> Unit = {}): List<String> {
        val activity = StartProgram.launch().get()
        activity.findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(2)
        beforeTap()
        activity.findViewById<View>(itemId)!!.performClick()
        StartProgram.settle(3)
        return StartProgram.screenTexts(activity.window.decorView)
    }

    @Test
    fun categoriesTabShowsTheMenusCategories() {
        val texts = openTab(R.id.navigation_category)
        assertTrue(texts.toString(), texts.containsAll(listOf("Women", "Men")))
    }

    @Test
    fun basketTabShowsTheBasketsProducts() {
        val texts = openTab(R.id.navigation_basket) {
            // The user had put a shirt into the basket, under the session the app sends.
            val session = host.server.received.last().headers.filterKeys { it == "sessiontoken" || it == "guestsessionid" }
            val add = URL(host.server.url + "mobile/checkout/api/v2/addToShoppingCart.json").openConnection() as HttpURLConnection
            add.requestMethod = "POST"
            add.doOutput = true
            session.forEach { (name, value) -> add.setRequestProperty(name, value) }
            add.outputStream.use { it.write("""{"productId":300101,"optionId":2001,"modelId":1001,"quantity":1}""".toByteArray()) }
            assertTrue(add.responseCode == 200)
        }
        // The basket's row shows the shirt's category, colour and size.
        assertTrue(texts.toString(), texts.containsAll(listOf("Shirts", "White", "S")))
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
