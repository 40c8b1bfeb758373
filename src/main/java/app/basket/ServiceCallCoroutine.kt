package app.basket

import app.config3.ConfigAwareBase
import app.mapper2.ModelMapper
import kotlinx.coroutines.CoroutineScope
import network.error.ErrorMapper
import repository.BaseRepository
import result.ApiFailure
import result.ApiResult
import result.Failure
import result.RetryResult
import result.Success
import kotlin.coroutines.Continuation

/**
 * Suspend bodies that the repositories run in their own context (withContext): [kind] selects the
 * body, [receiver] is the repository it captured. Kind 7 loads the app configuration.
 */
class ServiceCallCoroutine(
    private val receiver: Any?,
    private val completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        7 -> loadConfig(receiver as ConfigAwareBase)
        else -> throw IllegalStateException("no body of kind $kind")
    }

    /**
     * Asks the config service for the configuration; a successful answer is stored in the
     * repository's preferences (where ConfigRepository reads it) and handed on as its UI model.
     */
    private suspend fun loadConfig(repository: ConfigAwareBase): ApiResult<Any?> {
        val result = try {
            val response = repository.configService.getConfig()
            if (response.isSuccessful) Success(response.body()) else ErrorMapper.mapResponseError(response)
        } catch (e: Exception) {
            BaseRepository.handleException(e)
        }
        return when (result) {
            is Success -> {
                result.data?.let { config -> repository.preferences.updateData { config } }
                Success(ModelMapper.toConfig(result.data))
            }
            is RetryResult<*> -> result
            is Failure -> result
            is ApiFailure -> result
        }
    }
}
