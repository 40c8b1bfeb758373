package com.belrator.android.events;

import com.beldevex.common.Card;

/** v1's request to delete a saved card (in no file; written from its callers): the card and its row. */
public class CardDeleteRequestedEvent {
    private final Card card;
    private final int position;

    public CardDeleteRequestedEvent(Card card, int position) {
        this.card = card;
        this.position = position;
    }

    public Card getCard() {
        return card;
    }

    public int getPosition() {
        return position;
    }
}
