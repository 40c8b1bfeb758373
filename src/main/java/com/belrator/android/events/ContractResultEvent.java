package com.belrator.android.events;

/** v1's event (in no file; written from its sender and receiver): the user approved the order contract, or not. */
public class ContractResultEvent {

    private final boolean approved;

    public ContractResultEvent(boolean approved) {
        this.approved = approved;
    }

    public boolean isApproved() {
        return approved;
    }
}
