/*
 * Pairs a category id with its product group, both nullable strings bound by Gson to the
 * same-named JSON keys.
 */
package com.belrator.android.network.model.evam.events.categoryview

import com.google.gson.annotations.SerializedName

data class CategoryIdListModel(
    @SerializedName("categoryId")
    var categoryId: String? = null,

    @SerializedName("productGroup")
    var productGroup: String? = null
)
