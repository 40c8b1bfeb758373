/*
 * Data class pairing a nullable id with a nullable quantity; equality and hashCode compare both.
 */
package com.belrator.android.model.facebook

data class FbContent(
    val id: String?,
    val quantity: Int?
)
