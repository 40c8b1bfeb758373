/*
 * A topic with nullable ID and subject strings and an untyped sort field, which lets the JSON sort
 * value have any type; implementing Serializable lets Java serialization write it.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactTopic(
    @SerializedName("contactTopicSubjectID")
    val contactTopicSubjectID: String?,
    @SerializedName("topicSubject")
    val topicSubject: String?,
    @SerializedName("sort")
    val sort:Any? = null
): Serializable
