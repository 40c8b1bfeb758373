/*
 * Turns a country address-rule response into the list of form-field UI models for an address form.
 * buildCountryRules walks the rules in order, folds every entry-type-6 rule into one radio rule
 * placed where the first one appears, and passes each other rule to buildAddressRule.
 * buildAddressRule collects validation limits and messages, resolves localized texts, picks a
 * prefix, hint and regex for the phone input field, and pre-fills a selected value from the given
 * address or from the session store's customer. Both methods suspend because the phone hint may be
 * read from the common config.
 */
package app.basket.mapper

import checkout.address.AddressRuleDto
import checkout.address.CountryAddressRuleResponse
import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import com.lcw.feature.checkout.domain.model.address.CountryAddressRule
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.domain.model.address.RadioOptionUiModel
import com.belrator.android.R
import app.config2.ConfigRepository
import country.CountryHelper
import extensions.toIntOrZero
import app.locale.LocalizedStrings
import app.session4.CustomerSessionStore
import app.util8.addDirectionalAsterisk
import numbers.orNegativeOne

class AddressRuleMapper(
    private val stringResourceManager: LocalizedStrings,
    val countryHelper: CountryHelper,
    private val configManager: ConfigRepository,
    private val authManager: CustomerSessionStore
) {

    suspend fun buildCountryRules(
        response: CountryAddressRuleResponse?,
        address: AddressUiModel?,
        fromProfile: Boolean,
        dynamicPhoneHint: String?,
        dynamicPhoneInputHint: String?
    ): CountryAddressRule {
        val addressRules = ArrayList<AddressRuleUiModel>()
        // A null response or null rule list returns a CountryAddressRule with an empty list
        // instead of failing.
        val rules = response?.addressRules ?: return CountryAddressRule(addressRules)

        // Rules with entry type 6 are billing-type options; they are merged into a single radio rule.
        val billingRules = rules.filter {
            it.field?.fieldEntryType == 6
        }

        // Ensures only the first entry-type-6 rule in the loop emits the merged radio rule.
        var isBillingTypeAdded = false

        for (rule in rules) {
            if (rule.field?.fieldEntryType == 6) {
                if (!isBillingTypeAdded) {

                    // Each billing rule becomes one radio option; a missing fieldType gives id -1,
                    // and a missing title key is translated from an empty key.
                    val locationItems = billingRules.map { billingRule ->
                        RadioOptionUiModel(
                            id = billingRule.field?.fieldType ?: -1,
                            title = stringResourceManager.getTranslation(
                                billingRule.field?.fieldLocalize?.titleLocalizeKey ?: ""
                            )
                        )
                    }

                    // Example: a corporate address selects the option with id 221, and any other
                    // or null address selects 220; if no option has that id, selected stays null.
                    val selectedId =
                        if (address?.corporateAddress == true) {
                            221
                        } else {
                            220
                        }

                    val selectedItem = locationItems.find { it.id == selectedId }

                    // The merged rule is built directly with countryId 0, type 220 and no length
                    // limits, bypassing the per-rule validation path.
                    addressRules.add(
                        AddressRuleUiModel(
                            countryId = 0,
                            type = 220,
                            parentType = 0,
                            title = stringResourceManager.formatString(
                                R.string.wordAndStar,
                                stringResourceManager.getString(R.string.billingType)
                            ),
                            entryType = 6,
                            isDynamicHint = false,
                            isRequired = false,
                            maxLength = 0,
                            minLength = 0,
                            selected = selectedItem?.let {
                                // Both ids take the option id, so choosing 221 sets
                                // addressEntityId and addressEntityTypeId to 221.
                                LocationEntityUiModel(
                                    addressEntityId = it.id.toLong(),
                                    addressEntityTypeId = it.id.toLong(),
                                    name = it.title
                                )
                            },
                            radioOptions = locationItems
                        )
                    )
                    isBillingTypeAdded = true
                }
                // Every entry-type-6 rule, the first included, skips buildAddressRule, so billing
                // options never also appear as separate fields.
                continue
            }

            addressRules.add(buildAddressRule(rule, address, fromProfile, dynamicPhoneHint, dynamicPhoneInputHint))
        }

        return CountryAddressRule(addressRules)
    }

    suspend fun buildAddressRule(
        addressRule: AddressRuleDto?,
        address: AddressUiModel?,
        fromProfile: Boolean,
        dynamicPhoneHint: String?,
        dynamicPhoneInputHint: String?
    ): AddressRuleUiModel {
        val field = addressRule?.field
        val fieldLocalize = field?.fieldLocalize
        val rawType = field?.fieldType
        // Field type 104 is the phone input; only it gets a dialing prefix, a hint pattern and a
        // possibly replaced regex, and isDynamicHint mirrors this flag.
        val isPhoneInputHint = (rawType == 104)

        // These defaults stay when a rule has no validations, giving an optional field with no
        // limits, no regex and empty messages.
        var isRequired = false
        var requiredError = ""
        var maxLength = 0
        var maxError = ""
        var minLength = 0
        var minError = ""
        var regex = ""
        var regexError = ""

        // Validation types: 1 required, 2 max length, 3 min length, 4 regex.
        addressRule?.ruleValidations?.forEach { validation ->
            val type = validation?.ruleValidationType
            val cond = validation?.condition ?: ""
            val key = validation?.errorLocalizeKey

            // If several validations share a type, the last one wins; null or unknown types are
            // ignored.
            when (type) {
                1 -> {
                    isRequired = true
                    requiredError = stringResourceManager.getTranslation(key ?: "")
                }
                2 -> {
                    // A non-integer condition such as "abc" or "" leaves the limit at 0, while the
                    // message is still formatted with the raw condition.
                    maxLength = runCatching { cond.toInt() }.getOrDefault(0)
                    maxError = stringResourceManager.formatTranslation(key ?: "", cond)
                }
                3 -> {
                    minLength = runCatching { cond.toInt() }.getOrDefault(0)
                    minError = stringResourceManager.formatTranslation(key ?: "", cond)
                }
                4 -> {
                    regex = cond
                    regexError = stringResourceManager.getTranslation(key ?: "")
                }
            }
        }

        val countryId = addressRule?.countryId.orNegativeOne()
        val fieldType = rawType.toIntOrZero()
        val parentFieldType = addressRule?.parentFieldType.toIntOrZero()
        val fieldEntryType = field?.fieldEntryType.toIntOrZero()

        val safeTitle = stringResourceManager.getTranslation(fieldLocalize?.titleLocalizeKey.orEmpty())
        // The asterisk depends on a type-1 validation, so this must run after the loop.
        val uiTitle = if (isRequired) safeTitle.addDirectionalAsterisk() else safeTitle
        val uiDescription = stringResourceManager.getTranslation(fieldLocalize?.descriptionLocalizeKey.orEmpty())
        // The placeholder falls back to the title key when the placeholder key is null or empty.
        val placeHolderKey = if (!fieldLocalize?.placeHolderLocalizeKey.isNullOrEmpty())
            fieldLocalize?.placeHolderLocalizeKey else fieldLocalize?.titleLocalizeKey
        val placeHolder = stringResourceManager.getTranslation(placeHolderKey.orEmpty())

        val keyboardType = field?.keyboardType.orEmpty()
        val customer = authManager

        // Phone prefix priority: the profile address's area code when it has an address line, then
        // the stored customer's non-empty area code for an unregistered customer in the profile
        // flow, else the country default; other fields get "".
        val dialingCode = when {
            isPhoneInputHint.not() -> ""
            fromProfile && address != null && !address.address.isNullOrEmpty() ->
                address.phoneAreaCode
            fromProfile && !customer.isRegistered() && customer.getCustomer().phoneAreaCode.isNotEmpty() ->
                customer.getCustomer().phoneAreaCode
            else -> countryHelper.getDefaultPhoneAreaCode()
        }

        // An unregistered customer in the profile flow uses the caller's hint, which becomes "" at
        // the end if null; otherwise the phone-number pattern comes from the common config.
        val resolvedHint = when {
            isPhoneInputHint.not() -> ""
            (fromProfile && !customer.isRegistered()) -> dynamicPhoneHint
            else -> {
                val config = configManager.fetchCommonConfig()
                config.validationConfig.phoneNumberPattern
            }
        }

        // Only the phone field in the profile flow replaces the validated regex with
        // dynamicPhoneInputHint, dropping any type-4 regex; null ends as "".
        val resolvedRegex = if (!isPhoneInputHint || !fromProfile) regex else dynamicPhoneInputHint


        // With an address, types 1 to 12 (not 10) carry an id and a label, e.g. type 3 gives
        // cityId and cityName; types 103 to 122 give only a label with id -1, and unlisted types
        // give id -1 and an empty label.
        val prevSelectedLocation = if (address != null && rawType != null) {
            val id = when (rawType) {
                1 -> address.regionId
                2 -> address.districtId
                3 -> address.cityId
                4 -> address.countyId
                5 -> address.postalCodeId
                6 -> address.streetId
                7 -> address.houseId
                8 -> address.floorId
                9 -> address.flatId
                11 -> address.neighborhoodId
                12 -> address.personalNumberId
                else -> -1L
            }

            val label = when (rawType) {
                1 -> address.regionName
                2 -> address.districtName
                3 -> address.cityName
                4 -> address.countyName
                5 -> address.postalCode
                6 -> address.streetName
                7 -> address.house
                8 -> address.floor
                9 -> address.flat
                11 -> address.neighborhoodName
                12 -> address.personalNumber
                103 -> address.fullName
                104 -> address.phoneNumberWithoutAreaCode
                105 -> address.address
                106 -> address.addressDefinition
                120 -> address.companyName
                121 -> address.taxOffice
                122 -> address.taxNumber
                else -> ""
            }

            LocationEntityUiModel(
                addressEntityId = id,
                addressEntityTypeId = rawType.toLong(),
                name = label
            )
        } else if (rawType == 104) {
            LocationEntityUiModel(
                addressEntityId = 0,
                addressEntityTypeId = 0L,
                name = customer.getCustomer().phoneNumber
            )
        } else if (rawType == 103 && customer.getCustomer().firstName.isNotEmpty()) {
            LocationEntityUiModel(
                addressEntityId = 0,
                addressEntityTypeId = 0L,
                name = "${customer.getCustomer().firstName} ${customer.getCustomer().lastName}"
            )
        } else {
            null
        }

        return AddressRuleUiModel(
            countryId = countryId,
            type = fieldType,
            parentType = parentFieldType,
            title = uiTitle,
            placeHolder = placeHolder,
            description = uiDescription,
            entryType = fieldEntryType,
            keyboardType = keyboardType,
            prefix = dialingCode,
            hintPattern = resolvedHint.orEmpty(),
            isDynamicHint = isPhoneInputHint,
            isRequired = isRequired,
            requiredError = requiredError,
            maxLength = maxLength,
            maxLengthError = maxError,
            minLength = minLength,
            minLengthError = minError,
            regex = resolvedRegex.orEmpty(),
            regexError = regexError,
            selected = prevSelectedLocation
        )
    }
}
