/*
 * Plain data holder for a supplier; every field is nullable with no default.
 */
package com.belrator.android.network.entity

data class Supplier(
    val id: Int?,
    val partyName: String?,
    val modelCode: String?,
    val storeName: String?
)
