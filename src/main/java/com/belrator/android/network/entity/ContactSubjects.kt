/*
 * Gson reads "contactMessageSubjects" into a nullable, reassignable ArrayList of ContactMessage on
 * a BaseEntity.
 */
package com.belrator.android.network.entity

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.model.ContactMessage

data class ContactSubjects(
    @SerializedName("contactMessageSubjects")
    var contactMessageSubjects: ArrayList<ContactMessage>?,

) : BaseEntity()
