/*
 * Request body carrying one order id, boxed as Integer so that it may be null.
 */
package com.belrator.android.network.request;

public class OrderDetailsRequest extends BaseRequest {

    private Integer orderId;

    public OrderDetailsRequest(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getOrderId() {
        return orderId;
    }

}
