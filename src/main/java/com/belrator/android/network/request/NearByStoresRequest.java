package com.belrator.android.network.request;

/**
 * Coordinates are strings stored as given. The two-argument form leaves pageSize null, and the
 * three-argument form boxes the int.
 */
public class NearByStoresRequest {

    // Latitudeudur
    private String latitude;

    // Longitudedur
    private String longitude;

    // [Optional] sayfa size olabilir
    private Integer pageSize;

    /**
     * @param latitude  : enlem
     * @param longitude : boylam
     */
    public NearByStoresRequest(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * @param latitude  : enlem
     * @param longitude : boylam
     * @param pageSize  : sayfa boyutu
     */
    public NearByStoresRequest(String latitude, String longitude, int pageSize) {
        this(latitude, longitude);
        this.pageSize = pageSize;
    }

}
