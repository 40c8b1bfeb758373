package com.belrator.android.events.masterpass;

/**
 * v1's MasterPass answer that a request needs the SMS code (in no file; written from its
 * subscribers): the kind of request that waits on it (1 the card list, 4 a card's deletion).
 */
public class SmsResultEvent {
    private final int type;

    public SmsResultEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
