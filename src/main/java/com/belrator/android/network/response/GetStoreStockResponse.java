/*
 * Response holding a list of Store entries in storeStockList, returned by its getter as held.
 */
package com.belrator.android.network.response;

import com.belrator.android.models.Store;

import java.util.List;

public class GetStoreStockResponse extends BaseResponse {

    private List<Store> storeStockList;

    public List<Store> getStoreStockList() {
        return storeStockList;
    }
}
