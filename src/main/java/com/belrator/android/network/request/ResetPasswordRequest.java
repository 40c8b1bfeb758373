/*
 * Request body holding only the email address for a password reset.
 */
package com.belrator.android.network.request;

public class ResetPasswordRequest extends BaseRequest {
    private String email;

    public ResetPasswordRequest(String email) {
        this.email = email;
    }
}
