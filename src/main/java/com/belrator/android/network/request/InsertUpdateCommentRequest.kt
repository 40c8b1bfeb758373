/*
 * Immutable Gson-mapped comment body: title, text, star score, id, author name and email, and two
 * display flags.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

/**
 * No defaults and no nulls, so every value must be given; copy() can change single fields.
 */
data class InsertUpdateCommentRequest(
    @SerializedName("commentText")
    val commentText: String,
    @SerializedName("commentTitle")
    val commentTitle: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("isUserNameShow")
    val isUserNameShow: Boolean,
    @SerializedName("isUserNameShowSaplingProject")
    val isUserNameShowSaplingProject: Boolean,
    @SerializedName("starScore")
    val starScore: Int,
    @SerializedName("userName")
    val userName: String,
    @SerializedName("userEmail")
    val userEmail: String
)
