/*
 * Response holding a list of store counties, returned by its getter as held, or null if never
 * filled.
 */
package com.belrator.android.network.response;

import com.belrator.android.models.County;

import java.util.List;

public class GetStoreCountiesResponse extends BaseResponse {

    private List<County> storeCounties;

    public List<County> getStoreCounties() {
        return storeCounties;
    }
}
