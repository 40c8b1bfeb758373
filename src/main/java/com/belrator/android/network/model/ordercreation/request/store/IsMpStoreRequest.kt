/*
 * Gson request body of two store flags; isActiveStore is true unless the Kotlin caller passes
 * another value.
 */
package com.belrator.android.network.model.ordercreation.request.store

import com.google.gson.annotations.SerializedName

data class IsMpStoreRequest(

    @SerializedName("isMpStores") val isMpStores: Boolean?,
    @SerializedName("isActiveStore") val isActiveStore: Boolean? = true


)
