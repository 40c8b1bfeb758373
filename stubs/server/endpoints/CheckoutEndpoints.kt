// Part of the backend stand-in (ApiServer): the checkout's steps for the signed-in customer of the
// request's session, from data/checkout.json: the delivery options offered, the customer's
// addresses and the payment methods offered. A guest is refused: checkout asks for a customer.
// The address book lists the customer's addresses (of one delivery method, or all) and deletes one.
package server.endpoints

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import server.ApiServer
import server.Endpoints
import server.Reply
import server.Request
import server.json
import server.objectAt

object CheckoutEndpoints : Endpoints {

    private fun ok(vararg fields: Pair<String, JsonElement>) = json(JsonObject(mapOf("status" to StartEndpoints.ok()) + fields))

    /** The id of the customer signed in with the request's session, if any. */
    private fun customerId(api: ApiServer, request: Request): Long? =
        request.headers["sessiontoken"]?.let { (api.objectAt("sessions")[it] as? JsonPrimitive)?.longOrNull }

    /** Answers [answer] for a signed-in customer, a refusal for a guest. */
    private fun forCustomer(api: ApiServer, request: Request, answer: (Long) -> Reply): Reply =
        customerId(api, request)?.let(answer) ?: json(buildJsonObject {
            put("status", buildJsonObject {
                put("code", 2010)
                put("message", "Please sign in to check out.")
            })
        })

    /** The addresses of customer [id] (of the delivery method [deliveryMethodId], when one is given). */
    private fun addresses(api: ApiServer, id: Long, deliveryMethodId: Long? = null) =
        (api.data["customerAddresses"] as? JsonArray).orEmpty().map { it.jsonObject }
            .filter { (it["customerId"] as? JsonPrimitive)?.longOrNull == id }
            .filter { deliveryMethodId == null || (it["deliveryMethodId"] as? JsonPrimitive)?.longOrNull == deliveryMethodId }

    override fun register(api: ApiServer) {
        api.post("/mobile/checkout/api/v3/customerAddressesByDeliveryMethod.json") { request ->
            forCustomer(api, request) { id ->
                val method = (request.json().jsonObject["deliveryMethod"] as? JsonPrimitive)?.longOrNull
                ok("customerAddresses" to JsonArray(addresses(api, id, method)))
            }
        }
        api.post("/mobile/checkout/api/v4/deleteCustomerAddress.json") { request ->
            forCustomer(api, request) { id ->
                val gone = (request.json().jsonObject["customerAddressId"] as? JsonPrimitive)?.longOrNull
                api.data["customerAddresses"] = JsonArray((api.data["customerAddresses"] as? JsonArray).orEmpty().filterNot {
                    val address = it.jsonObject
                    (address["customerId"] as? JsonPrimitive)?.longOrNull == id && (address["customerAddressId"] as? JsonPrimitive)?.longOrNull == gone
                })
                ok("customerAddresses" to JsonArray(addresses(api, id)))
            }
        }
        api.post("/mobile/checkout/api/v1/ordercreation/offer-available-delivery-methods") { request ->
            forCustomer(api, request) { ok("deliveryOptions" to (api.data["deliveryOptions"] ?: JsonArray(emptyList()))) }
        }
        api.post("/mobile/checkout/api/v3/ordercreation/pick-and-offered-delivery-methods") { request ->
            forCustomer(api, request) { id -> ok("customerAddresses" to JsonArray(addresses(api, id))) }
        }
        api.post("/mobile/checkout/api/v2/ordercreation/offer-available-payment-methods") { request ->
            forCustomer(api, request) {
                ok(
                    "paymentMethods" to (api.data["paymentMethods"] ?: JsonArray(emptyList())),
                    "paymentMethodHelpMessage" to (api.data["paymentMethodHelpMessage"] ?: JsonPrimitive("")),
                )
            }
        }
    }
}
