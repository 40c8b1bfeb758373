/*
 * An immutable latitude and longitude pair, used as a listener's last delivered position.
 */
package app.location;

public final class LatLng2 {
    public final double latitude;
    public final double longitude;

    public LatLng2(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
