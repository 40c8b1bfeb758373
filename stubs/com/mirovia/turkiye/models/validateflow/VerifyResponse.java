// Part of the stand-in for the MasterPass Türkiye payment SDK (pseudonymized as com.mirovia), which no
// registry serves; the tree holds only some of its files (MasterPass.kt, view/, cryptology/).
package com.mirovia.turkiye.models.validateflow;

/** The answer to a one-time-code check. Read from the server's JSON. */
public class VerifyResponse {
    private boolean verified;
    private String cardUniqueNumber;
    private String token;
    private String responseCode;
    private String url3d;
    private String url3dSuccess;
    private String url3dFail;
    private String urlIFrame;
    private String urlIFrameSuccess;
    private String urlIFrameFail;
    private String terminalGroupId;
    private String maskedNumber;
    private String description;

    public boolean isVerified() {
        return verified;
    }

    public String getCardUniqueNumber() {
        return cardUniqueNumber;
    }

    public String getToken() {
        return token;
    }

    public String getResponseCode() {
        return responseCode;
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

    public String getUrlIFrame() {
        return urlIFrame;
    }

    public String getUrlIFrameSuccess() {
        return urlIFrameSuccess;
    }

    public String getUrlIFrameFail() {
        return urlIFrameFail;
    }

    public String getTerminalGroupId() {
        return terminalGroupId;
    }

    public String getMaskedNumber() {
        return maskedNumber;
    }

    public String getDescription() {
        return description;
    }
}
