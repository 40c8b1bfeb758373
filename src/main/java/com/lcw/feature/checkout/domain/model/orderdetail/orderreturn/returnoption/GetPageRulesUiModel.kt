package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption

import android.os.Parcelable

import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so adding or reordering fields changes the parcel
 * layout. selected may be null while selections never is, so "nothing chosen" is expressed only
 * through selected.
 */
@Parcelize
data class GetPageRulesUiModel(
    val id: String,
    val countryId: Long,
    val type: Int,
    val parentType: Int,
    val title: String,
    val placeHolder: String,
    val description: String,
    val entryType: Int,
    val keyboardType: String,
    val prefix: String,
    val hintPattern: String,
    val isDynamicHint: Boolean,
    val isRequired: Boolean,
    val requiredError: String,
    val maxLength: Int,
    val maxLengthError: String,
    val minLength: Int,
    val minLengthError: String,
    val regex: String,
    val regexError: String,
    val selected: LocationEntityUiModel?,
    val selections: List<LocationEntityUiModel>,
    val isGeoBlocking: Boolean,
    val countryCode: String,
    val bankCode: String
) : Parcelable {
    /**
     * The names the new IBAN form reads a rule by: the type of the rule it depends on, and the country whose
     * entries (banks) it lists.
     */
    val parentId: Int get() = parentType
    val addressId: Long get() = countryId
}
