// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.models.account;

/** The cards of a MasterPass account. Read from the server's JSON. */
public class CardResponse {
    private String accountKey;
    private String accountState;
    private java.util.List<CardModel> cards = new java.util.ArrayList<>();

    public String getAccountKey() {
        return accountKey;
    }

    public String getAccountState() {
        return accountState;
    }

    public java.util.List<CardModel> getCards() {
        return cards;
    }
}
