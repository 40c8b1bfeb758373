/*
 * Request body that carries a list of coupon code strings.
 */
package com.belrator.android.network.request;

import java.util.List;

public class CouponRequest extends BaseRequest {

    private List<String> coupons;

    public CouponRequest(List<String> coupons) {
        this.coupons = coupons;
    }

}
