/*
 * Wraps one nullable return id in a data class.
 */
package com.belrator.android.network.model.returndetail.request

data class OrderReturnDetailRequest (val returnId: Int?) {
}
