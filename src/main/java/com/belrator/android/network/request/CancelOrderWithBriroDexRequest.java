package com.belrator.android.network.request;

/**
 * Cancels by orderId alone. Unlike the bank refund form, it carries no account id and does not
 * extend BaseRequest.
 */
public class CancelOrderWithBriroDexRequest {

    /*
     * İptal edilecek sipariş numarası.
     */
    private int orderId;

    /**
     * @param orderId : İptal edilecek sipariş numarası.
     */
    public CancelOrderWithBriroDexRequest(int orderId) {
        this.orderId = orderId;
    }
}
