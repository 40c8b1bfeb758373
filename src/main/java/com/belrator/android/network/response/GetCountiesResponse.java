/*
 * Carries a list of counties, and the getter returns the stored list reference itself.
 */
package com.belrator.android.network.response;

import com.belrator.android.models.County;

import java.util.List;

public class GetCountiesResponse extends BaseResponse {
    private List<County> counties;

    public List<County> getCounties() {
        return counties;
    }
}
