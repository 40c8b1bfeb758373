package userresponse

import app.network.model.BaseResponse
import app.network.model.ResponseStatus

/** The answer of the user call: its status (BaseResponse). */
open class UserResponse(status: ResponseStatus?) : BaseResponse(status)
