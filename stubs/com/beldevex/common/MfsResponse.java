package com.beldevex.common;

import java.util.List;

/**
 * Stand-in for the card/MFS SDK's response (the SDK is not served): the saved cards that a card
 * list request answers with.
 */
public class MfsResponse {
    private final List<Card> cards;

    public MfsResponse(List<Card> cards) {
        this.cards = cards;
    }

    public List<Card> getCards() {
        return cards;
    }
}
