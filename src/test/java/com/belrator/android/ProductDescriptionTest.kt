package com.belrator.android

import android.net.Uri
import android.view.View
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.StartProgram.Companion.textView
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
 * The description page: a product link opens the product's page; down the page, its properties'
 * "Product Description" section opens the description page with the colour's description and
 * the product's features; back, the product's page shows again.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class ProductDescriptionTest {

    @Test
    fun theDescriptionSectionOpensTheDescriptionPage() {
        StartProgram.skipTutorialOnFirstLaunch()

        val activity = StartProgram.launch(Uri.parse("https://www.shop.example/urun/slim-fit-cotton-shirt/1001/2001")).get()
        textsOnceShown(activity, "Slim fit cotton shirt")
        StartProgram.scrollTo(activity, "Product Description")
        val page = StartProgram.screenTexts(activity.window.decorView)
        assertTrue(page.toString(), page.containsAll(listOf("Product Description", "Delivery, Return and Exchange")))

        var section: View = textView(activity.window.decorView, "Product Description")!!
        while (!section.hasOnClickListeners()) section = section.parent as View
        section.performClick()
        val texts = textsOnceShown(activity, "A slim fit shirt in soft cotton poplin with a classic collar and a button placket.")
        assertTrue(texts.toString(), "A slim fit shirt in soft cotton poplin with a classic collar and a button placket." in texts)
        assertTrue(texts.toString(), texts.any { "Collar: Classic collar" in it } && texts.any { "Main fabric: 100% cotton" in it })
        // Back: the product's page shows again.
        (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        val back = textsOnceShown(activity, "Size table")
        assertTrue(back.toString(), back.containsAll(listOf("Size table", "Product Description")))
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
