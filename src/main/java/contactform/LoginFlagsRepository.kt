/*
 * Builds ready-filled view states for the guest login, login, order tracking, registration and
 * contact form screens by copying a caller's state with phone validation values and feature flag
 * answers. Each build method awaits the common config from the config repository, takes its
 * validationConfig, asks the flag reader about string keys, and returns viewState.copy(...) with
 * those fields replaced, leaving every other field as the caller passed it. The class keeps no
 * mutable state, so the methods can be called in any order, and each call reads config and flags
 * again. All build methods suspend and must be called from a coroutine.
 */
package contactform

import analytics.events.FeatureFlagReader
import app.auth3.GuestViewState
import app.auth3.LoginViewState
import app.config2.ConfigRepository
import app.country.CountryHelper
import app.locale.LocalizedStrings
import app.ordertracking.ViewState
import app.register.RegisterViewState
import com.lcw.feature.shared.config.domain.model.CommonConfigUiModel
import com.lcw.feature.shared.config.domain.model.ValidationConfigUiModel

/**
 * Keys handed to isFlagEnabled; each must match the flag name the reader knows, and renaming one
 * changes which flag every method using it reads. IS_FACEBOOK_LOGIN_ENABLED and
 * IS_CLARIFICATION_TEXT_ENABLED are each read by two build methods, so changing either affects two
 * screens.
 */
private const val IS_FACEBOOK_LOGIN_ENABLED = "isFacebookLoginEnabled"
private const val IS_GUEST_EMAIL_OPTION_ENABLED = "isGuestEmailOptionEnabled"
private const val IS_GUEST_PHONE_OPTION_ENABLED = "isGuestPhoneOptionEnabled"
private const val IS_GEO_BLOCKING_ENABLED = "isGeoBlockingEnabled"
private const val IS_CALL_OPT_IN_ENABLED = "isCallOptInEnabled"
private const val IS_SMS_OPT_IN_ENABLED = "isSmsOptInEnabled"
private const val IS_EMAIL_OPT_IN_ENABLED = "isEmailOptInEnabled"
private const val IS_CLARIFICATION_TEXT_ENABLED = "isClarificationTextEnabled"
private const val IS_GUEST_ORDER_TRACKING_PHONE_OPTION_ENABLED = "isGuestOrderTrackingPhoneOptionEnabled"
private const val IS_GUEST_ORDER_TRACKING_EMAIL_OPTION_ENABLED = "isGuestOrderTrackingEmailOptionEnabled"

/**
 * The primary constructor fixes the field order; the two secondary constructors forward to it, so
 * all three yield the same object, and the private helpers are reachable from outside only through
 * the alias properties below.
 */
class LoginFlagsRepository(
    val stringResourceManager: LocalizedStrings,
    private val countryHelper: CountryHelper,
    private val toggleManager: FeatureFlagReader,
    private val configManager: ConfigRepository
) {

    // Same dependencies, taken in a different parameter order.
    constructor(
        stringResourceManager: LocalizedStrings,
        configManager: ConfigRepository,
        toggleManager: FeatureFlagReader,
        countryHelper: CountryHelper
    ) : this(stringResourceManager, countryHelper, toggleManager, configManager)

    // Same dependencies, taken in a different parameter order.
    constructor(
        stringResourceManager: LocalizedStrings,
        countryHelper: CountryHelper,
        configManager: ConfigRepository,
        toggleManager: FeatureFlagReader
    ) : this(stringResourceManager, countryHelper, toggleManager, configManager)

    /** The strings under the name the order tracking view model reads them by. */
    val stringResources get() = stringResourceManager

    /** The country settings under the name the contact form reads its area code from. */
    val areaCodeProvider get() = countryHelper

    /** The same country settings under the name the order tracking view model reads its phone code from. */
    val phoneCodeProvider get() = countryHelper

    /**
     * The email and phone options are shown only when their own guest flags are on, each
     * independently of the other, so both, one or neither may appear.
     */
    suspend fun buildGuestLoginModel(viewState: GuestViewState):GuestViewState {
        // Fetched on every call; nothing is cached in this class.
        val validationConfigUiModel: ValidationConfigUiModel = configManager.fetchCommonConfig().validationConfig

        val phoneRegex = validationConfigUiModel.phoneRegex
        val phonePattern = validationConfigUiModel.phoneNumberPattern
        val isGuestEmailOptionEnabled =  toggleManager.isFlagEnabled(IS_GUEST_EMAIL_OPTION_ENABLED)
        val isGuestPhoneOptionEnabled =  toggleManager.isFlagEnabled(IS_GUEST_PHONE_OPTION_ENABLED)

        return viewState.copy(
            phoneRegex =  phoneRegex,
            phonePattern = phonePattern,
            isShowEmailOpt = isGuestEmailOptionEnabled,
            isShowPhoneOpt = isGuestPhoneOptionEnabled
        )
    }

    /**
     * Unlike the other builders, showEmail and showPhone are not read from flags here but come
     * from the caller's arguments; only the Facebook login flag is read, and the two validation
     * values from the config fill phoneText and emailText.
     */
    suspend fun buildFacebookLoginModel(canShowEmailOpt: Boolean , canShowPhoneOpt: Boolean , viewState: LoginViewState):LoginViewState{
        val commonConfigUiModel: CommonConfigUiModel = configManager.fetchCommonConfig()
        val validationConfigUiModel = commonConfigUiModel.validationConfig
        val isFacebookLoginEnabled = toggleManager.isFlagEnabled(IS_FACEBOOK_LOGIN_ENABLED)

        return viewState.copy(
            phoneText = validationConfigUiModel.phoneRegex,
            emailText = validationConfigUiModel.phoneNumberPattern,
            facebookLoginEnabled = isFacebookLoginEnabled,
            showEmail = canShowEmailOpt,
            showPhone = canShowPhoneOpt
        )
    }

    /**
     * Same shape as buildGuestLoginModel but reads the order-tracking keys, so guest login and
     * guest order tracking can show different contact options.
     */
    suspend fun buildOrderTrackingModel(viewState: ViewState) :ViewState{
        val commonConfigUiModel: CommonConfigUiModel = configManager.fetchCommonConfig()
        val  validationConfigUiModel: ValidationConfigUiModel = commonConfigUiModel.validationConfig

        val isGuestOrderTrackingEmailOptionEnabled =
            toggleManager.isFlagEnabled(IS_GUEST_ORDER_TRACKING_EMAIL_OPTION_ENABLED)

        val isGuestOrderTrackingPhoneOptionEnabled =
            toggleManager.isFlagEnabled(IS_GUEST_ORDER_TRACKING_PHONE_OPTION_ENABLED)


        return viewState.copy(
            phonePattern = validationConfigUiModel.phoneNumberPattern,
            phoneRegex = validationConfigUiModel.phoneRegex,
            isShowEmailOpt = isGuestOrderTrackingEmailOptionEnabled,
            isShowPhoneOpt = isGuestOrderTrackingPhoneOptionEnabled,

        )
    }

    /**
     * Internal, so callable only within this module. isGuest comes straight from the argument, and
     * the clarification-text flag is written to contactPermissionVisibility rather than to a field
     * of the same name.
     */
    internal suspend fun buildOptInModel(isGuest: Boolean, viewState: RegisterViewState) :RegisterViewState{
        val commonConfigUiModel: CommonConfigUiModel = configManager.fetchCommonConfig()
        val  validationConfigUiModel: ValidationConfigUiModel= commonConfigUiModel.validationConfig
        val isClarificationTextEnabled: Boolean = toggleManager.isFlagEnabled(IS_CLARIFICATION_TEXT_ENABLED)
        val isCallOptInEnabled = toggleManager.isFlagEnabled(IS_CALL_OPT_IN_ENABLED)
        val isEmailOptInEnabled =toggleManager.isFlagEnabled(IS_EMAIL_OPT_IN_ENABLED)
        val isSmsOptInEnabled  =   toggleManager.isFlagEnabled(IS_SMS_OPT_IN_ENABLED)
        val isFacebookLoginEnabled = toggleManager.isFlagEnabled(IS_FACEBOOK_LOGIN_ENABLED)

        return viewState.copy(
            contactPermissionVisibility = isClarificationTextEnabled,
            isCallOptInEnabled = isCallOptInEnabled,
            isEmailOptInEnabled = isEmailOptInEnabled,
            isSmsOptInEnabled = isSmsOptInEnabled,
            facebookLoginEnabled = isFacebookLoginEnabled,
            phoneRegex = validationConfigUiModel.phoneRegex,
            phonePattern = validationConfigUiModel.phoneNumberPattern,
            isGuest = isGuest
        )
    }

    /**
     * The config's phone number pattern goes into the field named pattern, and the clarification
     * flag uses the same key as buildOptInModel, so the contact form and registration screens
     * follow one flag.
     */
    suspend fun buildGeoBlockingModel(viewState: ContactFormViewState):ContactFormViewState{
        val commonConfigUiModel: CommonConfigUiModel = configManager.fetchCommonConfig()
        val  validationConfigUiModel: ValidationConfigUiModel = commonConfigUiModel.validationConfig

        val isGeoBlockingEnabled = toggleManager.isFlagEnabled(IS_GEO_BLOCKING_ENABLED)

        val isClarificationTextEnabled =
            toggleManager.isFlagEnabled(IS_CLARIFICATION_TEXT_ENABLED)

        return viewState.copy(
            isClarificationTextEnabled= isClarificationTextEnabled,
            pattern = validationConfigUiModel.phoneNumberPattern,
            phoneRegex = validationConfigUiModel.phoneRegex,
            isGeoBlockingEnabled = isGeoBlockingEnabled
        )
    }

}
