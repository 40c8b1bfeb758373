package com.belrator.android.network.model

import com.google.gson.annotations.SerializedName

/** The event data a product list request carries from a campaign link: the category it opens. */
data class EventDataModel(
    @SerializedName("categoryId") val categoryId: Int? = null,
)
