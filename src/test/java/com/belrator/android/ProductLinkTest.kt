package com.belrator.android

import android.net.Uri
import android.view.ViewGroup
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.lcw.feature.precheckout.presentation.productdetail.image.compose.PhotoViewActivity
import com.lcw.widget.LcwImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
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
        StartProgram.skipTutorialOnFirstLaunch()

        val activity = StartProgram.launch(Uri.parse("https://www.shop.example/urun/slim-fit-cotton-shirt/1001/2001")).get()
        var texts = StartProgram.textsOnceShown(activity, "Slim fit cotton shirt")
        // The product's page, loaded through the link: its add-to-basket button, the product's name and price.
        assertTrue(texts.toString(), "Add to Basket" in texts && "Slim fit cotton shirt" in texts && "399,99 TL" in texts)
        val asked = host.server.received.last { it.path.endsWith("/precheckout/api/v4/deeplink") }
        assertTrue(asked.params.toString(), "2001" in asked.params["q"].orEmpty())
        // No text shows a bare placeholder or a unit without its value (the shirt has no length).
        assertTrue(texts.toString(), texts.none { "{0}" in it || "%s" in it || it.trim() == "cm" })

        // A tap on the product's picture opens the photo viewer at that picture, with the product's pictures.
        val views = generateSequence(listOf(activity.window.decorView)) { level ->
            level.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.takeIf { it.isNotEmpty() }
        }.flatten()
        val picture = views.first { it is LcwImageView && it.parent?.parent is ViewPager2 } as LcwImageView
        // The picture is fetched from the server and shown.
        repeat(10) { if (picture.drawable == null) StartProgram.settle(1) }
        assertTrue(host.server.received.any { it.path.startsWith("/images/") } && picture.drawable != null)
        picture.performClick()
        StartProgram.settle(1)
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoViewActivity::class.java.name, viewer.component?.className)
        assertEquals(0, viewer.getIntExtra("selected_image_position", -1))
        assertTrue(viewer.getStringArrayListExtra("image_list").orEmpty().isNotEmpty())
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
