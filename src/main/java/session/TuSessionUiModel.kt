package session

import com.lcw.feature.user.domain.auth.model.InterestedCampaignChoiceUiModel

/** The customer's session of the former app, which the main screen copies over once. */
data class TuSessionUiModel(
    val createTime: String,
    val closeTime: Long,
    val customerId: String,
    val dateOfBirth: String,
    val email: String,
    val firstName: String,
    val genderId: String,
    val hasValidatedPhoneNumber: Boolean,
    val interestedCampaignChoices: ArrayList<InterestedCampaignChoiceUiModel>,
    val lastLoginDate: String,
    val lastName: String,
    val masterPassPhoneNumber: String,
    val phoneNumberAreaCode: String,
    val phoneNumber: String,
    val phoneNumberValidateCountyId: Long,
    val hasCommunicationPermission: Boolean,
)
