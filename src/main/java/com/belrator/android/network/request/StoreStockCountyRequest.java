/*
 * Narrows the city stock lookup to one county, carrying city, county and urunId values together.
 */
package com.belrator.android.network.request;

public class StoreStockCountyRequest {
    private int cityId;
    private int countyId;
    private int urunId;

    public StoreStockCountyRequest(int cityId, int countyId, int urunId) {
        this.cityId = cityId;
        this.countyId = countyId;
        this.urunId = urunId;
    }
}
