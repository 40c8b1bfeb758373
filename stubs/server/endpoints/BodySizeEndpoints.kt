// Part of the backend stand-in (ApiServer): the size finder (find-body-size). The product's two
// measures (height and weight, or bust and under bust) are looked up in the size chart of the
// product's measure selectors (data/bodysize.json): the answer is the smallest size whose upper
// bounds hold both measures, or none when the measures are beyond every size.
package server.endpoints

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import server.ApiServer
import server.Endpoints
import server.Reply
import server.Request
import server.json

object BodySizeEndpoints : Endpoints {

    private fun JsonObject.long(key: String): Long? = (this[key] as? JsonPrimitive)?.longOrNull
    private fun JsonObject.int(key: String): Int? = (this[key] as? JsonPrimitive)?.intOrNull

    private fun findBodySize(api: ApiServer, request: Request): Reply {
        val body = request.json().jsonObject
        val first = body.int("bodySize1")
        val second = body.int("bodySize2")
        val selectors = listOfNotNull(body.long("productGroupId"), body.long("propertyValueId"))
        val chart = (api.data["bodySizeCharts"] as? JsonArray).orEmpty().map { it.jsonObject }.firstOrNull { chart ->
            chart.long("genderId") == body.long("genderId") &&
                chart["propertyValueIds"]!!.jsonArray.mapNotNull { it.jsonPrimitive.longOrNull }.any { it in selectors }
        }
        val size = if (first == null || second == null) null else chart?.get("sizes")?.jsonArray?.map { it.jsonObject }?.firstOrNull { size ->
            val (max1, max2) = size["upTo"]!!.jsonArray.map { it.jsonPrimitive.intOrNull ?: 0 }
            first <= max1 && second <= max2
        }
        return json(buildJsonObject {
            put("status", StartEndpoints.ok())
            put("result", buildJsonObject {
                put("bodySizeResult1", size?.get("size")?.jsonPrimitive?.content.orEmpty())
                put("bodySizeResult2", "")
                put("bodySizeResult3", "")
            })
        })
    }

    override fun register(api: ApiServer) {
        api.post("/mobile/precheckout/api/v1/find-body-size") { findBodySize(api, it) }
    }
}
