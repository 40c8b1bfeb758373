/*
 * Sends nullable commentId and customerId Ints under the same JSON names via Gson.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class DeleteCommentRequest(
    @SerializedName("commentId")
    val commentId: Int?,
    @SerializedName("customerId")
    val customerId: Int?
)
