/*
 * Per-listener throttling state read and updated by LocationDispatcher: the fixed limits, the
 * callback, and the time and position of the last delivery.
 */
package app.location;

import app.callback.LocationCallback2;

public final class ThrottledLocationListener {
    public final long minIntervalMillis;
    public final float minDistance;
    public final LocationCallback2 listener;
    /**
     * Zero makes the first interval check pass for any current wall-clock time larger than the
     * interval.
     */
    public long lastUpdateTime = 0;
    /**
     * The first distance check measures from latitude 0, longitude 0.
     */
    public LatLng2 lastLocation = new LatLng2(0.0, 0.0);

    public ThrottledLocationListener(long minIntervalMillis, float minDistance, LocationCallback2 listener) {
        this.minIntervalMillis = minIntervalMillis;
        this.minDistance = minDistance;
        this.listener = listener;
    }
}
