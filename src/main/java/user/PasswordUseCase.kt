package user

import api.ApiResult
import com.lcw.feature.checkout.presentation.user.model.EditUserInfoUiModel
import kotlinx.coroutines.flow.Flow

/** The password's codes: the reset by phone and the change of a signed-in customer's password. */
interface PasswordUseCase {
    fun sendResetPasswordOtp(phoneNumber: String): Flow<ApiResult>

    fun checkResetPasswordCode(phoneNumber: String, code: String): Flow<ApiResult>

    fun sendUpdatePasswordOtp(phoneNumber: String): Flow<ApiResult>

    fun updatePassword(userInfo: EditUserInfoUiModel?, code: String): Flow<ApiResult>
}
