/*
 * Holds one returned item's id, quantity and reason id, set only by the constructor.
 */
package com.belrator.android.models;

public class ReturnItem {
    private String itemId;
    private int quantity;
    private int reasonId;

    public ReturnItem(String itemId, int quantity, int reasonId) {
        this.itemId = itemId;
        this.quantity = quantity;
        this.reasonId = reasonId;
    }
}
