package resource

import app.network.ErrorModel
import responseactions.ResponseAction

/** The state of a loaded resource: loading, its data, or an error (with the action that its status asks for). */
sealed class Resource

data class LoadingResource(val isLoading: Boolean) : Resource()

data class SuccessResource(val data: Any?) : Resource()

data class ErrorResource(val error: ErrorModel) : Resource()

data class HandledErrorResource(val data: Any?, val action: ResponseAction) : Resource()
