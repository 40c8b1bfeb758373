package help

import com.lcw.feature.checkout.domain.model.help.ContactInfoUiModel
import com.lcw.feature.checkout.domain.model.help.ContactInformationSocialMediaUiModel
import com.lcw.feature.checkout.domain.model.help.ContactInformationUiModel
import com.lcw.feature.checkout.domain.model.help.HelpContentsUiModel
import search.StringResourceHolder

/**
 * The contact screen's model from the help contents: each contact item as it is, and each social
 * media account that has an address, under its network's name (no icon of its own).
 */
fun mapToContactInformationUiModel(
    content: HelpContentsUiModel,
    stringResolver: StringResourceHolder
): ContactInformationUiModel {
    val social = content.socialMedia
    val accounts = listOf(
        "Facebook" to social.facebook, "Instagram" to social.instagram, "Pinterest" to social.pinterest,
        "VKontakte" to social.vkontakte, "Odnoklassniki" to social.odnoklassniki, "Telegram" to social.telegram,
        "LinkedIn" to social.linkedin, "YouTube" to social.youtube, "Twitter" to social.twitter,
        "WhatsApp" to social.whatsapp
    )
    return ContactInformationUiModel(
        contactInfoUiModel = content.contactItems.map {
            ContactInfoUiModel(it.title, it.subtitle, it.description, it.location, it.phoneNumberList, it.emailList)
        },
        socialMediaList = accounts.filter { it.second.isNotEmpty() }
            .mapTo(ArrayList()) { (name, url) -> ContactInformationSocialMediaUiModel(0, name, url) }
    )
}
