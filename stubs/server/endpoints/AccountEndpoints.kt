// Part of the backend stand-in (ApiServer): the signed-in customer's account: the user information
// that the account's user info screen loads, against the customers of data/c2.json and the session
// that the request carries; the customer's orders of data/account.json (the order history's pages,
// searched by order number, and an order's detail with its shipments, addresses and payment); the
// cargo tracking steps; the change of an order's delivery or billing address to another of the customer's addresses; the
// cancel reasons of data/account.json, and a shipment's cancel with one of them, which the order keeps;
// the customer's update from the edit-user-info form (updatecustomerbegin), kept unless another customer
// has the e-mail; an update with a new phone number waits instead for the code sent to it (kept under the
// number in "codes"), which the update's end (updatecustomerend) brings; the password change: the current password
// checked, a code sent to the phone that the form gives or else the customer's (kept under the
// number in "codes", as SignUpEndpoints keeps them), then the new password set with that code.
package server.endpoints

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import server.ApiServer
import server.Endpoints
import server.Reply
import server.Request
import server.json
import server.objectAt

object AccountEndpoints : Endpoints {

    private fun signInFirst(): Reply =
        json(buildJsonObject { put("status", buildJsonObject { put("code", 401); put("message", "Please sign in.") }) }, 401)

    private fun JsonObject.number(key: String): Long? = (this[key] as? JsonPrimitive)?.longOrNull

    private fun JsonObject.text(key: String): String = (this[key] as? JsonPrimitive)?.contentOrNull.orEmpty()

    private fun refused(code: Int, message: String) = json(buildJsonObject { put("status", C2Endpoints.failed(code, message)) })

    /** The update of [customer] kept, with the values that the update's [body] carries. */
    private fun update(api: ApiServer, customer: JsonObject, body: JsonObject): Reply {
        val email = body.text("email")
        // The form's fields under the customer's names; the permissions as its campaign choices (1 e-mail, 2 SMS, 17 call),
        // the personalised-data permission as isApproved.
        val choices = listOf("1" to "alertMeWithEMail", "2" to "alertMeWithSms", "17" to "alertMeWithCall").map { (key, field) ->
            buildJsonObject { put("key", key); put("value", field); put("selected", (body[field] as? JsonPrimitive)?.booleanOrNull == true) }
        }
        val changed = JsonObject(customer + mapOf(
            "email" to JsonPrimitive(email), "firstName" to JsonPrimitive(body.text("name")), "lastName" to JsonPrimitive(body.text("lastName")),
            "phoneAreaCode" to JsonPrimitive(body.text("phoneAreaCode")), "phoneNumber" to JsonPrimitive(body.text("phoneNumber")),
            "dateOfBirth" to JsonPrimitive(body.text("birthDate")), "interestedCampaignChoices" to JsonArray(choices),
            "isApproved" to JsonPrimitive((body["isApproved"] as? JsonPrimitive)?.booleanOrNull == true),
        ))
        api.data["customers"] = JsonArray(C2Endpoints.customers(api).map { if (it["customerId"] == customer["customerId"]) changed else it })
        return json(buildJsonObject {
            put("status", StartEndpoints.ok())
            put("customer", C2Endpoints.publicCustomer(changed))
        })
    }

    /** The orders of the customer whose session [request] carries, newest first; null when nobody is signed in. */
    internal fun orders(api: ApiServer, request: Request): List<JsonObject>? {
        val customer = C2Endpoints.sessionCustomer(api, request, JsonObject(emptyMap())) ?: return null
        return (api.data["orders"] as? JsonArray).orEmpty().map { it.jsonObject }
            .filter { it.number("customerId") == customer.number("customerId") }
            .sortedByDescending { it.number("orderId") }
    }

    /** A guest's orders (order tracking): those of the customer whose e-mail or phone number [body] gives. */
    private fun guestOrders(api: ApiServer, body: JsonObject): List<JsonObject> {
        val buyers = C2Endpoints.customers(api).filter {
            (body.text("email").isNotEmpty() && it.text("email").equals(body.text("email"), ignoreCase = true)) ||
                (body.text("phoneNumber").isNotEmpty() && it.text("phoneNumber") == body.text("phoneNumber"))
        }.mapNotNull { it.number("customerId") }
        return (api.data["orders"] as? JsonArray).orEmpty().map { it.jsonObject }.filter { it.number("customerId") in buyers }
    }

    /** The fields of a customer's address that an order's address keeps. */
    private val orderAddressFields = setOf("customerAddressId", "firstName", "lastName", "address", "neighborhoodName", "countyName", "cityName", "mobilePhoneNumber")

    /** The detail of [order]: its number, date and total, its shipments with their items, its addresses and its payment, as it keeps them. */
    private fun detailReply(order: JsonObject) = json(buildJsonObject {
        put("status", StartEndpoints.ok())
        put("orderDetail", buildJsonObject {
            put("orderInfoDetail", JsonObject(order.filterKeys { it in setOf("orderId", "orderNumber", "orderDate", "orderDateStr") } +
                mapOf("totalOrderPrice" to order["totalPrice"]!!, "totalOrderPriceStr" to order["totalPriceStr"]!!)))
            (order["detail"] as? JsonObject)?.forEach { (key, value) -> put(key, value) }
        })
    })

    override fun register(api: ApiServer) {
        api.post("/mobile/checkout/api/v2/prePassword.json") { request ->
            val body = request.json().jsonObject
            val customer = C2Endpoints.sessionCustomer(api, request, body) ?: return@post signInFirst()
            if (customer.text("password") != body.text("oldPassword")) return@post refused(2105, "Your current password is wrong.")
            SignUpEndpoints.sendCode(api, body.text("phoneNumber").ifEmpty { customer.text("phoneNumber") })
            json(buildJsonObject { put("status", StartEndpoints.ok()) })
        }
        api.post("/mobile/checkout/api/v4/changeCustomerPassword.json") { request ->
            val body = request.json().jsonObject
            val customer = C2Endpoints.sessionCustomer(api, request, body) ?: return@post signInFirst()
            if (customer.text("password") != body.text("oldPassword")) return@post refused(2105, "Your current password is wrong.")
            if (!SignUpEndpoints.takeCode(api, body.text("phoneNumber").ifEmpty { customer.text("phoneNumber") }, body.text("activationCode"))) return@post refused(2102, "The code is wrong.")
            api.data["customers"] = JsonArray(C2Endpoints.customers(api).map {
                if (it["customerId"] == customer["customerId"]) JsonObject(it + ("password" to JsonPrimitive(body.text("password")))) else it
            })
            json(buildJsonObject { put("status", StartEndpoints.ok()) })
        }
        api.get("/mobile/checkout/api/v2/user-informations") { request ->
            val customer = C2Endpoints.sessionCustomer(api, request, JsonObject(emptyMap()))
                ?: return@get signInFirst()
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("customer", C2Endpoints.publicCustomer(customer))
                put("isPhoneNumberConfirmed", true)
                put("supportLanguages", JsonArray(emptyList()))
                put("isCommunicationLanguageEnabled", false)
            })
        }
        api.post("/mobile/checkout/api/v5/updatecustomerbegin") { request ->
            val body = request.json().jsonObject
            val customer = C2Endpoints.sessionCustomer(api, request, body) ?: return@post signInFirst()
            val email = body.text("email")
            if (C2Endpoints.customers(api).any { it.text("email").equals(email, ignoreCase = true) && it["customerId"] != customer["customerId"] }) {
                return@post refused(2103, "This e-mail address is already in use.")
            }
            val phone = body.text("phoneNumber")
            if (phone.isNotEmpty() && phone != customer.text("phoneNumber")) {
                SignUpEndpoints.sendCode(api, phone)
                api.data["pendingUpdates"] = JsonObject(api.objectAt("pendingUpdates") + (phone to body))
                return@post json(buildJsonObject { put("status", StartEndpoints.ok()) })
            }
            update(api, customer, body)
        }
        api.post("/mobile/checkout/api/v5/updatecustomerend") { request ->
            val body = request.json().jsonObject
            val customer = C2Endpoints.sessionCustomer(api, request, body) ?: return@post signInFirst()
            if (!SignUpEndpoints.takeCode(api, body.text("phoneNumber"), body.text("activationCode"))) return@post refused(2102, "The code is wrong.")
            update(api, customer, api.objectAt("pendingUpdates")[body.text("phoneNumber")]?.jsonObject ?: body)
        }
        api.post("/mobile/postcheckout/api/v5/orderHistory.json") { request ->
            val body = request.json().jsonObject
            val search = (body["searchFilter"] as? JsonPrimitive)?.contentOrNull.orEmpty()
            val found = (orders(api, request) ?: return@post signInFirst()).filter { search in it["orderNumber"].toString() }
            val size = (body["pageSize"] as? JsonPrimitive)?.intOrNull ?: 10
            val page = (body["pageIndex"] as? JsonPrimitive)?.intOrNull ?: 0
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("orders", JsonArray(found.drop(page * size).take(size)))
                put("totalOrderCount", found.size)
                put("timeFilterList", api.data["orderTimeFilters"] ?: JsonArray(emptyList()))
                put("quickFilterList", JsonArray(listOf(buildJsonObject { put("orderListType", 1); put("text", "All orders") })))
            })
        }
        api.post("/mobile/postcheckout/api/v1/order-detail") { request ->
            val body = request.json().jsonObject
            val order = (orders(api, request) ?: guestOrders(api, body)).firstOrNull {
                it.number("orderId") == body.number("orderId") || it["orderNumber"] == body["orderNumber"]
            } ?: return@post refused(404, "No such order.")
            detailReply(order)
        }
        // An order whose address can still change goes to (or is billed at) another of the customer's
        // addresses; the order keeps it and answers its detail.
        api.post("/mobile/postcheckout/api/v1/update-saleOrderAddress") { request ->
            val body = request.json().jsonObject
            val customer = C2Endpoints.sessionCustomer(api, request, body) ?: return@post signInFirst()
            val order = (orders(api, request) ?: return@post signInFirst()).firstOrNull { it.number("orderId") == body.number("orderId") }
                ?: return@post refused(404, "No such order.")
            val detail = order["detail"]!!.jsonObject
            val recipient = detail["orderRecipientDetail"]!!.jsonObject
            if (recipient.text("orderAddressChangeableType").isEmpty()) return@post refused(2301, "This order's address can no longer change.")
            fun address(key: String, id: Long?): JsonObject? = if (id == null || id == recipient[key]?.jsonObject?.number("customerAddressId")) recipient[key]?.jsonObject
                else (api.data["customerAddresses"] as? JsonArray).orEmpty().map { it.jsonObject }
                    .firstOrNull { it.number("customerAddressId") == id && it["customerId"] == customer["customerId"] }
                    ?.let { JsonObject(it.filterKeys { k -> k in orderAddressFields } + ("isOrderDetailModel" to JsonPrimitive(true))) }
            val shipping = address("shippingAddress", body.number("shippingAddressId")) ?: return@post refused(2302, "No such address.")
            val billing = address("billingAddress", body.number("billingAddressId")) ?: return@post refused(2302, "No such address.")
            val changed = JsonObject(order + ("detail" to JsonObject(detail + ("orderRecipientDetail" to
                JsonObject(recipient + mapOf("shippingAddress" to shipping, "billingAddress" to billing))))))
            api.data["orders"] = JsonArray((api.data["orders"] as JsonArray).map { if (it.jsonObject.number("orderId") == order.number("orderId")) changed else it })
            detailReply(changed)
        }
        // The digital card's receiver sent again: the check sends the ordering customer a code (kept in "codes"
        // under her phone number); the resend with that code keeps the receiver's new phone number and e-mail on
        // the order's card, and one without a code sends a new code.
        api.post("/mobile/postcheckout/api/v1/PreResendPriteRixInfo.json") { request ->
            val customer = C2Endpoints.sessionCustomer(api, request, JsonObject(emptyMap())) ?: return@post signInFirst()
            SignUpEndpoints.sendCode(api, customer.text("phoneNumber"))
            json(buildJsonObject { put("status", StartEndpoints.ok()); put("result", buildJsonObject { put("otpControlAvailable", true); put("isSuccess", true) }) })
        }
        api.post("/mobile/postcheckout/api/v1/resend-priteRixInfo.json") { request ->
            val body = request.json().jsonObject
            val customer = C2Endpoints.sessionCustomer(api, request, body) ?: return@post signInFirst()
            val sent = buildJsonObject { put("status", StartEndpoints.ok()); put("sendPriteRixInfo", buildJsonObject { put("status", true) }) }
            if (body.text("otpCode").isEmpty()) return@post json(sent).also { SignUpEndpoints.sendCode(api, customer.text("phoneNumber")) }
            if (!SignUpEndpoints.takeCode(api, customer.text("phoneNumber"), body.text("otpCode"))) return@post json(buildJsonObject { put("status", C2Endpoints.failed(2102, "The code is wrong.")) }, 400)
            val order = (orders(api, request) ?: return@post signInFirst()).firstOrNull { it.number("orderId") == body.number("orderId") }
                ?: return@post refused(404, "No such order.")
            val detail = order["detail"]!!.jsonObject
            val recipient = detail["orderRecipientDetail"]!!.jsonObject
            val card = JsonObject(recipient["priteRixModel"]!!.jsonObject + mapOf("phoneNumber" to body["phoneNumber"]!!, "email" to body["email"]!!))
            val changed = JsonObject(order + ("detail" to JsonObject(detail + ("orderRecipientDetail" to JsonObject(recipient + ("priteRixModel" to card))))))
            api.data["orders"] = JsonArray((api.data["orders"] as JsonArray).map { if (it.jsonObject.number("orderId") == order.number("orderId")) changed else it })
            json(sent)
        }
        // A shipment's cargo tracking: the steps the shipment has passed, with its cargo company and tracking code.
        api.get("/mobile/postcheckout/api/v2/getShipmentEvents.json") { request ->
            val number = request.params["shippingListNo"]?.toLongOrNull()
            val shipment = (orders(api, request) ?: return@get signInFirst()).asSequence()
                .flatMap { it["detail"]?.jsonObject?.get("orderShipmentDetails")?.jsonArray.orEmpty() }
                .flatMap { it.jsonObject["shipments"]?.jsonArray.orEmpty() }.map { it.jsonObject }
                .firstOrNull { it.number("shipmentId") == number } ?: return@get refused(404, "No such shipment.")
            val company = shipment.text("cargoCompanyName")
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("result", buildJsonObject { put("welteNix", buildJsonObject {
                    put("pageTitle", "Cargo tracking")
                    put("totalShipment", 1)
                    put("shipmentEvents", JsonArray(shipment["shipmentEvents"]?.jsonArray.orEmpty().map { event ->
                        JsonObject(event.jsonObject + mapOf("shippingCompanyName" to JsonPrimitive(company), "shippingListNo" to JsonPrimitive(number.toString()),
                            "shippingListId" to JsonPrimitive(number), "trackingCode" to (shipment["trackingCode"] ?: JsonPrimitive(""))))
                    }))
                }) })
            })
        }
            api.get("/mobile/postcheckout/api/v1/cancel-order-reasons") { _ ->
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("cancelReasons", api.data["cancelReasons"] ?: JsonArray(emptyList()))
            })
        }
        // A cancellable shipment of the customer's order is cancelled for a known reason: it keeps the
        // reason and shows cancelled, and so does the order once none of its shipments is left.
        api.post("/mobile/postcheckout/api/v1/cancel-order") { request ->
            val body = request.json().jsonObject
            val order = (orders(api, request) ?: return@post signInFirst()).firstOrNull { it.number("orderId") == body.number("orderId") }
            val reason = (api.data["cancelReasons"] as? JsonArray).orEmpty().map { it.jsonObject }
                .firstOrNull { it.number("reasonId") == body.number("reasonId") }
            fun refused(message: String) =
                json(buildJsonObject { put("status", buildJsonObject { put("code", 400); put("message", message) }) }, 400)
            val detail = order?.get("detail")?.jsonObject ?: return@post refused("No such order.")
            if (reason == null) return@post refused("Please choose a cancel reason.")
            val cancelled = buildJsonObject {
                put("text", "Cancelled")
                put("isActive", true)
                put("colorCode", "#C62828")
            }
            var found = false
            val groups = detail["orderShipmentDetails"]!!.jsonArray.map { group ->
                val shipments = group.jsonObject["shipments"]!!.jsonArray.map { element ->
                    val shipment = element.jsonObject
                    val component = shipment["shipmentDetail"]?.jsonObject?.get("shipmentComponent")?.jsonObject.orEmpty()
                    if (shipment.number("shipmentId") != body.number("shippingListId") ||
                        (component["isCancellable"] as? JsonPrimitive)?.booleanOrNull != true) return@map shipment
                    found = true
                    val shipmentDetail = shipment["shipmentDetail"]!!.jsonObject
                    JsonObject(shipment + mapOf(
                        "cancelReason" to JsonObject(mapOf("reasonId" to reason["reasonId"]!!, "reasonDescription" to (body["reasonDescription"] ?: JsonPrimitive("")))),
                        "shipmentDetail" to JsonObject(shipmentDetail + mapOf(
                            "shipmentComponent" to JsonObject(component + ("isCancellable" to JsonPrimitive(false))),
                            "shipmentStateMessage" to cancelled,
                        )),
                    ))
                }
                JsonObject(group.jsonObject + ("shipments" to JsonArray(shipments)))
            }
            if (!found) return@post refused("This shipment can no longer be cancelled.")
            val allCancelled = groups.all { group ->
                group["shipments"]!!.jsonArray.all { it.jsonObject["shipmentDetail"]?.jsonObject?.get("shipmentStateMessage") == cancelled }
            }
            val changed = JsonObject(order + buildMap {
                put("detail", JsonObject(detail + ("orderShipmentDetails" to JsonArray(groups))))
                if (allCancelled) put("statusMessageList", JsonArray(listOf(buildJsonObject {
                    put("customerOrderStatus", 5)
                    put("text", "Cancelled")
                    put("iconUrl", "")
                    put("textColorCode", "#C62828")
                })))
            })
            api.data["orders"] = JsonArray((api.data["orders"] as JsonArray).map { if (it.jsonObject.number("orderId") == order.number("orderId")) changed else it })
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("succesMessage", "Your order has been cancelled.")
            })
        }
}
}
