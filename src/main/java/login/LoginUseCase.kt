package login

import api.ApiResult
import kotlinx.coroutines.flow.Flow

/** The login with a code sent to the phone; a null code asks for a new one. */
interface LoginUseCase {
    fun login(phoneNumber: String, code: String?): Flow<ApiResult>
}
