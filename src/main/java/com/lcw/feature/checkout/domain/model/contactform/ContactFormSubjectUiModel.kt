package com.lcw.feature.checkout.domain.model.contactform

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactFormSubjectUiModel(
    val subject:String,
    val subjectId:String
) : Parcelable {
    /**
     * No-argument form gives an empty subject and subjectId.
     */
    constructor():this("","")

    /** The subject's name and code as the contact form's send reads them. */
    val name: String get() = subject
    val code: String get() = subjectId
}
