package com.belrator.android.events.masterpass;

import com.beldevex.common.MfsResponse;

/**
 * v1's MasterPass result (in no file; written from its subscribers): the kind of request that
 * succeeded (1 the card list, 4 a card's deletion) and the SDK's response.
 */
public class MasterpassStateEvent {
    private final int type;
    private final MfsResponse response;

    public MasterpassStateEvent(int type, MfsResponse response) {
        this.type = type;
        this.response = response;
    }

    public int getType() {
        return type;
    }

    public MfsResponse getResponse() {
        return response;
    }
}
