/*
 * Wraps the search field list that Gson writes under "searchFields" in request bodies.
 */
package com.belrator.android.model.commententity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Model(
    @SerializedName("searchFields")
    val searchFields: ArrayList<SearchFields>?
) : Serializable
