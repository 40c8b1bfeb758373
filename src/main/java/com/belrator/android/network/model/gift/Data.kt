/*
 * Carries a gift-card list alongside status, result and error details, all nullable.
 */
package com.belrator.android.network.model.gift

data class Data(
    val cards: List<Card>?,
    val errorCode: String?,
    val externalResponse: String?,
    val errorMessage: String?,
    val status: Boolean?,
    val result: Int?
)
