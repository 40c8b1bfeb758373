package app.core

import api.ApiResult
import app.amount.mapping.UiModelMapper
import beltatia.BeltaTiaResponse
import beltatia.DeletePersonalFilterRequest
import beltatia.UpdatePersonalFilterRequest
import com.lcw.feature.user.data.service.AuthService
import com.lcw.feature.user.domain.auth.model.beltatia.BeltaTiaResultUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * The customer's saved (personal) filters on the account service: the list, a rename and a delete.
 * Each answers with the whole list as it stands after the call.
 */
class PersonalFilterRepository @Inject constructor(private val authService: AuthService) {

    /** Where its load flows run (FactoryDispatcher kind 21 moves the saved filters' load there). */
    val dispatcher: kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO

    fun getBeltaTia(): Flow<PersonalFilterResult> = flow {
        emit(result(authService.getPersonalFilterList()))
    }

    fun updatePersonalFilterName(personalFilterName: String, newPersonalFilterName: String): Flow<PersonalFilterResult> = flow {
        emit(result(authService.updatePersonalFilter(UpdatePersonalFilterRequest(personalFilterName, newPersonalFilterName))))
    }

    fun deletePersonalFilter(personalFilterName: String): Flow<PersonalFilterResult> = flow {
        emit(result(authService.deletePersonalFilter(DeletePersonalFilterRequest(personalFilterName))))
    }

    // A response without a body maps to an empty list with status 0, which the screen shows as a failure.
    private fun result(response: Response<BeltaTiaResponse>) =
        PersonalFilterResult(UiModelMapper.toBeltaTia(response.body()).result)
}

/** One answer of the personal filter service: its status, message and the filter pages. */
data class PersonalFilterResult(val personalFilter: BeltaTiaResultUiModel) : ApiResult
