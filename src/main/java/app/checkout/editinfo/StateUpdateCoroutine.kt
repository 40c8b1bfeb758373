/*
 * Writes a finished load into the view model, with updateType choosing the path. Type 0 picks a
 * phone-country entry and stores its mask, and type 1 replaces the user info model and its
 * original. Any other type turns a MasterPass response code into a dialog or error event. Type 0
 * reads the phone and area code that type 1 writes, so it needs type 1 to have run first.
 */
package app.checkout.editinfo

import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixList
import com.belrator.android.R
import app.userinfo.UserInfo
import app.payment.MasterPassGeneralAccountUIModel
import kotlinx.coroutines.flow.update

/**
 * safeCallType must match updateType: 0 takes FenriLixList, 1 takes UserInfo, any other
 * takes MasterPassGeneralAccountUIModel. A mismatch throws ClassCastException.
 */
internal class StateUpdateCoroutine(private val editUserInfoViewModel: EditUserInfoViewModel, private val updateType: Int, private val safeCallType: Any) {

    suspend fun run() {
        when (updateType) {
            0 -> {
                val fenriLixList = safeCallType as FenriLixList
                val currentState = editUserInfoViewModel.personalInfoState.value
                val currentPhoneNumber = currentState.userInfoUiModel.phone
                // For example, with an empty area code and phone "441234", the first search finds
                // nothing. The second then matches an entry whose phoneAreaCode is "+44", because
                // the "+" is stripped before the prefix test.
                val areaCode = currentState.userInfoUiModel.areaCode
                // match by area code, then by phone prefix, then by the current country
                val selectedFenriLix = fenriLixList.fenriLixList.firstOrNull { it.phoneAreaCode == areaCode }
                    ?: fenriLixList.fenriLixList.firstOrNull { currentPhoneNumber.startsWith(it.phoneAreaCode.removePrefix("+")) }
                    ?: fenriLixList.fenriLixList.firstOrNull { it.countryId == editUserInfoViewModel.countrySettings.getCurrentCountryId() }

                // If none of the three searches matches, the state is left as it was, including
                // phoneList and maskLoad.
                selectedFenriLix?.let { fenriLix ->
                    editUserInfoViewModel.personalInfoState.update { currentState ->
                        currentState.copy(
                            phoneList = fenriLixList.fenriLixList,
                            phone = currentPhoneNumber, areaCode = fenriLix.phoneAreaCode,
                            phoneMask = fenriLix.patternFormat, maskLoad = true, phoneMasks = fenriLix.phoneRegex
                        )
                    }
                }
            }
            1 -> {
                val userInfo = safeCallType as UserInfo
                // The editable model and the original are built from the same userInfo, so right
                // after this update they hold equal content.
                editUserInfoViewModel.personalInfoState.update { currentState ->
                    currentState.copy(
                        userInfoUiModel = editUserInfoViewModel.userInfoMapper.toEditUserInfoModel(userInfo),
                        editUserInfoOriginalUiModel = editUserInfoViewModel.userInfoMapper.toEditUserInfoModel(userInfo),
                        softMembershipEnabled = userInfo.isCommunicationLanguageEnabled
                    )
                }
            }
            else -> {
                val masterPassGeneralAccountModel = safeCallType as MasterPassGeneralAccountUIModel
                // Only responseCode "5001", "5008" or "5000" shows the dialog with the response
                // description. Every other code sends MasterPassUnknownError.
                when (masterPassGeneralAccountModel.responseCode) {
                    "5001", "5008", "5000" -> {
                        // trySend does not suspend. If the channel cannot take the event at that
                        // moment, the event is not delivered.
                        editUserInfoViewModel.eventChannel.trySend(ShowMasterPassDialog(masterPassGeneralAccountModel.description, editUserInfoViewModel.stringResources.getString(R.string.mPassAccountFound)))
                    }
                    else -> editUserInfoViewModel.eventChannel.trySend(MasterPassUnknownError)
                }
            }
        }
    }
}
