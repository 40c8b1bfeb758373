package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShoppingCartSuggestionUiModel(
    val message: String,
    val sellerId: Long,
    val type: String,
    val parameters: HashMap<String, String>
) : Parcelable {
    /**
     * Takes sellerId before message, the reverse of the primary constructor, and starts with empty
     * parameters.
     */
    constructor(sellerId: Long, message: String, type: String) : this(message, sellerId, type, HashMap())
}
