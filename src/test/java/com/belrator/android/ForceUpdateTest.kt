package com.belrator.android

import android.content.Intent
import android.view.View
import app.home.ForceUpdateDialogFragment
import androidx.fragment.app.FragmentActivity
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The force-update dialog from the start: the stand-in's config names a last force-updated version
 * newer than the app's (4.0.25), so once home opens the dialog asks for the update and its button
 * opens the store's page. A version that is not newer (4.0.3, which a text order would put after
 * 4.0.25) raises none.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class)
class ForceUpdateTest {

    private val startConfig = host.server.data.getValue("config")

    @After
    fun restoreConfig() {
        host.server.data["config"] = startConfig
    }

    @Test
    fun aNewerVersionInTheConfigAsksForTheUpdateAndItsButtonOpensTheStore() {
        val dialogs = home(configAsking("4.1.0"))
        val dialog = dialogs.single()
        val window = dialog.dialog!!.window!!.decorView
        assertTrue(StartProgram.screenTexts(window).toString(), "A new version of the app is available. Please update to continue." in StartProgram.screenTexts(window))
        assertFalse(dialog.isCancelable)

        StartProgram.tap(window, "Update")
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://store.shop.example/app", store.dataString)
    }

    @Test
    fun aVersionThatIsNotNewerRaisesNoDialog() {
        assertTrue(home(configAsking("4.0.3")).isEmpty())
    }

    private fun configAsking(version: String): JsonObject = JsonObject(startConfig.jsonObject + mapOf(
        "commonConfig" to buildJsonObject { put("lastForceUpdatedVersion", version) },
        "appUrls" to buildJsonObject { put("storeDownloadUrl", "https://store.shop.example/app") },
    ))

    /**
     * Starts the app with [config] as the stand-in's and gives the force-update dialogs shown on home
     * at the next start. The first start syncs the config into the app's store and shows the tutorial
     * (which marks it seen) over the start's home, whose dialog may already cover the tutorial's Skip
     * then; the next start opens on home alone.
     */
    private fun home(config: JsonObject): List<ForceUpdateDialogFragment> {
        host.server.data["config"] = config
        StartProgram.launch().pause().stop().destroy()
        val activity = StartProgram.launch().get() as FragmentActivity
        assertTrue(activity.findViewById<View>(R.id.tabLayout)!!.isShown)
        return activity.supportFragmentManager.fragments.filterIsInstance<ForceUpdateDialogFragment>()
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
