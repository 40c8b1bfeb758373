/*
 * Request body holding a nullable list of bin number strings.
 */
package com.belrator.android.network.request.ordercreation

/**
 * Gson uses the property name as the JSON key.
 */
data class BankImagesRequest(
    val binNumbers: MutableList<String>?,
)
