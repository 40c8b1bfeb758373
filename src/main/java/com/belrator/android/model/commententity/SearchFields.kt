/*
 * Holds one key/value filter; CommentOrOptionSummaryRequest sets the key to "optionId" and the
 * value to the id as text.
 */
package com.belrator.android.model.commententity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchFields(
    @SerializedName("searchKey")
    val searchKey: String?,
    @SerializedName("searchValue")
    val searchValue: String?
) : Serializable
