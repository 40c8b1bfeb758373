/*
 * Carries an email, a page and a search text, which default to an empty string, 0 and an empty
 * string but may be null.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

class SuggestionSearchesRequest(
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("page")
    val page: Int? = 0,
    @SerializedName("searchText")
    val searchText: String? = "",
)
