/*
 * Immutable pairing of an integer type with a non-null message.
 */
package com.belrator.android.model

class BasketErrorMessage(
    val type: Int,
    val message: String
)
