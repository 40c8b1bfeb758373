package com.belrator.android.network.response;

/**
 * All state comes from BaseResponse.
 */
public class ResetPasswordResponse extends BaseResponse {
    /* There is no data to return. Just an empty response. */
}
