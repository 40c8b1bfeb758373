package com.belrator.android.events;

import com.belrator.android.network.response.SimulateOrderReturnResponse;

/** v1's event (in no file; written from its sender and receiver): the user goes on from a return's simulated refund. */
public class SimulationResultEvent {

    private final SimulateOrderReturnResponse response;

    public SimulationResultEvent(SimulateOrderReturnResponse response) {
        this.response = response;
    }

    public SimulateOrderReturnResponse getResponse() {
        return response;
    }
}
