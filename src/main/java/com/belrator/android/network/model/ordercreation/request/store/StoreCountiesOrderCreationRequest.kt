/*
 * Gson request body with a nullable cityId and two store flags; isActiveStore is true unless the
 * caller overrides it.
 */
package com.belrator.android.network.model.ordercreation.request.store

import com.google.gson.annotations.SerializedName

data class StoreCountiesOrderCreationRequest(

    @SerializedName("cityId") val cityId: Int?,
    @SerializedName("isMpStores") val isMpStores: Boolean?,
    @SerializedName("isActiveStore") val isActiveStore: Boolean? = true


)
