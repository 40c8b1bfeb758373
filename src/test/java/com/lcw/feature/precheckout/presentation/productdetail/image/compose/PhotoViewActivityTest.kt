package com.lcw.feature.precheckout.presentation.productdetail.image.compose

import android.content.Intent
import android.provider.Settings
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import app.gallery.GalleryViewModel
import app.gallery.UiState
import com.belrator.android.CoreApp
import com.belrator.android.StartProgram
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import server.ApiServer
import server.OutsideHosts

/**
 * The product photo viewer: started with the photos and the chosen position, it is injected from
 * the app's graph, shows its pager in a ComposeView drawn behind the system bars, and its gallery
 * state holds the photos and position it was given.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class PhotoViewActivityTest {

    @Test
    fun theViewerOpensWithThePhotosItWasGiven() {
        // A phone has an Android id before any app starts (as StartProgram.launch sets it).
        Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f1d9e3a7c2b4d60")
        val app = RuntimeEnvironment.getApplication()
        StartProgram.installProviders(app)
        val photos = arrayListOf(1, 2, 3).mapTo(ArrayList()) { "${server!!.url}p/$it.jpg" }
        val intent = Intent(app, PhotoViewActivity::class.java)
            .putStringArrayListExtra("image_list", photos)
            .putExtra("selected_image_position", 1)

        val activity = Robolectric.buildActivity(PhotoViewActivity::class.java, intent).setup().get()
        StartProgram.settle(1)

        assertEquals(false, activity.fitSystemManager.state.value)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        assertTrue(content.getChildAt(0) is ComposeView)
        val state = ViewModelProvider(activity)[GalleryViewModel::class.java].uiState.value
        assertEquals(UiState(photos, 1), state)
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
        }
    }
}
