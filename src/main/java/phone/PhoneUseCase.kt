package phone

import api.ApiResult
import kotlinx.coroutines.flow.Flow

/** The customer's phone number: its code, and saving it with the code. */
interface PhoneUseCase {
    fun sendOtp(phoneNumber: String): Flow<ApiResult>

    fun savePhoneNumber(phoneNumber: String, code: String): Flow<ApiResult>
}
