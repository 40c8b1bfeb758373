// Part of the backend stand-in (ApiServer): the checkout's steps for the signed-in customer of the
// request's session, from data/checkout.json: the delivery options offered, the customer's
// addresses and the payment methods offered. A guest is refused: checkout asks for a customer.
// The address book lists the customer's addresses (of one delivery method, or all) and deletes one,
// and a store pickup address takes a new receiver; a new one is made of a store of a city and county
// that have stores (data/product.json's stores);
// the address form gets the country's address rules and a rule's entries (of one parent, or all),
// and a new or edited address is made of the form's entries by their type (the rules' field types);
// one whose pick point entry names a pick point of the data is an address at that pick point.
// The payment method that checkout picks is kept for the session; completing the order with it
// (payment-complete) makes an order of the basket's lines for the customer's My Orders and empties
// the basket. No method picked, a card's or an SDK's method (its payment step completes it) or an empty
// basket is refused.
// The account's discounts are the shop's coupons (data/basket.json) as campaign coupons; its gift
// cards and their transactions are the customer's (data/checkout.json), with the cards' total; an
// issued card is added by its number and serial number once (an unknown pair or a second add refused).
// A gift card to buy comes in the designs and amounts of data/checkout.json's giftCardModel.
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
    internal fun forCustomer(api: ApiServer, request: Request, answer: (Long) -> Reply): Reply =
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

    /** The entries of the data's list [key] that belong to customer [id]. */
    private fun ofCustomer(api: ApiServer, key: String, id: Long) =
        (api.data[key] as? JsonArray).orEmpty().map { it.jsonObject }.filter { (it["customerId"] as? JsonPrimitive)?.longOrNull == id }

    /** The customer's cards with their total, and the add's error message when there is one. */
    private fun giftCards(api: ApiServer, id: Long, error: String? = null): Reply {
        val cards = ofCustomer(api, "giftCards", id)
        val total = cards.sumOf { (it["balance"] as? JsonPrimitive)?.content?.toDoubleOrNull() ?: 0.0 }
        return ok("data" to buildJsonObject {
            put("cards", JsonArray(cards))
            put("status", error == null)
            error?.let { put("errorMessage", it) }
            put("totalBalance", total)
            put("totalBalanceStr", BasketSummary.money(api, total))
        })
    }

    /** Adds an issued card, by its number and serial number, to customer [id]'s cards once. */
    private fun insertGiftCard(api: ApiServer, request: Request, id: Long): Reply {
        val body = request.json().jsonObject
        val number = body.text("cardNumber").filter { it.isDigit() }
        val card = (api.data["issuedGiftCards"] as? JsonArray).orEmpty().map { it.jsonObject }
            .firstOrNull { it.text("cardNumber") == number && it.text("serialNumber").equals(body.text("serialNumber"), ignoreCase = true) }
            ?: return giftCards(api, id, "There is no gift card with this number and serial number.")
        val all = (api.data["giftCards"] as? JsonArray).orEmpty()
        if (all.any { it.jsonObject.text("serialNumber") == card.text("serialNumber") }) return giftCards(api, id, "This gift card is already added.")
        api.data["giftCards"] = JsonArray(all + JsonObject(card + mapOf(
            "customerId" to JsonPrimitive(id),
            "customerGiftCardId" to JsonPrimitive(1 + all.maxOf { (it.jsonObject["customerGiftCardId"] as JsonPrimitive).long }),
            "cardNumber" to JsonPrimitive(number.chunked(4).joinToString(" ")),
            "createdDateString" to JsonPrimitive(java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy"))),
            "isActive" to JsonPrimitive(true),
        )))
        return giftCards(api, id)
    }

    private fun refused(code: Int, message: String) = json(buildJsonObject {
        put("status", buildJsonObject {
            put("code", code)
            put("message", message)
        })
    })

    /**
     * Places the order of customer [id]'s basket, paid with the method picked for the session, or
     * [paidWith], the method of a payment step that took the payment.
     */
    internal fun completeOrder(api: ApiServer, request: Request, id: Long, paidWith: JsonObject? = null): Reply {
        val session = request.headers["sessiontoken"]!!
        val picked = api.objectAt("pickedPaymentMethods")[session]
        val method = paidWith ?: (api.data["paymentMethods"] as? JsonArray).orEmpty().map { it.jsonObject }
            .firstOrNull { it["paymentMethodCollectorId"] == picked }
            ?: return refused(2012, "Please choose a payment method.")
        // A card or an SDK's method is paid in its own payment step, which completes the order.
        if (paidWith == null && method.text("type") !in setOf("CASH_ON_DELIVERY", "WIRE_TRANSFER")) return refused(2013, "Please complete the payment first.")
        val cart = kotlinx.serialization.json.Json.parseToJsonElement(ProductEndpoints.shoppingCart(api, request).body).jsonObject["shoppingCart"]!!.jsonObject
        val items = (cart["shoppingCartItemList"] as JsonArray).flatMap { (it.jsonObject["items"] as JsonArray).map { item -> item.jsonObject } }
        if (items.isEmpty()) return refused(2011, "Your basket is empty.")
        val total = (cart["grandTotal"] as? JsonPrimitive)?.content?.toDoubleOrNull() ?: 0.0
        val orders = (api.data["orders"] as? JsonArray).orEmpty()
        val orderId = 1 + (orders.maxOfOrNull { (it.jsonObject["orderId"] as JsonPrimitive).long } ?: 5000)
        val address = addresses(api, id).firstOrNull { (it["customerAddressId"] as? JsonPrimitive)?.longOrNull == request.json().jsonObject["shippingAddressId"]?.let { a -> (a as JsonPrimitive).longOrNull } }
            // A completion that names no address (a payment SDK's, which carries its transaction only) ships to the customer's first one.
            ?: addresses(api, id).firstOrNull().takeIf { "shippingAddressId" !in request.json().jsonObject }
        val today = java.time.LocalDate.now()
        api.data["orders"] = JsonArray(orders + buildJsonObject {
            put("customerId", id)
            put("orderId", orderId)
            put("orderNumber", "LC-$orderId")
            put("orderDate", today.format(java.time.format.DateTimeFormatter.ofPattern("dd.MM.yyyy")))
            put("orderDateStr", today.format(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy", java.util.Locale.ENGLISH)))
            put("totalPrice", total)
            put("totalPriceStr", BasketSummary.money(api, total))
            put("paymentMethod", method.text("title"))
            put("shippingAddressId", address?.get("customerAddressId") ?: JsonPrimitive(0))
            put("orderProductList", JsonArray(items.mapIndexed { i, item -> buildJsonObject {
                put("orderItemId", orderId * 100 + i)
                put("productId", item["productId"]!!)
                put("modelId", item["modelId"]!!)
                put("optionId", item["optionId"]!!)
                put("quantity", item["quantity"]!!)
                put("productImageUrl", item["image"]!!)
            } }))
            put("statusMessageList", JsonArray(listOf(buildJsonObject { put("customerOrderStatus", 1); put("text", "Preparing"); put("iconUrl", ""); put("textColorCode", "#1565C0") })))
        })
        api.data["baskets"] = JsonObject(api.objectAt("baskets") + (session to JsonArray(emptyList())))
        return ok(
            "orderId" to JsonPrimitive(orderId),
            "orderNumber" to JsonPrimitive("LC-$orderId"),
            "paymentAmount" to JsonPrimitive(total),
            "topMessage" to JsonPrimitive("Thank you, your order is placed."),
            "infoMessages" to JsonArray(listOf(JsonPrimitive("It goes to ${address.text("fullName")}, ${address.text("newAddressDescription")}."))),
            "paymentNote" to JsonPrimitive("${method.text("title")}: ${BasketSummary.money(api, total)}"),
            "items" to JsonArray(items.map { item -> buildJsonObject {
                listOf("productId", "title", "color", "quantity", "unitPrice", "price").forEach { key -> put(key, item[key]!!) }
            } }),
        )
    }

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
        // A pick point's address: its pick point entry (106) carries the id of a pick point of the data.
        val pickPoint = (api.data["pickPoints"] as? JsonArray).orEmpty().map { it.jsonObject }.firstOrNull { point ->
            entities.any { it.text("addressEntityTypeId") == "106" && it.text("addressEntityId") == point.text("id") }
        }
        val line = pickPoint?.let { "Pick point ${it.text("name")}: ${it["address"]?.jsonObject.text("fullAddress")}" } ?: entry(entities, 105).text("name")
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
            put("deliveryMethodId", if (pickPoint == null) 1 else 30)
            put("deliveryMethod", if (pickPoint == null) "SHIP_TO_CUSTOMER_ADDRESS" else "PICK_POINT")
            pickPoint?.let { put("externalReferanceCode", it.text("referenceCode")) }
            put("isAddressSelectable", true)
        }
        api.data["customerAddresses"] = JsonArray(if (old == null) all + address else all.map { if (it === old) address else it })
        ok("address" to address)
    }

    /** A store pickup address of customer [id] takes the request's receiver (name and phone). */
    private fun saveStoreReceiver(api: ApiServer, request: Request, id: Long): Reply {
        val body = request.json().jsonObject
        val edited = (body["customerAddressId"] as? JsonPrimitive)?.longOrNull
        api.data["customerAddresses"] = JsonArray((api.data["customerAddresses"] as? JsonArray).orEmpty().map { it.jsonObject }.map {
            if ((it["customerId"] as? JsonPrimitive)?.longOrNull != id || (it["customerAddressId"] as? JsonPrimitive)?.longOrNull != edited) it
            else JsonObject(it + mapOf("fullName" to body["fullName"]!!, "mobilePhoneNumber" to (body["phoneNumber"] ?: JsonPrimitive(""))))
        })
        return ok("customerAddresses" to JsonArray(addresses(api, id)))
    }

    /**
     * A new store pickup address of customer [id]: the request's store (its reference code, city and
     * county), receiver and phone; the customer's addresses answer.
     */
    private fun insertStoreAddress(api: ApiServer, request: Request, id: Long): Reply {
        val body = request.json().jsonObject
        val all = (api.data["customerAddresses"] as? JsonArray).orEmpty().map { it.jsonObject }
        val store = (api.data["stores"] as? JsonArray).orEmpty().map { it.jsonObject }.firstOrNull { it.text("storeId") == body.text("externalReferenceCode") }
        val place = "${store.text("storeCountyName")} / ${store.text("storeCityName")}"
        api.data["customerAddresses"] = JsonArray(all + buildJsonObject {
            put("customerAddressId", 1 + all.maxOf { (it["customerAddressId"] as JsonPrimitive).long })
            put("customerId", id)
            put("addressDefinition", body.text("addressDefinition"))
            put("firstName", body.text("firstName"))
            put("lastName", body.text("lastName"))
            put("fullName", body.text("fullName"))
            put("address", body.text("address"))
            put("addressDescription", place)
            put("newAddressDescription", "Store pickup: ${body.text("address")}, $place")
            put("cityId", body["cityId"] ?: JsonPrimitive(-1))
            put("countyId", body["countyId"] ?: JsonPrimitive(-1))
            put("mobilePhoneNumber", body.text("phoneNumber"))
            put("externalReferanceCode", body.text("externalReferenceCode"))
            put("deliveryMethodId", 2)
            put("deliveryMethod", "STORE_PICKUP")
            put("isAddressSelectable", true)
        })
        return ok("customerAddresses" to JsonArray(addresses(api, id)))
    }

    override fun register(api: ApiServer) {
        // The store pickup form's cities and counties with stores, and their stores.
        api.post("/mobile/checkout/api/v3/cities.json") { ok("cities" to (api.data["storeCities"] ?: JsonArray(emptyList()))) }
        api.post("/mobile/checkout/api/v3/counties.json") { request ->
            val city = request.json().jsonObject.text("cityId")
            ok("counties" to JsonArray((api.data["storeCounties"] as? JsonArray).orEmpty().filter { it.jsonObject.text("cityId") == city }))
        }
        api.post("/mobile/postcheckout/api/v3/getStores.json") { request ->
            val body = request.json().jsonObject
            ok("storeList" to JsonArray((api.data["stores"] as? JsonArray).orEmpty().filter {
                it.jsonObject.text("storeCityId") == body.text("cityId") && it.jsonObject.text("storeCountyId") == body.text("countyId")
            }))
        }
        api.post("/mobile/checkout/api/v3/insertStoreAddress.json") { request -> forCustomer(api, request) { id -> insertStoreAddress(api, request, id) } }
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
        // The pick points of a place of the address entities (a district, or a neighbourhood's district).
        api.get("/mobile/checkout/api/v1/GetPickPoints.json") { request ->
            val place = request.params["addressEntityId"]
            val parent = (api.data["addressEntities"] as? JsonArray).orEmpty().map { it.jsonObject }.firstOrNull { it.text("addressEntityId") == place }.text("parentId")
            ok("pickPoints" to JsonArray((api.data["pickPoints"] as? JsonArray).orEmpty().filter { it.jsonObject.text("addressEntityId") in setOf(place, parent) }))
        }
        api.post("/mobile/checkout/api/v5/insertCustomerAddress.json") { request -> save(api, request) }
        api.post("/mobile/checkout/api/v5/updateCustomerAddress.json") { request -> save(api, request) }
        api.post("/mobile/checkout/api/v3/updateStoreAddress.json") { request -> forCustomer(api, request) { id -> saveStoreReceiver(api, request, id) } }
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
            forCustomer(api, request) { id ->
                ok("customerAddresses" to JsonArray(addresses(api, id, (request.json().jsonObject["deliveryMethodId"] as? JsonPrimitive)?.longOrNull)))
            }
        }
        api.post("/mobile/checkout/api/v2/giftcard/list-gift-card") { request -> forCustomer(api, request) { id -> giftCards(api, id) } }
        api.post("/mobile/checkout/api/v2/giftcard/insert-gift-card") { request ->
            forCustomer(api, request) { id -> insertGiftCard(api, request, id) }
        }
        api.get("/mobile/checkout/api/v2/giftcard/transaction-list-gift-card") { request ->
            forCustomer(api, request) { id ->
                ok("data" to buildJsonObject { put("giftCardTransactionList", JsonArray(ofCustomer(api, "giftCardTransactions", id))) })
            }
        }
        api.get("/mobile/checkout/api/v1/priteRix/get-card-model") { ok(*api.objectAt("giftCardModel").toList().toTypedArray()) }
        api.get("/mobile/checkout/api/v1/campaign-coupons") { request ->
            forCustomer(api, request) {
                ok("couponList" to JsonArray((api.data["coupons"] as? JsonArray).orEmpty().map { it.jsonObject }.map { coupon ->
                    buildJsonObject {
                        put("campaignName", coupon["title"] ?: JsonPrimitive(""))
                        put("couponCode", coupon["couponCode"] ?: JsonPrimitive(""))
                        put("endDate", coupon["endDate"] ?: JsonPrimitive(""))
                        put("description", coupon["offerText"] ?: JsonPrimitive(""))
                        put("couponStatus", "Active")
                        put("status", 1)
                    }
                }))
            }
        }
        api.post("/mobile/checkout/api/v1/ordercreation/pick-and-offered-payment-methods") { request ->
            forCustomer(api, request) {
                val id = request.json().jsonObject["paymentMethodCollectorId"] ?: JsonPrimitive(0)
                api.data["pickedPaymentMethods"] = JsonObject(api.objectAt("pickedPaymentMethods") + (request.headers["sessiontoken"]!! to id))
                ok("paymentMethods" to (api.data["paymentMethods"] ?: JsonArray(emptyList())))
            }
        }
        api.post("/mobile/checkout/api/v3/ordercreation/payment-complete") { request -> forCustomer(api, request) { id -> completeOrder(api, request, id) } }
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
