/*
 * Names a FilterObject, which Gson reads from the JSON key "personelFilter".
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserFilter(
    @SerializedName("filterName")
    var filterName: String?,

    @SerializedName("personelFilter")
    var personalFilter: FilterObject?
) : Serializable {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore this flag.
     */
    @get:JvmName("getIsSelected")
    @set:JvmName("setIsSelected")
    var isSelected = false
}
