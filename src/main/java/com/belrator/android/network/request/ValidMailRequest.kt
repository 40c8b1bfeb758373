/*
 * Holds the single email address to check, which may be null.
 */
package com.belrator.android.network.request

data class ValidMailRequest(
    val email: String?,
)
