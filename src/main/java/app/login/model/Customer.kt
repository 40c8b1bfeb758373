/*
 * Holds a customer profile as a serializable value in which every constructor field has a default,
 * so a Customer can be built or decoded with only some values given. Ids default to -1 (customerId
 * to 0), strings to empty, flags to false and lists to empty. Three getters derive guest status
 * and phone-form values from stored fields.
 */
package app.login.model

import com.lcw.feature.user.domain.auth.model.InterestedCampaignChoiceUiModel
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes only properties with backing fields, so isGuest, isPhoneVerified
 * and phoneCountryCode are left out of the encoded form and recomputed on each read.
 */
@Serializable
data class Customer(
    val cityId: Long = -1,
    val createTime: String = "",
    val customerId: Long = 0,
    val customerType: String = "",
    val dateOfBirth: String = "",
    val email: String = "",
    val firstName: String = "",
    val genderId: String = "",
    val hasValidatedPhoneNumber: Boolean = false,
    val interestedCampaignChoices: ArrayList<InterestedCampaignChoiceUiModel> = arrayListOf(),
    val interestedCategories: List<String> = emptyList(),
    val lastLoginDate: String = "",
    val lastName: String = "",
    val masterpassPhoneNumber: String = "",
    val phoneAreaCode: String = "",
    val phoneNumber: String = "",
    val phoneValidateCountyId: Long = -1,
    val regionId: Long = -1,
    val languageId: Long = -1,
    val languageName: String = "",
    val status: String = "",
    val userName: String = "",
    val isEmailConfirmed: Boolean = false,
    val emailValidationMessage: String = "",
    val emailConfirmationMessage: String = "",
    val isConfirmationEmailSent: Boolean = false,
    val isLoggedWithNewDevice: Boolean = false,
    val hasCommunicationPermission: Boolean = false,
    val isPersonalizationAllowed: Boolean = false,
    val isLcwEmployee: Boolean = false,
    val isEcomTester: Boolean = false,
    val testCluster: String = "",
) {
    /** A guest shopper, one who ordered without registering (customerType "NotRegistered", as the session store reads it). */
    val isGuest: Boolean get() = customerType == "NotRegistered"

    /** hasValidatedPhoneNumber and phoneAreaCode, under the names the profile's phone form (CheckoutLambda kind 26) reads them by. */
    val isPhoneVerified: Boolean get() = hasValidatedPhoneNumber
    /**
     * Returns phoneAreaCode as is, so an empty area code gives an empty country code.
     */
    val phoneCountryCode: String get() = phoneAreaCode
}
