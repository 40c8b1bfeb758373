package products

import app.network.model.BaseResponse
import result.ErrorDetail

/**
 * The status of a product list answer whose code asks for another step, with the number of the
 * step ([action]: 28 for the listed codes, 29 for 2010).
 */
class ProductListWarning(val body: Any?, val action: Int) : ErrorDetail {
    override fun getMessage(): String? = (body as? BaseResponse)?.status?.message

    override fun getCode(): Int? = (body as? BaseResponse)?.status?.code
}
