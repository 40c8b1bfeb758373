/*
 * Response holding one Boolean result, which is null when it was never set.
 */
package com.belrator.android.network.response;

public class IsCustomerPhoneNumberUpdateableResponse extends BaseResponse {

    private Boolean result;

    public Boolean getResult() {
        return result;
    }

}
