// Part of the backend stand-in (ApiServer): the return of a signed-in customer's delivered shipment:
// its returnable items, each with the quantity that can still go back, and the return reasons of
// data/account.json (return-items); the ways back for the items chosen (return-options: by cargo with
// its companies, or at one of the stores of data/account.json), with the refund step next; the refund
// methods of data/account.json with the order's total (return-payment-options); the return completed
// (complete-return): kept in the data's returns with its code, its items no longer returnable; the
// new IBAN form's rules (getPageRules) and the account it saves (insert-bankAccount, kept in the data);
// an item's photo (upload-files, a multipart form: its name kept under the item in the data's returnFiles).
package server.endpoints

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import server.ApiServer
import server.Endpoints
import server.json
import server.objectAt

object ReturnEndpoints : Endpoints {

    private fun JsonObject.number(key: String): Long? = (this[key] as? JsonPrimitive)?.longOrNull

    private fun refused(message: String) = json(buildJsonObject { put("status", C2Endpoints.failed(400, message)) })

    /** The returnable shipment [shippingId] of the customer's order [orderId], with its order; null when there is none. */
    private fun shipment(api: ApiServer, request: server.Request, orderId: Long?, shippingId: Long?): Pair<JsonObject, JsonObject>? {
        val order = AccountEndpoints.orders(api, request)?.firstOrNull { it.number("orderId") == orderId } ?: return null
        val shipment = (order["detail"] as? JsonObject)?.get("orderShipmentDetails")?.jsonArray.orEmpty()
            .flatMap { it.jsonObject["shipments"]?.jsonArray.orEmpty() }.map { it.jsonObject }
            .firstOrNull { it.number("shipmentId") == shippingId } ?: return null
        val component = shipment["shipmentDetail"]?.jsonObject?.get("shipmentComponent")?.jsonObject
        return if ((component?.get("isReturnable") as? JsonPrimitive)?.booleanOrNull == true) order to shipment else null
    }

    override fun register(api: ApiServer) {
        api.post("/mobile/postcheckout/api/v1/return/return-items") { request ->
            val body = request.json().jsonObject
            val (order, shipment) = shipment(api, request, body.number("orderId"), body.number("shippingId"))
                ?: return@post refused("This shipment can not be returned.")
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("orderId", order["orderId"]!!)
                put("messages", buildJsonObject { put("returnProductSelectMessage", "Choose the products to return.") })
                put("orderDetailItemList", JsonArray(shipment["shipmentItems"]?.jsonArray.orEmpty().map { it.jsonObject }.map { item ->
                    val price = item["amountInfo"]?.jsonObject?.get("discountedPrice") ?: JsonPrimitive("")
                    buildJsonObject {
                        put("itemId", item["orderItemId"].toString())
                        listOf("productId", "optionId", "brandName", "icon", "size", "quantity").forEach { key -> item[key]?.let { put(key, it) } }
                        put("title", item["modelTitle"] ?: JsonPrimitive(""))
                        put("returnQuantity", item["quantity"] ?: JsonPrimitive(1))
                        put("isReturnable", true)
                        put("isClickable", true)
                        put("amountInfo", buildJsonObject { put("totalProductPrice", price) })
                    }
                }))
                put("returnReasonList", api.data["returnReasons"] ?: JsonArray(emptyList()))
            })
        }
        api.post("/mobile/postcheckout/api/v3/return/return-options") { request ->
            val body = request.json().jsonObject
            shipment(api, request, body.number("orderId"), body.number("shippingListId"))
                ?: return@post refused("This shipment can not be returned.")
            if (body["returnItemList"]?.jsonArray.isNullOrEmpty()) return@post refused("Choose the products to return.")
            val options = api.objectAt("returnOptions")
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("returnOptionList", options["methods"] ?: JsonArray(emptyList()))
                put("customerReturnStoreAddressList", options["stores"] ?: JsonArray(emptyList()))
                put("nextStep", "RETURN_PAYMENT_OPTIONS")
            })
        }
        api.post("/mobile/postcheckout/api/v1/return/return-payment-options") { request ->
            val body = request.json().jsonObject
            val (order, _) = shipment(api, request, body.number("orderId"), body.number("shippingListId"))
                ?: return@post refused("This shipment can not be returned.")
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("refundOptions", buildJsonObject {
                    put("totalStr", order["totalPriceStr"] ?: JsonPrimitive(""))
                    put("refundPlanList", api.objectAt("returnOptions")["refundMethods"] ?: JsonArray(emptyList()))
                })
                put("nextStep", "RETURN_COMPLETE")
            })
        }
        // The new IBAN form's rules (data/account.json's ibanRules), and an account saved from it: kept in the data's bankAccounts.
        api.post("/mobile/checkout/api/v1/getPageRules") {
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("result", buildJsonObject { put("addressRules", api.data["ibanRules"] ?: JsonArray(emptyList())) })
            })
        }
        api.post("/mobile/checkout/api/v1/return/insert-bankAccount") { request ->
            val entry = request.json().jsonObject["bankAccount"]?.jsonObject ?: return@post refused("Enter the account's details.")
            val iban = (entry["accountNumber"] ?: entry["ibanNumber"])?.jsonPrimitive?.content.orEmpty().replace(" ", "")
            val owner = entry["accountOwner"]?.jsonPrimitive?.content.orEmpty()
            if (iban.length < 16 || owner.isBlank()) return@post refused("Enter a valid IBAN and its holder.")
            val accounts = (api.data["bankAccounts"] as? JsonArray).orEmpty()
            val account = buildJsonObject {
                put("bankAccountId", 9001 + accounts.size)
                put("accountOwner", owner)
                put("ibanNumber", iban)
                put("maskedIban", iban.take(4) + " **** " + iban.takeLast(4))
                put("status", true)
            }
            api.data["bankAccounts"] = JsonArray(accounts + account)
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("bankAccount", account)
            })
        }
        api.post("/mobile/postcheckout/api/v1/return/upload-files") { request ->
            val item = Regex("name=\"orderItemId\"[\\s\\S]*?\r\n\r\n(\\d+)").find(request.body)?.groupValues?.get(1)
            if (item == null || "name=\"files\"" !in request.body) return@post refused("Choose a photo of the product.")
            val files = (api.data["returnFiles"] as? JsonObject).orEmpty()
            val kept = files[item]?.jsonArray.orEmpty()
            val name = "return-$item-${kept.size + 1}.jpg"
            api.data["returnFiles"] = JsonObject(files + (item to JsonArray(kept + JsonPrimitive(name))))
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("uploadedFile", JsonArray(listOf(buildJsonObject { put("orderItemId", item.toLong()); put("fileName", name) })))
            })
        }
        api.post("/mobile/postcheckout/api/v1/return/complete-return") { request ->
            val body = request.json().jsonObject
            val items = body["returnItems"]?.jsonArray.orEmpty().map { it.jsonObject }
            val order = AccountEndpoints.orders(api, request)?.firstOrNull { it.number("orderId") == body.number("orderId") }
                ?: return@post refused("This order can not be returned.")
            val shipment = (order["detail"] as? JsonObject)?.get("orderShipmentDetails")?.jsonArray.orEmpty()
                .flatMap { it.jsonObject["shipments"]?.jsonArray.orEmpty() }.map { it.jsonObject }
                .firstOrNull { s -> items.isNotEmpty() && items.all { item -> s["shipmentItems"]?.jsonArray.orEmpty().any { it.jsonObject["orderItemId"].toString() == item["itemId"].toString().trim('"') } } }
            if (shipment == null || this.shipment(api, request, order.number("orderId"), shipment.number("shipmentId")) == null)
                return@post refused("Choose the products to return.")
            val refund = (api.objectAt("returnOptions")["refundMethods"] as? JsonArray).orEmpty()
                .flatMap { it.jsonObject["items"]?.jsonArray.orEmpty() }.map { it.jsonObject }
                .firstOrNull { it.number("refundPlanMethod") == body.number("refundPaymentMethodId") }
                ?: return@post refused("Choose a refund method.")
            val returns = (api.data["returns"] as? JsonArray).orEmpty()
            val code = "RT-${order["orderNumber"]?.jsonPrimitive?.content.orEmpty()}-${returns.size + 1}"
            api.data["returns"] = JsonArray(returns + buildJsonObject {
                put("returnCode", code)
                put("orderId", order["orderId"]!!)
                put("shipmentId", shipment["shipmentId"]!!)
                put("items", JsonArray(items))
                put("refundPaymentMethodId", refund["refundPlanMethod"]!!)
                body["shippingCompanyId"]?.let { put("shippingCompanyId", it) }
            })
            // The shipment is no longer returnable once its return is kept.
            fun JsonObject.changedAt(key: String, change: (JsonObject) -> JsonElement) = JsonObject(this + (key to change(this[key]!!.jsonObject)))
            fun JsonObject.eachIn(key: String, change: (JsonObject) -> JsonObject) = JsonObject(this + (key to JsonArray(this[key]!!.jsonArray.map { change(it.jsonObject) })))
            api.data["orders"] = JsonArray((api.data["orders"] as JsonArray).map { element ->
                val o = element.jsonObject
                if (o.number("orderId") != order.number("orderId")) o
                else o.changedAt("detail") { detail ->
                    detail.eachIn("orderShipmentDetails") { group ->
                        group.eachIn("shipments") { s ->
                            if (s.number("shipmentId") != shipment.number("shipmentId")) s
                            else s.changedAt("shipmentDetail") { it.changedAt("shipmentComponent") { c -> JsonObject(c + ("isReturnable" to JsonPrimitive(false))) } }
                                // Each returned item keeps the name of its reason, which the order's detail shows.
                                .eachIn("shipmentItems") { item ->
                                    val reasonId = items.firstOrNull { it["itemId"].toString().trim('"') == item["orderItemId"].toString() }?.get("reasonId")?.toString()?.trim('"')
                                    val reason = (api.data["returnReasons"] as? JsonArray).orEmpty().map { it.jsonObject }.firstOrNull { it["returnReasonId"].toString().trim('"') == reasonId }
                                    reason?.let { JsonObject(item + ("returnReason" to it["reasonName"]!!)) } ?: item
                                }
                        }
                    }
                }
            })
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("returnResult", buildJsonObject {
                    put("createReturnSuccessMessage", "Your return request has been received.")
                    put("returnCode", code)
                    put("returnCodeLabel", "Return code")
                    put("cargoTitle", body["shippingCompanyName"]?.jsonPrimitive?.content?.let { "Hand your parcel to $it with the return code." } ?: "Bring the products to the store with the return code.")
                    body["shippingCompanyName"]?.let { put("shippingCompanyName", it) }
                    put("refundDateMessage", "${refund["title"]?.jsonPrimitive?.content}: ${order["totalPriceStr"]?.jsonPrimitive?.content.orEmpty()} once the products reach us.")
                })
            })
        }
    }
}
