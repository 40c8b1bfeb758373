/*
 * Immutable bundle of labels, hints, validation strings and feature flags for the forgot-password
 * screen.
 */
package app.auth

import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel
import java.util.ArrayList

/**
 * copy() is shallow, so copies share the same mutable geoPhoneList instance. phoneRegex is kept as
 * a raw string.
 */
data class ForgotPasswordViewState(
    val areaCode: String,
    val email: String,
    val phone: String,
    val forgotPasswordDescriptionMessage: String,
    val send: String,
    val or: String,
    val dontHaveAccountYet: String,
    val register: String,
    val contactPhone: String,
    val cancel: String,
    val emailHint: String,
    val phoneHint: String,
    val sendAgain: String,
    val phoneRequireErrorText: String,
    val phoneRegexErrorText: String,
    val phoneRegex: String,
    val phonePattern: String,
    val isResetPasswordWithPhoneEnabled: Boolean,
    val isGeoBlockingEnabled: Boolean,
    val geoPhoneList: ArrayList<FenriLixUiModel>
)
