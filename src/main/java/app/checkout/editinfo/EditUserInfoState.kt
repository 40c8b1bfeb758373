package app.checkout.editinfo

import com.lcw.feature.checkout.presentation.user.model.EditUserInfoUiModel
import config.model.CommunicationLanguageDto

/**
 * geoPhoneList is a mutable ArrayList and data-class copy is shallow, so copies share one list.
 * Field errors default to empty strings, but errorMessage defaults to null.
 */
data class EditUserInfoState(
    val modifiedUserInfoUiModel: EditUserInfoUiModel = EditUserInfoUiModel.EMPTY,
    val userInfoUiModel: EditUserInfoUiModel = EditUserInfoUiModel.EMPTY,
    // Always null in this state.
    val userInfo: Any? = null,
    val communicationLanguageList: CommunicationLanguageDto? = null,
    val geoPhoneList: ArrayList<GeoLocation> = arrayListOf(),
    val emailError: String = "",
    val phoneError: String = "",
    val nameError: String = "",
    val errorMessage: String? = null,
    val surnameError: String = "",
    val isCommunicationLanguageEnabled: Boolean = false,
    val phoneNumber: String = "",
    val areaCode: String = "",
    val phonePattern: String = "",
    val isGeoBlockingEnabled: Boolean = false,
    val phoneRegex: String = "",
) {
    /** The phone's error, under the name the screen's collector shows it by. */
    val phoneRequireErrorText: String get() = phoneError

    /** The area code can be picked (from the geo phone list, which is loaded only under geo-blocking). */
    val isAreaCodeEnabled: Boolean get() = isGeoBlockingEnabled
}
