/*
 * Gson response wrapping a nullable list of contact case types.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ContactCaseTypes(
    @SerializedName("contactCaseTypes")
    val contactCaseTypes: List<ContactCaseType>?
):BaseEntity()
