// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.models.account;

/** The answer to linking an account to the merchant. Read from the server's JSON. */
public class LinkToMerchantResponse {
    private String cardIssuerName;
    private String description;
    private String maskedPan;
    private String responseCode;
    private String retrievalReferenceNumber;
    private String token;

    public String getCardIssuerName() {
        return cardIssuerName;
    }

    public String getDescription() {
        return description;
    }

    public String getMaskedPan() {
        return maskedPan;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getRetrievalReferenceNumber() {
        return retrievalReferenceNumber;
    }

    public String getToken() {
        return token;
    }
}
