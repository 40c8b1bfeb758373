/*
 * Response carrying one content string on top of the BaseResponse fields.
 */
package com.belrator.android.network.response;

public class IlluminatingPolicyResponse extends BaseResponse {

    private String content;

    public String getContent() {
        return content;
    }
}
