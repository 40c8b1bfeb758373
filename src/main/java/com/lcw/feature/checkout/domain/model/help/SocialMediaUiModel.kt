/*
 * Holds one link string for each social network, with a separate named field for each network.
 */
package com.lcw.feature.checkout.domain.model.help

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field is non-null, so each network must still be given some string, even when it has no
 * link.
 */
@Parcelize
data class SocialMediaUiModel(
    val facebook: String,
    val instagram: String,
    val pinterest: String,
    val vkontakte: String,
    val odnoklassniki: String,
    val telegram: String,
    val linkedin: String,
    val youtube: String,
    val twitter: String,
    val whatsapp: String,
) : Parcelable
