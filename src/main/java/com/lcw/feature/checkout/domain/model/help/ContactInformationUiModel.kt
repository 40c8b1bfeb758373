package com.lcw.feature.checkout.domain.model.help

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * socialMediaList is typed as java.util.ArrayList, so callers must pass an ArrayList.
 */
@Parcelize
data class ContactInformationUiModel(
    val contactInfoUiModel: List<ContactInfoUiModel>,
    val socialMediaList: java.util.ArrayList<ContactInformationSocialMediaUiModel>
) : Parcelable {
    /** The social media links, under the name the contact screen's binder reads them by. */
    val items: List<ContactInformationSocialMediaUiModel> get() = socialMediaList

    /** The contact addresses, under the name the contact screen's binder reads them by. */
    val actionItems: List<ContactInfoUiModel> get() = contactInfoUiModel
}
