/*
 * Groups the help data (contact entries, social media links and web links) into one tree that can
 * be parcelled as a whole, because every nested type is also @Parcelize.
 */
package com.lcw.feature.checkout.domain.model.help

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HelpContentsUiModel(
    val contactItems: List<ContactItemUiModel>,
    val socialMedia: SocialMediaUiModel,
    val webLinks: WebLinkUiModel,
) : Parcelable
