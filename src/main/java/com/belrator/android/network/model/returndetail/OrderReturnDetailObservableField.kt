/*
 * Mutable holder for a return detail header; starts null until assigned.
 */
package com.belrator.android.network.model.returndetail

data class OrderReturnDetailObservableField(
    var returnDetailHeader: ReturnDetailHeader? = null
)
