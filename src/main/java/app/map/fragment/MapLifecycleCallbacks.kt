/*
 * Drives a map view from fragment lifecycle callbacks: when a fragment's tag equals the tag of
 * trackedFragment, each create, start, resume, pause, stop, save-state or destroy event calls the
 * matching MapView method. Matching is by tag only, so any fragment with the same tag counts. On
 * view creation it also asks for the map asynchronously with itself as listener, and onMapReady
 * passes the controller to onMapReadyCallBack. mapView must be assigned before the first matching
 * event, and onMapReadyCallBack before the map is ready, or the lateinit read throws.
 */
package app.map.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import app.store.map.MapCallbacks
import app.store.map.StoreMapFragment
import com.lcw.mapkit.presentation.MapView
import mapapi.MapController
import mapevents.MapReadyListener

// Forwards the lifecycle events of the tracked fragment (matched by tag) to the map view.
class MapLifecycleCallbacks : FragmentManager.FragmentLifecycleCallbacks(), MapReadyListener, LifecycleObserver {

    /**
     * Receives every forwarded call; it is assigned from outside and never replaced here.
     */
    lateinit var mapView: MapView

    /**
     * The fragment whose tag selects which events reach the map.
     */
    var trackedFragment: StoreMapFragment? = null

    /**
     * Receives the controller once getMapAsync completes.
     */
    lateinit var onMapReadyCallBack: MapCallbacks


    /**
     * The map is destroyed before the reference is dropped, so later events with the same tag
     * still match only if a new fragment is tracked.
     */
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        if ((trackedFragment?.tag ?: "") == (f.tag ?: "")) {
            mapView.onDestroy()
            // Cleared only when the matching fragment is destroyed.
            trackedFragment = null
        }
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        if ((trackedFragment?.tag ?: "") == (f.tag ?: "")) mapView.onPause()
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        if ((trackedFragment?.tag ?: "") == (f.tag ?: "")) mapView.onResume()
    }

    override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
        if ((trackedFragment?.tag ?: "") == (f.tag ?: "")) mapView.onSaveInstanceState(outState)
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        if ((trackedFragment?.tag ?: "") == (f.tag ?: "")) mapView.onStart()
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        if ((trackedFragment?.tag ?: "") == (f.tag ?: "")) mapView.onStop()
    }

    /**
     * The map is created with the saved state first, so getMapAsync runs on a map that exists.
     */
    override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
        if ((trackedFragment?.tag ?: "") == (f.tag ?: "")) {
            mapView.onCreate(savedInstanceState)
            mapView.getMapAsync(this)
        }
    }

    /**
     * Called by the map once it is ready, after the request made in onFragmentViewCreated.
     */
    override fun onMapReady(controller: MapController) {
        onMapReadyCallBack.invoke(controller)
    }
}
