/*
 * Request body holding a city id and a hasStore flag.
 */
package com.belrator.android.network.request;

public class CountyRequest{

    private int cityId;
    private boolean hasStore;

    /**
     * This constructor leaves hasStore false.
     */
    public CountyRequest(int cityId) {
        this.cityId = cityId;
    }

    public CountyRequest(int cityId, boolean hasStore) {
        this(cityId);
        this.hasStore = hasStore;
    }

}
