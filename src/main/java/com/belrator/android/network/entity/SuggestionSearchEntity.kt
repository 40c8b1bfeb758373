/*
 * Search suggestion that Gson fills in and that is also Java-Serializable.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import kotlin.math.abs
import kotlin.random.Random

data class SuggestionSearchEntity(
    @SerializedName("type")
    val type: Int? = 0,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("url")
    val url: String? = "",
    var searchText: String? = ""
) : Serializable, ISuggestionSearchEntity {

    /**
     * Returns the server id when present, otherwise a locally generated number.
     */
    override val itemId: Int
        get() {
            if (id != null) return id

            //Try to create id
            if (_id == null) {
                // Generated once and cached in _id so repeated reads match, e.g. -123457 becomes
                // 123457, then 3457.
                _id = abs(Random.nextInt()) % 10000
            }
            return _id!!
        }

    override var _id: Int? = null
}
