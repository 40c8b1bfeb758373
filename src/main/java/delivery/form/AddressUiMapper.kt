/*
 * Rebuilds address form view states so that their phone validation rules come from the common
 * config instead of the incoming state. Each build method suspends on
 * ConfigRepository.fetchCommonConfig and reads phoneNumberPattern and phoneRegex from its
 * validationConfig. It then returns a new state whose other named arguments are copied unchanged
 * from the one passed in. The LocalizedStrings and CustomerSessionStore dependencies are used only
 * through the two read-only properties.
 */
package delivery.form

import app.checkout.address8.AddStoreViewState
import app.config2.ConfigRepository
import app.feature.state.ViewState
import app.locale.LocalizedStrings
import app.session4.CustomerSessionStore
import com.lcw.feature.shared.config.domain.model.CommonConfigUiModel
import com.lcw.feature.shared.config.domain.model.ValidationConfigUiModel

class AddressUiMapper(
    private val configManager: ConfigRepository,
    private val stringResourceManager: LocalizedStrings,
    private val authManager: CustomerSessionStore,
) {
    /** The texts and the customer's session, under the names the store address sheet's view model reads them by. */
    val localizedStrings: LocalizedStrings get() = stringResourceManager
    val customerSessionStore: CustomerSessionStore get() = authManager

    /**
     * Must be called from a coroutine, and it requests the config on every call, since this class
     * keeps no cached copy.
     */
    suspend fun buildFormModel(state: ViewState): ViewState {
        val featureC = configManager.fetchCommonConfig()
        val validationConfig = featureC.validationConfig
        val phoneNumberRegexValue = validationConfig.phoneNumberPattern
        // This local, named phoneRegexErrorText, holds validationConfig.phoneRegex and fills
        // phoneRegex below, while the state's own phoneRegexErrorText passes through untouched.
        val phoneRegexErrorText = validationConfig.phoneRegex
        // For example, if state.phonePattern is A and the config's phoneNumberPattern is B, the
        // result carries B, while areaCode, receiverName and the titles keep their state values.
        return ViewState(
            headerTitle = state.headerTitle,
            receiverNameTitle = state.receiverNameTitle,
            receiverNumberTitle = state.receiverNumberTitle,
            informationForPhoneNumber = state.informationForPhoneNumber,
            saveTitle = state.saveTitle,
            phoneRequireErrorText = state.phoneRequireErrorText,
            phoneRegexErrorText = state.phoneRegexErrorText,
            areaCode = state.areaCode,
            phonePattern = phoneNumberRegexValue,
            phoneRegex = phoneRegexErrorText,
            phoneNumber = state.phoneNumber,
            receiverName = state.receiverName
        )
    }
    /**
     * Does the same config lookup as buildFormModel for the store sheet's state, and only
     * phonePattern and phoneRegex are taken from config.
     */
    suspend fun buildStoreFormModel(state: AddStoreViewState): AddStoreViewState {
        val featureC = configManager.fetchCommonConfig()
        val validationConfig = featureC.validationConfig
        val phoneNumberRegexValue = validationConfig.phoneNumberPattern
        val phoneRegexErrorText = validationConfig.phoneRegex
        return AddStoreViewState(
            headerTitle = state.headerTitle,
            cityTitle = state.cityTitle,
            countyTitle = state.countyTitle,
            cityHint = state.cityHint,
            countyHint = state.countyHint,
            findNearStoresTitle = state.findNearStoresTitle,
            deliveryStoreListTitle = state.deliveryStoreListTitle,
            deliveryStoreMapTitle = state.deliveryStoreMapTitle,
            receiverNameTitle = state.receiverNameTitle,
            receiverNameText = state.receiverNameText,
            receiverNumberTitle = state.receiverNumberTitle,
            informationForPhoneNumber = state.informationForPhoneNumber,
            addStore = state.addStore,
            areaCode = state.areaCode,
            phoneRequireErrorText = state.phoneRequireErrorText,
            phoneRegexErrorText = state.phoneRegexErrorText,
            phonePattern = phoneNumberRegexValue,
            phoneRegex = phoneRegexErrorText,
            phoneNumber = state.phoneNumber
        )
    }
}
