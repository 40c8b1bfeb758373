package app.remote

import app.checkout.address3.OrderRepository
import app.checkout.coroutines.RetryAction
import encoding.StringEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import network.error.ErrorMapper
import repository.HomeRepository
import result.ApiResult

/**
 * One service call that SuspendCallTask runs on the IO dispatcher: kind 10 a shipment's cargo
 * tracking (the order service's getWelteNix with the shipment list number and the tracking code),
 * kind 14 the home page of an encoded query (the home service's getHomePage); the form with a list
 * loads the products that a banner's pins name (getPinnedProducts, q the encoded JSON
 * {"superAppId": id, "optionIdList": [...]}). The answer's status is mapped the way SuspendCallTask
 * maps its own calls, the retry actions carrying this task's kind.
 */
class ServiceCallTask private constructor(
    private val repository: Any,
    private val id: Long,
    private val text: String?,
    private val items: List<*>?,
    private val kind: Int,
) {
    constructor(repository: Any, @Suppress("UNUSED_PARAMETER") owner: Any, id: Long, text: String, kind: Int) :
        this(repository, id, text, null, kind)

    constructor(repository: HomeRepository, @Suppress("UNUSED_PARAMETER") owner: HomeRepository, items: List<*>, id: Long) :
        this(repository, id, null, items, PINNED_PRODUCTS)

    suspend operator fun invoke(@Suppress("UNUSED_PARAMETER") scope: CoroutineScope): ApiResult<*> {
        val response = try {
            when (kind) {
                10 -> (repository as OrderRepository).orderService.get().getWelteNix(id, text!!)
                14 -> (repository as HomeRepository).homeService.get().getHomePage(text!!)
                else -> {
                    val query = buildJsonObject {
                        put("superAppId", id)
                        put("optionIdList", JsonArray(items.orEmpty().map { JsonPrimitive(it as Number) }))
                    }
                    (repository as HomeRepository).homeService.get().getPinnedProducts(StringEncoder.encode(query.toString()))
                }
            }
        } catch (e: Exception) {
            return ErrorMapper.reportUnexpected(e)
        }
        return SuspendCallTask.mapResponse(response, { RetryAction(it, kind) }, { RetryAction(it, kind) })
    }

    private companion object {
        const val PINNED_PRODUCTS = 12
    }
}
