package com.belrator.android.network.entity

/**
 * @property shoppingCartId [Int?]
 */
data class ChangeGiftBoxGiftNoteEntity(
    val shoppingCartId: Int?,
) : BaseEntity()
