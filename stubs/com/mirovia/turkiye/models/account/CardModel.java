// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.models.account;

/** A card stored in a MasterPass account. Read from the server's JSON. */
public class CardModel {
    private String cardAlias;
    private String cardState;
    private String maskedCardNumber;
    private String uniqueCardNumber;
    private String cardType;
    private String productName;
    private String cardBin;
    private String cardIssuerIcaNumber;
    private String cardValidationType;
    private boolean defaultCard;
    private boolean expireSoon;
    private boolean expired;
    private boolean masterpassMember;

    public String getCardAlias() {
        return cardAlias;
    }

    public String getCardState() {
        return cardState;
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public String getUniqueCardNumber() {
        return uniqueCardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getProductName() {
        return productName;
    }

    public String getCardBin() {
        return cardBin;
    }

    public String getCardIssuerIcaNumber() {
        return cardIssuerIcaNumber;
    }

    public String getCardValidationType() {
        return cardValidationType;
    }

    public boolean isDefaultCard() {
        return defaultCard;
    }

    public boolean getExpireSoon() {
        return expireSoon;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isMasterpassMember() {
        return masterpassMember;
    }
}
