// Part of the backend stand-in (ApiServer): the app's links. A product link that the app opens
// (deeplinkRequestType "ProductDetail") is answered with the product's detail page under data, as
// the model and option query answers it from data/product.json.
package server.endpoints

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import server.ApiServer
import server.Endpoints
import server.json

object DeeplinkEndpoints : Endpoints {

    override fun register(api: ApiServer) {
        api.post("/mobile/precheckout/api/v4/deeplink") { request ->
            val query = runCatching { Json.parseToJsonElement(request.params["q"].orEmpty()).jsonObject }.getOrNull()
            when ((query?.get("deeplinkRequestType") as? JsonPrimitive)?.contentOrNull) {
                // The link's product comes under data, as the app reads a link's answer (DeeplinkProductDto).
                "ProductDetail" -> ProductEndpoints.modelOption(api, request).let { reply ->
                    val answer = Json.parseToJsonElement(reply.body).jsonObject
                    val product = answer["productModel"] ?: return@let reply
                    json(JsonObject(answer - "productModel" + ("data" to buildJsonObject { put("productModel", product) })))
                }
                else -> json(buildJsonObject {
                    put("status", buildJsonObject {
                        put("code", 404)
                        put("message", "This link opens nothing.")
                    })
                })
            }
        }
    }
}
