/*
 * Pairs a city id with urunId for a store stock lookup by city.
 */
package com.belrator.android.network.request;

public class StoreStockCityRequest {
    int cityId;
    int urunId;

    public StoreStockCityRequest(int cityId,int urunId) {
        this.cityId = cityId;
        this.urunId = urunId;
    }
}
