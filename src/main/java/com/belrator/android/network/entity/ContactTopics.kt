/*
 * Gson maps the "contactTopics" array into a nullable list of ContactTopic on a BaseEntity.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ContactTopics(
    @SerializedName("contactTopics")
    val contactTopics: List<ContactTopic>?
) : BaseEntity()
