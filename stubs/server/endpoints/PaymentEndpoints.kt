// Part of the backend stand-in (ApiServer): the shop's side of the payment SDKs. Completing an
// order with a method of a payment provider's SDK first creates the order's payment with that
// provider, for the amount of the signed-in customer's basket (ProductEndpoints' cart): the card
// SDK's intention (its public key from data/payment.json and a new client secret, kept with its
// provider order and amount under "obremexIntentions", until the SDK's paid transaction completes
// it), or the wallet's order (its number, cart text and the signature over them with the store's
// key, kept under "corvusOrders" until checkout completes it once the wallet's checkout page,
// below, took the payment). An empty basket or a
// guest is refused; a card that the data marks refused is refused by the wallet's page.
package server.endpoints

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import server.ApiServer
import server.Endpoints
import server.Reply
import server.Request
import server.json
import server.objectAt

object PaymentEndpoints : Endpoints {

    private fun ok(vararg fields: Pair<String, JsonElement>) = json(JsonObject(mapOf("status" to StartEndpoints.ok()) + fields))

    private fun refused(code: Int, message: String) = json(buildJsonObject {
        put("status", buildJsonObject {
            put("code", code)
            put("message", message)
        })
    })

    private fun setting(api: ApiServer, key: String) = (api.objectAt("paymentProviders")[key] as? JsonPrimitive)?.contentOrNull.orEmpty()

    /** The basket's total and item count of the request's signed-in customer, or a refusal. */
    private fun forBasket(api: ApiServer, request: Request, answer: (Double, Int) -> Reply): Reply {
        val session = request.headers["sessiontoken"]
        if (session == null || api.objectAt("sessions")[session] == null) return refused(2010, "Please sign in to check out.")
        val cart = Json.parseToJsonElement(ProductEndpoints.shoppingCart(api, request).body).jsonObject["shoppingCart"]!!.jsonObject
        val count = cart["totalQuantity"]?.jsonPrimitive?.intOrNull ?: 0
        if (count == 0) return refused(2011, "Your basket is empty.")
        return answer(cart["grandTotal"]?.jsonPrimitive?.doubleOrNull ?: 0.0, count)
    }

    private fun hmac(key: String, text: String): String =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key.toByteArray(), "HmacSHA256")) }
            .doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }

    override fun register(api: ApiServer) {
        api.post("/mobile/checkout/api/v2/ordercreationpayment/obremex-create") { request ->
            forBasket(api, request) { total, _ ->
                val intentions = api.objectAt("obremexIntentions")
                val secret = "csk_${intentions.size + 1}_" + hmac(setting(api, "obremexSecretKey"), "${intentions.size + 1}:$total").take(16)
                api.data["obremexIntentions"] = JsonObject(intentions + (secret to buildJsonObject {
                    put("order", "${intentions.size + 5001}")
                    put("amountCents", Math.round(total * 100))
                    // The shop's provider account of the app's country (data/obremexregions.json), else its default one.
                    put("currency", (api.objectAt("obremexCountryCurrencies")[request.headers["countryid"].orEmpty()] as? JsonPrimitive)?.contentOrNull ?: setting(api, "obremexCurrency"))
                }))
                ok("publicKey" to JsonPrimitive(setting(api, "obremexPublicKey")), "clientSecret" to JsonPrimitive(secret))
            }
        }
        api.post("/mobile/checkout/api/v2/ordercreationpayment/corvus-create") { request ->
            forBasket(api, request) { total, count ->
                val orders = api.objectAt("corvusOrders")
                val number = "W${orders.size + 1001}"
                val cart = "$count items"
                val amount = total.toString()
                val storeId = setting(api, "corvusStoreId")
                val signature = hmac(setting(api, "corvusStoreKey"), "amount${amount}cart${cart}currencyEURorder_number${number}store_id${storeId}version1.3")
                api.data["corvusOrders"] = JsonObject(orders + (number to buildJsonObject {
                    put("amount", amount)
                    put("signature", signature)
                    put("completed", false)
                }))
                ok(
                    "orderNumber" to JsonPrimitive(number),
                    "cart" to JsonPrimitive(cart),
                    "amount" to JsonPrimitive(total),
                    "currency" to JsonPrimitive("EUR"),
                    "language" to JsonPrimitive("en"),
                    "storeId" to JsonPrimitive(storeId.toLong()),
                    "version" to JsonPrimitive("1.3"),
                    "requireComplete" to JsonPrimitive(false),
                    "envInfo" to JsonPrimitive("TEST"),
                    "signature" to JsonPrimitive(signature),
                )
            }
        }
        // The card SDK's paid transaction: it completes its intention's order once, for the
        // intention's amount; a transaction that did not succeed, of another amount or of no
        // intention is refused.
        api.post("/mobile/checkout/api/v2/ordercreationpayment/obremex-complete") { request ->
            CheckoutEndpoints.forCustomer(api, request) { id ->
                val body = request.json().jsonObject
                fun field(key: String) = (body[key] as? JsonPrimitive)?.contentOrNull
                val (secret, intention) = api.objectAt("obremexIntentions").entries
                    .firstOrNull { (_, it) -> (it.jsonObject["order"] as? JsonPrimitive)?.contentOrNull == field("order") }
                    ?: return@forCustomer refused(2050, "The payment could not be verified.")
                val intent = intention.jsonObject
                when {
                    field("success") != "true" || field("amount_cents") != intent["amountCents"]?.jsonPrimitive?.contentOrNull ->
                        refused(2050, "The payment could not be verified.")
                    intent["transaction"] != null -> refused(2050, "This order is already completed.")
                    else -> {
                        api.data["obremexIntentions"] = JsonObject(api.objectAt("obremexIntentions") +
                            (secret to JsonObject(intent + ("transaction" to JsonPrimitive(field("id").orEmpty())))))
                        // The order of the basket is placed, paid with the SDK's method.
                        val method = (api.data["paymentMethods"] as kotlinx.serialization.json.JsonArray).map { it.jsonObject }
                            .first { (it["subPaymentType"] as? JsonPrimitive)?.contentOrNull == "OBREMEX" }
                        CheckoutEndpoints.completeOrder(api, request, id, method)
                    }
                }
            }
        }
        // The wallet's paid order, completed once with its number and signature as created; the
        // completed order keeps the addresses that checkout sends.
        api.post("/mobile/checkout/api/v2/ordercreationpayment/corvus-complete") { request ->
            val body = request.json().jsonObject
            val number = (body["orderNumber"] as? JsonPrimitive)?.contentOrNull.orEmpty()
            val order = api.objectAt("corvusOrders")[number] as? JsonObject
            when {
                order == null || order["signature"] != body["signature"] || order["paid"]?.jsonPrimitive?.contentOrNull != "true" ->
                    refused(2050, "The payment could not be verified.")
                order["completed"]?.jsonPrimitive?.contentOrNull == "true" -> refused(2050, "This order is already completed.")
                else -> {
                    api.data["corvusOrders"] = JsonObject(api.objectAt("corvusOrders") + (number to JsonObject(order + mapOf(
                        "completed" to JsonPrimitive(true),
                        "shippingAddressId" to (body["shippingAddressId"] ?: JsonPrimitive(0)),
                        "billingAddressId" to (body["billingAddressId"] ?: JsonPrimitive(0)),
                    ))))
                    ok("orderNumber" to JsonPrimitive(number))
                }
            }
        }
        // The wallet's checkout page, as the SDK's web view posts the order's form to it with the
        // card typed on the page: an order whose signature is the store's is paid, unless the
        // data marks the card refused. The answer is the data that the page's script hands to the
        // app (the SDK's WebAppInterface).
        api.post("/checkout/") { request ->
            val form = request.body.split('&').associate {
                java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to java.net.URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            val number = form["order_number"].orEmpty()
            val order = api.objectAt("corvusOrders")[number] as? JsonObject
            val storeId = setting(api, "corvusStoreId")
            val signed = hmac(
                setting(api, "corvusStoreKey"),
                "amount${form["amount"]}cart${form["cart"]}currency${form["currency"]}order_number${number}store_id${form["store_id"]}version${form["version"]}",
            )
            val refusedCards = (api.objectAt("paymentProviders")["refusedCards"] as? kotlinx.serialization.json.JsonArray).orEmpty()
            val message = when {
                order == null || form["store_id"] != storeId || signed != form["signature"] -> "Invalid signature"
                refusedCards.any { (it as? JsonPrimitive)?.contentOrNull == form["card_number"] } -> "Card refused"
                else -> "OK"
            }
            if (message == "OK") api.data["corvusOrders"] = JsonObject(api.objectAt("corvusOrders") + (number to JsonObject(order!! + ("paid" to JsonPrimitive(true)))))
            json(buildJsonObject {
                put("store_id", storeId)
                put("signature", form["signature"].orEmpty())
                put("mobile_response_msg", message)
                put("order_number", number)
                put("language", form["language"] ?: "en")
                put("is_sdk", form["is_sdk"] ?: "true")
                put("discount_used", "0")
                put("msg", message)
            })
        }
    }
}
