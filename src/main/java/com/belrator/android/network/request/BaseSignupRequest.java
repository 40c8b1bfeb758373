/*
 * Shared signup fields, left protected for subclasses to set: activation code, email, phone,
 * password and two alert preferences.
 */
package com.belrator.android.network.request;

public class BaseSignupRequest {

    protected String activationCode;
    protected String email;
    protected String phoneNumber;
    protected String password;
    protected boolean alertMeWithEMail;
    protected boolean alertMeWithSms;

}
