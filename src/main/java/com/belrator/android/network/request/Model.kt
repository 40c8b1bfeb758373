/*
 * Gson-mapped wrapper putting a non-null list of SearchField under searchFields.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName

data class Model(
    @SerializedName("searchFields")
    val searchFields: List<SearchField>
)
