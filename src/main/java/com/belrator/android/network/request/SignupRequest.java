/*
 * Fills the inherited BaseSignupRequest fields for a plain account signup, with no order or
 * address data.
 */
package com.belrator.android.network.request;

public class SignupRequest extends BaseSignupRequest {
    /**
     * Parameter order differs from RegisterNotRegisteredRequest: email comes before phoneNumber
     * here.
     */
    public SignupRequest(String email, String password, String phoneNumber, String activationCode, boolean alertMeWithEMail, boolean alertMeWithSms) {
        this.email = email;
        this.password = password;
        this.phoneNumber = phoneNumber;
        this.activationCode = activationCode;
        this.alertMeWithEMail = alertMeWithEMail;
        this.alertMeWithSms = alertMeWithSms;
    }
}
