/*
 * Serializable contact case type holding a nullable subject and subject id.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactCaseType(
    @SerializedName("caseTypesSubject")
    val caseTypesSubject: String?,
    @SerializedName("contactCaseTypesSubjectID")
    val contactCaseTypesSubjectID: String?,
    @SerializedName("sort")
    val sort: Any? = null
): Serializable
