/*
 * Builds a signup request that also carries an order id and billing and shipping address ids,
 * filling the contact, password, alert and activation fields inherited from BaseSignupRequest.
 */
package com.belrator.android.network.request;

public class RegisterNotRegisteredRequest extends BaseSignupRequest {
    private String orderId;
    private int billingAddressId;
    private int shippingAddressId;

    /**
     * Takes the order id as a String while both address ids are ints; no value is checked or
     * defaulted.
     */
    public RegisterNotRegisteredRequest(String phoneNumber, String email, String password, boolean alertMeWithEMail, boolean alertMeWithSms,
                                        String orderId, int billingAddressId, int shippingAddressId, String activationCode) {
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.password = password;
        this.alertMeWithEMail = alertMeWithEMail;
        this.alertMeWithSms = alertMeWithSms;
        this.orderId = orderId;
        this.billingAddressId = billingAddressId;
        this.shippingAddressId = shippingAddressId;
        this.activationCode = activationCode;
    }
}
