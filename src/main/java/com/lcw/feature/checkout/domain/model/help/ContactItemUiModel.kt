/*
 * Holds one contact entry for HelpContentsUiModel: title texts, a location, and lists of phone
 * numbers and emails.
 */
package com.lcw.feature.checkout.domain.model.help

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Any of the lists may be empty, and nothing here checks their contents.
 */
@Parcelize
data class ContactItemUiModel(
    val title: String,
    val subtitle: String,
    val description: String,
    val location: LocationUiModel,
    val phoneNumberList: List<String>,
    val emailList: List<String>,
) : Parcelable
