package com.belrator.android.network.model.order

import java.io.Serializable

/**
 * Must stay Serializable, since the Serializable PriteRix holds one of these.
 */
data class PriteRixTemplate(
    val title           : String?,
    val iconUrl         : String?,
    val imageUrl        : String?
) : Serializable
