/*
 * Holds one contact-support entry's text, type and URL as a Parcelable value.
 */
package com.lcw.feature.shared.config.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactSupportUiModel(
    val text: String,
    val type: String,
    val url: String,
) : Parcelable
