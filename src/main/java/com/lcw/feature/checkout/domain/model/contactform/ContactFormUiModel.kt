/*
 * Wraps the contact form's subject list in one parcelable value.
 */
package com.lcw.feature.checkout.domain.model.contactform

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactFormUiModel(
    val list:List<ContactFormSubjectUiModel>
): Parcelable
