package com.beldevex.common;

/**
 * Stand-in for the card/MFS SDK's saved card (the SDK is not served): the name and masked number
 * that the saved-card list shows.
 */
public class Card {
    private final String cardName;
    private final String cardNo;

    public Card(String cardName, String cardNo) {
        this.cardName = cardName;
        this.cardNo = cardNo;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNo() {
        return cardNo;
    }
}
