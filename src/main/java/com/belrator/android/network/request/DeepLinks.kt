/*
 * Holds an optional uri and url, null by default, as a java.io.Serializable value.
 */
package com.belrator.android.network.request

import java.io.Serializable

data class DeepLinks(
    val uri: String? = null,
    val url: String? = null
) : Serializable
