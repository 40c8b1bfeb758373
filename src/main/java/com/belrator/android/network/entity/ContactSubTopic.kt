/*
 * Serializable contact sub-topic with a nullable subject and subject id.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactSubTopic(
    @SerializedName("contactSubTopicSubjectID")
    val contactSubTopicSubjectID: String?,
    @SerializedName("sort")
    val sort: Any? = null,
    @SerializedName("subTopicSubject")
    val subTopicSubject: String?
): Serializable
