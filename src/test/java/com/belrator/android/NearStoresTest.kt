package com.belrator.android

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.lcw.mapkit.presentation.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowDialog

/**
 * Near stores from the account's help menu: its "stores near me" row opens the store map, which asks
 * for the location; allowed, the stand-in server's stores near the device's (fixed) place are
 * listed nearest first and drawn as the map's markers; refused, the location permission dialog
 * shows and no stores are asked for.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
@Config(application = CoreApp::class, qualifiers = "w360dp-h1400dp")
class NearStoresTest {

    private fun openNearStores(locationAllowed: Boolean): android.app.Activity {
        val activity = StartProgram.launch().get()
        if (locationAllowed) shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        StartProgram.openAccountMenu(activity)
        activity.findViewById<View>(R.id.tvHelp)!!.performClick()
        StartProgram.settle(2)
        activity.findViewById<View>(R.id.nearStoresLinearLayout)!!.performClick()
        StartProgram.settle(3)
        return activity
    }

    private fun nearStoreRequests() = host.server.received.count { it.path.endsWith("/getNearbyStoresWithVisible.json") }

    @Test
    fun withLocationAllowedTheStoresNearTheDeviceAreListedNearestFirstAndDrawnOnTheMap() {
        val activity = openNearStores(locationAllowed = true)

        val sent = host.server.received.last { it.path.endsWith("/getNearbyStoresWithVisible.json") }.body
        assertTrue(sent, "40.99" in sent && "29.029" in sent)
        val list = StartProgram.screenTexts(activity.findViewById<ViewGroup>(R.id.rvNearStores)!!)
        val order = listOf("Kadikoy Store", "Besiktas Store", "Cankaya Store").map { list.indexOf(it) }
        assertTrue(list.toString(), order.all { it >= 0 } && order == order.sorted())

        activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(1)!!.select()
        StartProgram.settle(2)
        val map = StartProgram.screenTexts(activity.findViewById<MapView>(R.id.mapView)!!)
        assertTrue(map.toString(), map.containsAll(listOf("Kadikoy Store", "Besiktas Store", "Cankaya Store")))
    }

    @Test
    fun withLocationRefusedThePermissionDialogShowsAndNoStoresAreAskedFor() {
        val asked = nearStoreRequests()
        val activity = openNearStores(locationAllowed = false)
        val request = shadowOf(activity).lastRequestedPermission!!
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        StartProgram.settle(2)

        val dialog = ShadowDialog.getLatestDialog()!!
        val texts = StartProgram.screenTexts(dialog.window!!.decorView)
        assertTrue(texts.toString(), "Allow location access in the settings to see the stores near you." in texts)
        assertEquals(asked, nearStoreRequests())
    }

    companion object {
        @JvmField
        @ClassRule
        val host = StartProgram.Host()
    }
}
