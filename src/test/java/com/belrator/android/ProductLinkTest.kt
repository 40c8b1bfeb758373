package com.belrator.android

import android.app.Activity
import android.net.Uri
import android.provider.Settings
import android.view.View
import keystore.AndroidKeyStoreProvider
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import server.ApiServer
import server.OutsideHosts

/**
 * A product link the launcher intent carries (as StartProgram's -Dstart.uri): the app opens the
 * product's detail page, loaded from the server through the link.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class ProductLinkTest {

    private fun launch(link: Uri? = null): ActivityController<out Activity> {
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1d9e3a7c2b4d60")
        val app = RuntimeEnvironment.getApplication()
        StartProgram.installProviders(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        link?.let { launch.data = it }
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(activityClass, launch).setup()
        StartProgram.settle(2)
        return controller
    }

    @Test
    fun aProductLinkOpensTheProductsDetailPage() {
        // The first launch's tutorial, skipped; the link opens on a later launch.
        val first = launch()
        first.get().findViewById<View>(R.id.buttonSkip)!!.performClick()
        StartProgram.settle(1)
        first.pause().stop().destroy()

        val activity = launch(Uri.parse("https://www.shop.example/urun/slim-fit-cotton-shirt/1001/2001")).get()
        val texts = StartProgram.screenTexts(activity.window.decorView)
        // The product's page, loaded through the link: its add-to-basket button and size labels.
        assertTrue(texts.toString(), "Add to Basket" in texts && "Size:" in texts)
        val asked = server!!.received.last { it.path.endsWith("/precheckout/api/v4/deeplink") }
        assertTrue(asked.params.toString(), "2001" in asked.params["q"].orEmpty())
    }

    companion object {
        private var server: ApiServer? = null

        @BeforeClass
        @JvmStatic
        fun startServer() {
            AndroidKeyStoreProvider.install()
            server = ApiServer.start()
            OutsideHosts.install()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server?.stop()
            assertEquals(emptySet<String>(), OutsideHosts.tried)
        }
    }
}
