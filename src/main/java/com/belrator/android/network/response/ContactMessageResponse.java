/*
 * Response with no fields beyond the BaseResponse status and uuid.
 */
package com.belrator.android.network.response;

public class ContactMessageResponse extends BaseResponse {
    public ContactMessageResponse() {
    }

}
