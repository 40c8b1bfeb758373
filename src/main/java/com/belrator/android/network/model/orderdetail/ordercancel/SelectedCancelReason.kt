/*
 * Holds the user's chosen reason id and optional text; both default to null until set.
 */
package com.belrator.android.network.model.orderdetail.ordercancel

data class SelectedCancelReason(
    val reasonId: Int? = null,
    val reasonDescription: String? = null
)
