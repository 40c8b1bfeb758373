/*
 * Carries one token string, exposed through a single getter.
 */
package com.belrator.android.network.response;

public class GetMasterPassTokenResponse extends BaseResponse {
    private String masterPassToken;

    public String getMasterPassToken() {
        return masterPassToken;
    }
}
