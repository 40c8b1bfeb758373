package user

import api.ApiResult
import com.lcw.feature.user.domain.auth.usecase.RegisterUseCase
import kotlinx.coroutines.flow.Flow

/** The new account's code: sending it, and the register with it. */
interface UserAccountUseCase {
    fun sendRegisterOtp(params: RegisterUseCase.Params?): Flow<ApiResult>

    fun register(params: RegisterUseCase.Params?, code: String): Flow<ApiResult>
}
