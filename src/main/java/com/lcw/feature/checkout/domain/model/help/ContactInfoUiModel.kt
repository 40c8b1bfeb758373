/*
 * Describes one contact entry: title texts, a map location, and lists of phone numbers and email
 * addresses.
 */
package com.lcw.feature.checkout.domain.model.help

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * It has the same fields as ContactItemUiModel but is a separate type.
 */
@Parcelize
data class ContactInfoUiModel(
    val title: String,
    val subtitle: String,
    val description: String,
    val location: LocationUiModel,
    val phoneNumberList: List<String>,
    val emailList: List<String>,
) : Parcelable
