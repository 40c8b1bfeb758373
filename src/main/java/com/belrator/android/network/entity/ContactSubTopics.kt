/*
 * Gson maps the response's "contactSubTopics" array into a nullable list on this BaseEntity.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName

data class ContactSubTopics(
    @SerializedName("contactSubTopics")
    val contactSubTopics: List<ContactSubTopic>?
) : BaseEntity()
