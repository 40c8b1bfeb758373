// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.models.payment;

/** The answer to a payment; the 3-D Secure URLs are set when the bank asks for a check. Read from the server's JSON. */
public class PaymentResponse {
    private String retrievalReferenceNumber;
    private String responseCode;
    private String description;
    private String token;
    private String maskedNumber;
    private String terminalGroupId;
    private String url3d;
    private String url3dSuccess;
    private String url3dFail;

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

    public String getMaskedNumber() {
        return maskedNumber;
    }

    public String getTerminalGroupId() {
        return terminalGroupId;
    }

    public String getUrl3d() {
        return url3d;
    }

    public String getUrl3dSuccess() {
        return url3dSuccess;
    }

    public String getUrl3dFail() {
        return url3dFail;
    }
}
