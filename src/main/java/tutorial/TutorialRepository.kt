package tutorial

import app.network.ErrorModel
import app.precheckout.tutorial.TutorialResponse
import com.lcw.feature.precheckout.data.service.TutorialService
import network.error.ErrorMapper
import result.ApiResult
import result.ErrorType
import result.Failure
import result.Success
import retrofit2.Response

/** Loads the tutorial's button texts and steps for the chosen country through TutorialService. */
class TutorialRepository(private val service: TutorialService) {

    /** Success with the answer's body; Failure when the call fails or answers an HTTP error. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchTutorial(): ApiResult<TutorialResponse> {
        val response = try {
            service.getTutorials() as Response<TutorialResponse>
        } catch (e: Exception) {
            ErrorMapper.reportUnexpected(e)
            return Failure(ErrorModel.create(ErrorType.OTHER))
        }
        if (!response.isSuccessful) return ErrorMapper.mapResponseError(response)
        return response.body()?.let { Success(it) } ?: ErrorMapper.toFailure(response)
    }
}
