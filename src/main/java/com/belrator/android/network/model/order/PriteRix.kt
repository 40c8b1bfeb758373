package com.belrator.android.network.model.order

import java.io.Serializable

/**
 * Serializable only works because the nested PriteRixTemplate is Serializable too, so keep it
 * that way.
 */
data class PriteRix(
    val orderId               : Int?,
    val email                 : String?,
    val phoneNumber           : String?,
    val cardNumber            : String?,
    val serialNumber          : String?,
    val senderFullName        : String?,
    val totalPrice            : Double?,
    val totalPriceStr         : String?,
    val priteRixTemplate   : PriteRixTemplate?
) : Serializable
