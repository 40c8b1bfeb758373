/*
 * Same data and Parcel handling as OptionProductsResponse, under a separate type name.
 */
package com.belrator.android.network.response;

public class OptionProductsPagingResponse extends OptionProductsResponse {
}
