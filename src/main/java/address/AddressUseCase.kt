package address

import api.ApiResult
import com.lcw.feature.checkout.presentation.user.model.EditUserInfoUiModel
import kotlinx.coroutines.flow.Flow

/** The code that confirms an address's phone number. */
interface AddressUseCase {
    fun sendOtp(phoneNumber: String): Flow<ApiResult>

    fun verify(userInfo: EditUserInfoUiModel?, code: String): Flow<ApiResult>
}
