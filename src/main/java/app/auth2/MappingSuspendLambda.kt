/*
 * Loads the profile confirmation flag on Dispatchers.IO, wraps it in ProfileUiState, and exposes
 * that load as a suspend function value that takes a CoroutineScope.
 */
package app.auth2

import app.codec2.BaseEncoder
import app.customer.dto.ProductSearchConfirmationByImageDto
import app.login.model.ProfileUiState
import app.model.SerializableModel
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun loadProfileState(
    settings: PasswordRepository
): ApiResult<ProfileUiState> {
    val result: ApiResult<SerializableModel> = withContext(Dispatchers.IO) {
        fetchProfileConfirmation(settings, settings)
    }
    return when (result) {
        is Success -> {
            // A missing value or payload makes the safe-call chain pass null to
            // BaseEncoder.unboxOrFalse, and for a RetryResult the error field is kept as it came.
            val nonNullData: ProductSearchConfirmationByImageDto? = result.value?.payload
            Success(ProfileUiState(BaseEncoder.unboxOrFalse(nonNullData?.isConfirmation)))
        }
        is RetryResult -> {
            val nonNullData: ProductSearchConfirmationByImageDto? = result.value?.payload
            RetryResult(ProfileUiState(BaseEncoder.unboxOrFalse(nonNullData?.isConfirmation)), result.error)
        }
        is Failure -> result
        is ApiFailure -> result
    }
}

/**
 * The merged suspend block that runs the profile load (kind 0, [loadProfileState]) in the context a
 * caller picks, as the Tamara handler's profile refresh runs it on the repository's dispatcher.
 */
class MappingSuspendLambda(
    private val settings: PasswordRepository,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Returns the loader's ApiResult typed as Any?, so a caller needs a type check before reading
     * it.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = loadProfileState(settings)
}
