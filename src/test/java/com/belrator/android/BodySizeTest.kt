package com.belrator.android

import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import analytics.events.dataStore
import com.belrator.android.StartProgram.Companion.textView
import com.belrator.android.StartProgram.Companion.textsOnceShown
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad

/**
 * The size finder: with the shop's finder on, the product page's "Find your size" row opens the
 * height and weight form; an empty weight is refused, and 178 cm with 75 kg shows the size that
 * the stand-in's size chart gives (M).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class BodySizeTest {

    /** The view of the fragment shown under [tag], in any fragment manager of the activity. */
    private fun shown(activity: FragmentActivity, tag: String): View? {
        fun find(manager: FragmentManager): Fragment? =
            manager.findFragmentByTag(tag) ?: manager.fragments.firstNotNullOfOrNull { find(it.childFragmentManager) }
        return find(activity.supportFragmentManager)?.view
    }

    private fun type(form: View, field: Int, text: String) {
        form.findViewById<View>(field)!!.findViewById<EditText>(R.id.etMain)!!.setText(text)
        StartProgram.settle(1)
    }

    @Test
    fun theSizeFinderShowsTheSizeOfTheMeasurementsTyped() {
        StartProgram.skipTutorialOnFirstLaunch()
        // The shop's feature flag, as the app keeps it.
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it[stringPreferencesKey("isFindYourBodySizeEnabled")] = "true" } }

        val activity = StartProgram.launch(Uri.parse("https://www.shop.example/urun/slim-fit-cotton-shirt/1001/2001")).get() as FragmentActivity
        textsOnceShown(activity, "Slim fit cotton shirt")
        StartProgram.scrollTo(activity, "Find your size")
        textView(activity.window.decorView, "Find your size")!!.performClick()
        StartProgram.settle(2)

        val form = shown(activity, "ExploreGarmentFragment")!!
        val texts = StartProgram.screenTexts(form)
        assertTrue(texts.toString(), texts.containsAll(listOf("Which size fits you?", "Height", "Weight", "cm", "kg")))
        // Both measures typed, then the weight taken out again: continue refuses the empty field.
        val asks = host.server.received.count { it.path.endsWith("/find-body-size") }
        type(form, R.id.etHeight, "178")
        type(form, R.id.etWeight, "75")
        type(form, R.id.etWeight, "")
        form.findViewById<View>(R.id.btnContinue)!!.performClick()
        StartProgram.settle(2)
        assertTrue(StartProgram.screenTexts(form).toString(), "Enter your height and weight" in StartProgram.screenTexts(form))
        assertEquals(asks, host.server.received.count { it.path.endsWith("/find-body-size") })

        type(form, R.id.etWeight, "75")
        form.findViewById<View>(R.id.btnContinue)!!.performClick()
        StartProgram.settle(3)
        val asked = host.server.received.last { it.path.endsWith("/find-body-size") }
        assertTrue(asked.body, "\"bodySize1\":178" in asked.body && "\"bodySize2\":75" in asked.body)
        val result = StartProgram.screenTexts(shown(activity, "ExploreResultFragment")!!)
        assertTrue(result.toString(), "Your Size" in result && "M" in result)
    }

    /**
     * A dress measured at the chest: its "Find your size" row opens the bust form; an empty under
     * bust is refused, and 90 cm with 76 cm under it shows the size of the stand-in's chart (M).
     */
    @Test
    fun theBustFormShowsTheSizeOfTheMeasurementsTyped() {
        StartProgram.skipTutorialOnFirstLaunch()
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it[stringPreferencesKey("isFindYourBodySizeEnabled")] = "true" } }

        val controller = StartProgram.launch(Uri.parse("https://www.shop.example/urun/floral-midi-dress/1010/10100"))
        val activity = controller.get() as FragmentActivity
        textsOnceShown(activity, "Floral midi dress")
        StartProgram.scrollTo(activity, "Find your size")
        textView(activity.window.decorView, "Find your size")!!.performClick()
        StartProgram.settle(2)

        val form = shown(activity, "ExploreBustSizeFragment")!!
        val texts = StartProgram.screenTexts(form)
        assertTrue(texts.toString(), texts.containsAll(listOf("Which size fits you?", "Bust", "Under bust")))
        val asks = host.server.received.count { it.path.endsWith("/find-body-size") }
        type(form, R.id.etBust, "90")
        form.findViewById<View>(R.id.btnContinue)!!.performClick()
        StartProgram.settle(2)
        assertEquals(asks, host.server.received.count { it.path.endsWith("/find-body-size") })

        type(form, R.id.etUnder, "76")
        form.findViewById<View>(R.id.btnContinue)!!.performClick()
        // The answer comes while the app is in the background; its size shows once the app is back.
        controller.pause().stop()
        StartProgram.settle(3)
        controller.start().resume()
        StartProgram.settle(1)
        val asked = host.server.received.last { it.path.endsWith("/find-body-size") }
        assertTrue(asked.body, "\"bodySize1\":90" in asked.body && "\"bodySize2\":76" in asked.body)
        val result = StartProgram.screenTexts(shown(activity, "ExploreResultFragment")!!)
        assertTrue(result.toString(), "Your Size" in result && "M" in result)
    }

    /** The flag's store outlives the test's application; the other tests run with the flag off. */
    @After
    fun flagOff() = runBlocking<Unit> { RuntimeEnvironment.getApplication().dataStore.edit { it.remove(stringPreferencesKey("isFindYourBodySizeEnabled")) } }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
