/*
 * Holds one customer's profile, contact, consent and login flags. Every property is nullable and
 * defaults to null, so an instance can be built from any subset of values, and a value that was
 * never supplied reads as null. Interested campaign choices nest as InterestedCampaignChoiceDto
 * items.
 */
package app.customer.dto

import kotlinx.serialization.Serializable

/**
 * Encoding and decoding go through CustomerDtoSerializer rather than the plugin-generated
 * serializer, so renaming or adding a property here does not by itself change the serialized form.
 * Check that serializer whenever these properties change.
 */
@Serializable(with = CustomerDtoSerializer::class)
data class CustomerDto(
    val cityId: Long? = null,
    val createTime: String? = null,
    val customerId: Long?= null,
    val customerType: String? = null,
    val dateOfBirth: String? = null,
    val email: String? = null,
    val firstName: String? = null,
    val genderId: String? = null,
    val hasValidatedPhoneNumber: Boolean? = null,
    val interestedCampaignChoices: List<InterestedCampaignChoiceDto>? = null,
    val interestedCategories: List<String>? = null,
    val lastLoginDate: String? = null,
    val lastName: String? = null,
    val masterpassPhoneNumber: String? = null,
    val phoneAreaCode: String? = null,
    val phoneNumber: String? = null,
    val phoneValidateCountyId: Long? = null,
    val regionId: Long? = null,
    val languageId: Long? = null,
    val languageName: String? = null,
    val status: String? = null,
    val userName: String? = null,
    val isEmailConfirmed: Boolean? = null,
    val emailValidationMessage: String? = null,
    val emailConfirmationMessage: String? = null,
    val isConfirmationEmailSent: Boolean? = null,
    val isLoggedWithNewDevice: Boolean? = null,
    val hasCommunicationPermission: Boolean? = null,
    val isPersonalizationAllowed: Boolean? = null,
    val isLcwEmployee: Boolean? = null,
    val isEcomTester: Boolean? = null,
    val testCluster: String? = null,
)
