// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.models.account;

/** The answer to an account call. Read from the server's JSON. */
public class GeneralAccountResponse {
    private String retrievalReferenceNumber;
    private String responseCode;
    private String description;
    private String token;

    public String getRetrievalReferenceNumber() {
        return retrievalReferenceNumber;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getDescription() {
        return description;
    }

    public String getToken() {
        return token;
    }
}
