/*
 * Describes how one bank card is displayed, and every field may be null.
 */
package com.belrator.android.network.model.checkout

data class BankCardImages(
    val binNumber: String?,
    val cartTypeId: Int?,
    val cardTypeName: String?,
    val imageUrl: String?,
    val colorHexCode: String?,

)
