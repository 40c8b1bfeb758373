/*
 * Gson fills storeList with Store objects from the response JSON; Gson does not enforce Kotlin's
 * non-null type.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.store.Store

data class NearByStoresEntity(
    @SerializedName("storeList") val storeList: List<Store>
) : BaseEntity()
