/*
 * Same data as OrderResponse, an OrderDetail and an email, under its own type.
 */
package com.belrator.android.network.response;

public class UpdateOrderAddressResponse extends OrderResponse {
}
