/*
 * Forwards each new location fix to every registered throttled listener that passes both of its
 * own time and distance gates. A listener gets the fix only when at least its minimum interval has
 * passed since its last delivery and the fix lies at least its minimum distance from its last
 * delivered position. On delivery the listener's time and position are updated first, so later
 * fixes are measured from this one.
 */
package app.location;

import android.location.Location;

import java.util.concurrent.CopyOnWriteArrayList;

import app.listener.ListenerHolder;
import app.log.Logger2;
import app.module.LocationModule;

public final class LocationDispatcher {
    public final LocationModule owner;

    public LocationDispatcher(LocationModule locationModule) {
        this.owner = locationModule;
    }

    public final void dispatchLocation(Location location) {
        // A copy-on-write list iterates over a snapshot, so listeners added or removed during
        // dispatch do not break the loop.
        CopyOnWriteArrayList<ThrottledLocationListener> copyOnWriteArrayList =
                (CopyOnWriteArrayList<ThrottledLocationListener>) ((ListenerHolder) this.owner.listenerHolder).listeners;
        for (ThrottledLocationListener throttledLocationListener : copyOnWriteArrayList) {
            long currentTimeMillis = System.currentTimeMillis();
            // The absolute difference also throttles when the clock moved backwards. With a 1000
            // ms interval and the last delivery 400 ms ago, the fix is skipped for this listener.
            if (Math.abs(currentTimeMillis - throttledLocationListener.lastUpdateTime) < throttledLocationListener.minIntervalMillis) {
                Logger2.trace();
                continue;
            }
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            LatLng2 LatLng2 = new LatLng2(latitude, longitude);
            LatLng2 latLng3 = throttledLocationListener.lastLocation;
            float[] distanceResult = new float[1];
            // Fills the first array slot with the distance in meters from the last delivered
            // point, which starts at 0,0 before any delivery.
            Location.distanceBetween(latLng3.latitude, latLng3.longitude, latitude, longitude, distanceResult);
            // Delivers when the distance is not below the minimum. With minDistance 50 and a
            // distance of 50.0 the fix is delivered, while 49.9 is skipped.
            if (!(distanceResult[0] < throttledLocationListener.minDistance)) {
                throttledLocationListener.lastUpdateTime = currentTimeMillis;
                throttledLocationListener.lastLocation = LatLng2;
                throttledLocationListener.listener.onLocationChanged(location);
            } else {
                Logger2.trace();
            }
        }
    }
}
