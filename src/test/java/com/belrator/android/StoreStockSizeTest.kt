package com.belrator.android

import android.net.Uri
import android.view.View
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.recyclerview.widget.RecyclerView
import analytics.events.dataStore
import com.belrator.android.StartProgram.Companion.textView
import com.belrator.android.StartProgram.Companion.textsOnceShown
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * Store stock by size: with the shop's store stock check on, the product page's "Store Stock
 * Status" section opens the size sheet; size S chosen and the button tapped open the stock of S
 * in the stores, where a city and a county list the stores that hold it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class StoreStockSizeTest {

    private fun tap(view: View) {
        var target = view
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
        StartProgram.settle(2)
    }

    /** Taps the row showing [text] in the popup list shown last. */
    private fun tapInPopup(text: String) {
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!
        StartProgram.settle(1)
        tap(textView(popup.contentView, text) ?: error("$text not in ${StartProgram.screenTexts(popup.contentView)}"))
        popup.dismiss()
        StartProgram.settle(1)
    }

    @Test
    fun aSizesStoreStockOpensFromTheProductPage() {
        StartProgram.skipTutorialOnFirstLaunch()
        // The shop's feature flag, as the app keeps it.
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it[stringPreferencesKey("isStoreStockCheckEnabled")] = "true" } }

        val activity = StartProgram.launch(Uri.parse("https://www.shop.example/urun/slim-fit-cotton-shirt/1001/2001")).get()
        textsOnceShown(activity, "Slim fit cotton shirt")
        StartProgram.scrollTo(activity, "Store Stock Status")
        tap(textView(activity.window.decorView, "Store Stock Status") ?: error(StartProgram.screenTexts(activity.window.decorView).toString()))

        val sheet = textsOnceShown(activity, "Which size are you looking for?")
        assertTrue(sheet.toString(), sheet.containsAll(listOf("S", "M", "XL")))
        tap(textView(activity.window.decorView, "S")!!)
        tap(activity.findViewById<View>(R.id.btn)!!)

        tap(activity.findViewById<View>(R.id.svCity)!!.findViewById<View>(R.id.tvSpinnerText)!!)
        tapInPopup("Istanbul")
        tap(activity.findViewById<View>(R.id.svCounty)!!.findViewById<View>(R.id.tvSpinnerText)!!)
        tapInPopup("Kadikoy")
        tap(activity.findViewById<View>(R.id.btnGetStores)!!)

        val texts = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(texts.toString(), "Kadikoy Store" in texts)
        assertFalse(texts.toString(), "Besiktas Store" in texts)
        assertTrue(host.server.received.any { it.path.endsWith("/getStoreStock.json") && "300101" in it.body })

        // The pager's map page shows its map for the same stores.
        (textView(activity.window.decorView, "Map")!!.parent as View).performClick()
        StartProgram.settle(2)
        assertTrue(activity.findViewById<View>(R.id.mapView)!!.isShown)
    }

    /** The flag's store outlives the test's application; the other tests run with the flag off. */
    @After
    fun flagOff() = runBlocking<Unit> { RuntimeEnvironment.getApplication().dataStore.edit { it.remove(stringPreferencesKey("isStoreStockCheckEnabled")) } }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
