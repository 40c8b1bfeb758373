package com.lcw.feature.precheckout.domain.model.pelriRo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field has a default, so ProfileUiModel() is valid. Its birthyear is then -1, not null.
 */
@Parcelize
data class ProfileUiModel (
    val selectedAvatarUrl: String = "",
    val hash: String = "",
    val name: String = "",
    val birthyear: Int = -1,
    val gender: String = "",
    val lastUpdated: Boolean = false,
    val myself: Boolean = false,
    val myselfText: String = "",
    val avatarHash: String = "",
    val height: String = "",
    val weight: String = "",
) : Parcelable {
    /** The stylist view model's form: the year under its own name, with height and weight. */
    constructor(birthYear: Int, gender: String, height: String, weight: String) :
        this(birthyear = birthYear, gender = gender, height = height, weight = weight)

    /** The profile's hash under the name the outfit and stylist screens read it by. */
    val shopperProfileHash: String get() = hash

    /** The profile's hash as the product list's request names it (dsProfileId, sent as the shopper profile hash). */
    val profileId: String get() = hash
}
