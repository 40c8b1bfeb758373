/*
 * Mutable holder for an email and old password, both nullable.
 */
package com.belrator.android.network.request

class PrePasswordRequest(
    var email: String?,
    var oldPassword: String?
)
