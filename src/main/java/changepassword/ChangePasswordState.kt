/*
 * Holds the change-password screen's UI model, its phone country list and the per-rule error flags
 * for the new password and its repeat, where null means the field has not been checked yet.
 */
package changepassword

import com.lcw.feature.checkout.domain.model.changepassword.ChangePasswordUiModel

data class ChangePasswordState(
    val changePasswordUiModel: ChangePasswordUiModel,
    val geoPhoneList: ArrayList<GeoLocation>,
    val isErrorDigit: Boolean? = null,
    val isErrorLetter: Boolean? = null,
    val isErrorAtLeastChar: Boolean? = null,
    val isErrorDigitForAgain: Boolean? = null,
    val isErrorLetterForAgain: Boolean? = null,
    val isErrorAtLeastCharForAgain: Boolean? = null,
)
