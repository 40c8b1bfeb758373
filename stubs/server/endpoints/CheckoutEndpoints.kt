// Part of the backend stand-in (ApiServer): the checkout's steps for the signed-in customer of the
// request's session, from data/checkout.json: the delivery options offered, the customer's
// addresses and the payment methods offered. A guest is refused: checkout asks for a customer.
// The address book lists the customer's addresses (of one delivery method, or all) and deletes one;
// the address form gets the country's address rules and a rule's entries (of one parent, or all),
// and a new or edited address is made of the form's entries by their type (the rules' field types).
package server.endpoints

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.long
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

    /** The name of the form's entry of [type] (a rule's field type), or "". */
    private fun entry(entities: List<JsonObject>, type: Long): JsonObject? =
        entities.firstOrNull { (it["addressEntityTypeId"] as? JsonPrimitive)?.longOrNull == type }

    private fun JsonObject?.text(name: String) = (this?.get(name) as? JsonPrimitive)?.contentOrNull.orEmpty()

    /**
     * Saves the request's address for its customer, made of the form's entries by their type: the
     * customer's address of the request's customerAddressId (edited in place), else a new one.
     */
    private fun save(api: ApiServer, request: Request): Reply = forCustomer(api, request) { id ->
        val body = request.json().jsonObject
        val entities = (body["addressEntities"] as? JsonArray).orEmpty().map { it.jsonObject }
        val all = (api.data["customerAddresses"] as? JsonArray).orEmpty().map { it.jsonObject }
        val edited = (body["customerAddressId"] as? JsonPrimitive)?.longOrNull
        val old = all.firstOrNull { (it["customerId"] as? JsonPrimitive)?.longOrNull == id && (it["customerAddressId"] as? JsonPrimitive)?.longOrNull == edited }
        val city = entry(entities, 3)
        val district = entry(entities, 2)
        val neighbourhood = entry(entities, 11)
        val line = entry(entities, 105).text("name")
        val place = "${neighbourhood.text("name")}, ${district.text("name")} / ${city.text("name")}"
        val address = buildJsonObject {
            put("customerAddressId", old?.get("customerAddressId") ?: JsonPrimitive(1 + all.maxOf { (it["customerAddressId"] as JsonPrimitive).long }))
            put("customerId", id)
            put("addressDefinition", entry(entities, 106).text("name"))
            put("fullName", entry(entities, 103).text("name"))
            put("address", line)
            put("addressDescription", place)
            put("newAddressDescription", "$line, $place")
            put("cityId", city?.get("addressEntityId") ?: JsonPrimitive(-1))
            put("cityName", city.text("name"))
            put("districtId", district?.get("addressEntityId") ?: JsonPrimitive(-1))
            put("districtName", district.text("name"))
            put("neighborhoodId", neighbourhood?.get("addressEntityId") ?: JsonPrimitive(-1))
            put("neighborhoodName", neighbourhood.text("name"))
            put("deliveryMethodId", 1)
            put("deliveryMethod", "SHIP_TO_CUSTOMER_ADDRESS")
            put("isAddressSelectable", true)
        }
        api.data["customerAddresses"] = JsonArray(if (old == null) all + address else all.map { if (it === old) address else it })
        ok("address" to address)
    }

    override fun register(api: ApiServer) {
        api.get("/mobile/checkout/api/v2/MobileCountryAddressRule.json") {
            ok("addressRules" to (api.data["addressRules"] ?: JsonArray(emptyList())))
        }
        api.get("/mobile/checkout/api/v1/entityListByParentId.json") { request ->
            val type = request.params["entityTypeId"]?.toLongOrNull()
            val parent = request.params["parentId"]?.toLongOrNull()
            ok("locationEntities" to JsonArray((api.data["addressEntities"] as? JsonArray).orEmpty().filter {
                val entity = it.jsonObject
                (entity["addressEntityTypeId"] as? JsonPrimitive)?.longOrNull == type &&
                    (parent == null || (entity["parentId"] as? JsonPrimitive)?.longOrNull == parent)
            }))
        }
        api.post("/mobile/checkout/api/v5/insertCustomerAddress.json") { request -> save(api, request) }
        api.post("/mobile/checkout/api/v5/updateCustomerAddress.json") { request -> save(api, request) }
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
