/*
 * Pairs a comment id with a vote value; implementing Serializable lets it pass through Java
 * serialization.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VoteRequest(
    @SerializedName("commentId")
    val commentId: Int,
    @SerializedName("value")
    val value: Int,
) : Serializable
