/*
 * Holds one gift card's details as nullable values, pairing each number or date with a string
 * form, and supports Java serialization.
 */
package com.belrator.android.network.model.gift

import java.io.Serializable

data class Card(
    val balance: Double?,
    val balanceString: String?,
    val cardId: Int?,
    val cardNumber: String?,
    val createdDate: String?,
    val createdDateString: String?,
    val expirationDate: String?,
    val expirationDateString: String?,
    val isActive: Boolean?,
    val serialNumber: String?,
    val transactions: Any?
) : Serializable
