package card

import api.ApiResult
import kotlinx.coroutines.flow.Flow

/** The digital loyalty card's code: a null code asks for it again, a code confirms it. */
interface DigitalCardUseCase {
    fun resendPriteRix(code: String?): Flow<ApiResult>
}
