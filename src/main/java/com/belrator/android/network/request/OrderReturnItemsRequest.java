package com.belrator.android.network.request;

/**
 * Holds only the orderId of the order whose items are being returned.
 */
public class OrderReturnItemsRequest {

    /*
     * OrderId; iade yapılacak sipariş bilgisi
     */
    private int orderId;

    /**
     * @param orderId : iade yapılacak sipariş bilgisi
     */
    public OrderReturnItemsRequest(int orderId) {
        this.orderId = orderId;
    }

}
