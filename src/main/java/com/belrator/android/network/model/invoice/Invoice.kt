/*
 * Holds order, shipping list and customer ids; customerId may be null.
 */
package com.belrator.android.network.model.invoice

data class Invoice(val orderId: Int, val shippingListId: Int, val isSellerStore: Boolean, val customerId: Int?)
{

}
