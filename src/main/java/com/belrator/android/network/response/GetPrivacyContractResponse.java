package com.belrator.android.network.response;

/**
 * Only exposes the privacy contract text, which stays null until set.
 */
public class GetPrivacyContractResponse extends BaseResponse {
    private String content;

    public String getContent() {
        return content;
    }
}
