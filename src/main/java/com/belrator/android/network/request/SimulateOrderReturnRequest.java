/*
 * Holds an order id and the items to be returned for a return simulation; unlike most requests
 * here it does not extend BaseRequest.
 */
package com.belrator.android.network.request;

import com.belrator.android.models.ReturnItem;

import java.util.List;

public class SimulateOrderReturnRequest {

    private int orderId;
    private List<ReturnItem> returnItems;

    public SimulateOrderReturnRequest(List<ReturnItem> returnItems, int orderId) {
        this.returnItems = returnItems;
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public List<ReturnItem> getReturnItems() {
        return returnItems;
    }

}
