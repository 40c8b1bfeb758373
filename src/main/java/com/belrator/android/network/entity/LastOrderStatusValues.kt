/*
 * Serializable wrapper for an ordered list of order status entries, each of which must serialize
 * too.
 */
package com.belrator.android.network.entity

import java.io.Serializable

data class LastOrderStatusValues(
    var orderStatus: List<LastOrderStatusValue>

) :Serializable
