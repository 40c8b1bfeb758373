package phone

import api.ApiResult
import kotlinx.coroutines.flow.Flow

/** A guest's phone number: its code, and the guest login with it. */
interface GuestPhoneUseCase {
    fun sendOtp(phoneNumber: String): Flow<ApiResult>

    fun login(phoneNumber: String, code: String): Flow<ApiResult>
}
