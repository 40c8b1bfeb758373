package productresponse

import app.network.model.BaseResponse
import app.network.model.ResponseStatus

/** The answer of a slider products call: its status (BaseResponse) and the boxes of its products. */
open class SliderProductsResponse(status: ResponseStatus?, val products: List<Any?> = emptyList()) : BaseResponse(status)
