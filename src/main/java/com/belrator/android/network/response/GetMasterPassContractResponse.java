/*
 * Carries one text content string, exposed through a single getter.
 */
package com.belrator.android.network.response;

public class GetMasterPassContractResponse extends BaseResponse {
    private String content;

    public String getContent() {
        return content;
    }
}
