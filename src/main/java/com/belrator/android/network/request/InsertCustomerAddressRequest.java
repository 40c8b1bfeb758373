/*
 * Adds no fields to BaseCustomerAddressRequest; it gives the insert call its own request type.
 */
package com.belrator.android.network.request;

public class InsertCustomerAddressRequest extends BaseCustomerAddressRequest {


}
