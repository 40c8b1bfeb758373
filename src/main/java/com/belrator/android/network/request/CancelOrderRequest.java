package com.belrator.android.network.request;

/**
 * Cancels by numeric orderId. CancelOrderWithoutLoginRequest instead uses the order number string
 * plus email.
 */
public class CancelOrderRequest extends BaseRequest {

    /*
     * OrderId; iptal edilecek sipariş bilgisi
     */
    private int orderId;

    /**
     * Sipariş iptali
     *
     * @param orderId : sipariş numarası
     */
    public CancelOrderRequest(int orderId) {
        this.orderId = orderId;
    }
}
