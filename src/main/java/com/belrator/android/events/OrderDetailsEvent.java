package com.belrator.android.events;

/** v1's event (in no file; written from its sender and receiver): the user opened an order of the list. */
public class OrderDetailsEvent {

    private final int orderId;

    public OrderDetailsEvent(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }
}
