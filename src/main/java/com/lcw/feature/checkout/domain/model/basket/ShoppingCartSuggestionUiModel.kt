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
    /** The row's identity as the basket's comparator reads it: the seller. */
    val id: Long
        get() = sellerId

    /**
     * Takes sellerId before message, the reverse of the primary constructor, and starts with empty
     * parameters.
     */
    constructor(sellerId: Long, message: String, type: String) : this(message, sellerId, type, HashMap())
}
