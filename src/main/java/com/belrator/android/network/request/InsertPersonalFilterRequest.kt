/*
 * Mutable Gson-mapped body for a saved personal filter; every property starts null and is set by
 * callers after construction.
 */
package com.belrator.android.network.request

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.product.Filter

class InsertPersonalFilterRequest :BaseRequest(){

    @SerializedName("filters")
    var filters: List<Filter>? = null

    @SerializedName("imageUrl")
    var imageUrl: String? = null

    @SerializedName("isOutlet")
    var isOutlet:Boolean? = null

    /**
     * Typed ArrayList, unlike filters, so only an ArrayList can be assigned.
     */
    @SerializedName("personalFilterKeys")
    var personalFilterKeys: ArrayList<String>? =null

    @SerializedName("personalFilterName")
    var personalFilterName:String? = null

    @SerializedName("searchText")
    var searchText:String? = null

}
