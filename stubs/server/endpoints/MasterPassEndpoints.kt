// Part of the backend stand-in (ApiServer): the shop's MasterPass calls and, under /masterpass/, the
// MasterPass service itself as the SDK's stand-in network layer (stubs/core/MasterPassServices.kt)
// reaches it. The shop hands the signed-in customer a MasterPass token (kept under
// "masterPassTokens"); the account access with that token answers the cards of the account of the
// customer's MasterPass phone number (data/payment.json's masterPassAccounts); a payment with one
// of those cards, by its unique number, is kept under "masterPassPayments" with its payment token;
// the shop's MasterPass completion with that token places the order of the basket
// (CheckoutEndpoints' completeOrder) once. Card images come from data/payment.json's bankCardImages.
package server.endpoints

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import server.ApiServer
import server.Endpoints
import server.Reply
import server.Request
import server.json
import server.objectAt

object MasterPassEndpoints : Endpoints {

    private fun JsonObject?.text(name: String) = (this?.get(name) as? JsonPrimitive)?.contentOrNull.orEmpty()

    private fun ok(vararg fields: Pair<String, JsonElement>) = json(JsonObject(mapOf("status" to StartEndpoints.ok()) + fields))

    /** MasterPass's refusal: an error status with its description. */
    private fun mpError(status: Int, description: String) = json(buildJsonObject { put("responseDesc", description) }, status)

    /** The cards of the MasterPass account of the customer whom [token] was handed to, or null for an unknown token. */
    private fun accountCards(api: ApiServer, token: String?): List<JsonObject>? {
        val id = api.objectAt("masterPassTokens").text(token ?: return null).ifEmpty { return null }
        val phone = C2Endpoints.customers(api).firstOrNull { it.text("customerId") == id }.text("masterpassPhoneNumber")
        return (api.objectAt("masterPassAccounts")[phone] as? JsonArray).orEmpty().map { it.jsonObject }
    }

    override fun register(api: ApiServer) {
        api.post("/mobile/checkout/api/v2/generateRestMasterPassToken.json") { request ->
            CheckoutEndpoints.forCustomer(api, request) { id ->
                val tokens = api.objectAt("masterPassTokens")
                val token = "MPT-$id-${tokens.size + 1}"
                api.data["masterPassTokens"] = JsonObject(tokens + (token to JsonPrimitive(id.toString())))
                ok("masterPassToken" to JsonPrimitive(token))
            }
        }
        api.post("/mobile/checkout/api/v1/ordercreation/bank-images-by-binnumbers") { request ->
            val bins = (request.json().jsonObject["binNumbers"] as? JsonArray).orEmpty().map { (it as JsonPrimitive).content }
            val images = (api.data["bankCardImages"] as? JsonArray).orEmpty().filter { it.jsonObject.text("binNumber") in bins }
            ok("bankCardImages" to JsonArray(images))
        }
        api.post("/masterpass/account/accountAccess") { request ->
            val cards = accountCards(api, request.headers["authorization"]) ?: return@post mpError(401, "The MasterPass token is not valid.")
            if (cards.isEmpty()) return@post mpError(404, "No MasterPass account for ${request.headers["accountkey"]}.")
            json(buildJsonObject {
                put("accountKey", request.headers["accountkey"].orEmpty())
                put("accountState", "ACTIVE")
                put("cards", JsonArray(cards))
            })
        }
        api.post("/masterpass/payment/payment") { request ->
            val token = request.headers["authorization"]
            val cards = accountCards(api, token) ?: return@post mpError(401, "The MasterPass token is not valid.")
            val card = cards.firstOrNull { it.text("uniqueCardNumber") == request.json().jsonObject.text("uniqueId") }
                ?: return@post mpError(404, "No such card in the MasterPass account.")
            val payments = api.objectAt("masterPassPayments")
            val paid = "MPP-${9001 + payments.size}"
            api.data["masterPassPayments"] = JsonObject(payments + (paid to buildJsonObject {
                put("customerId", api.objectAt("masterPassTokens").text(token!!))
                put("uniqueCardNumber", card.text("uniqueCardNumber"))
                put("status", "Paid")
            }))
            json(buildJsonObject {
                put("responseCode", "0000")
                put("token", paid)
                put("maskedNumber", card.text("maskedCardNumber"))
                put("retrievalReferenceNumber", paid.removePrefix("MPP-"))
            })
        }
        api.post("/mobile/checkout/api/v3/ordercreationpayment/masterpass-complete") { request ->
            CheckoutEndpoints.forCustomer(api, request) { id ->
                val paid = (request.json().jsonObject["masterPassPaymentInfo"] as? JsonObject).text("token")
                val payment = api.objectAt("masterPassPayments")[paid] as? JsonObject
                if (payment == null || payment.text("customerId") != id.toString() || payment.text("status") != "Paid") {
                    return@forCustomer json(buildJsonObject {
                        put("status", buildJsonObject {
                            put("code", 2050)
                            put("message", "The MasterPass payment is not made.")
                        })
                    })
                }
                val method = (api.data["paymentMethods"] as? JsonArray).orEmpty().map { it.jsonObject }.first { it.text("type") == "CREDIT_CARD" }
                val answer = CheckoutEndpoints.completeOrder(api, request, id, method)
                if (kotlinx.serialization.json.Json.parseToJsonElement(answer.body).jsonObject["status"]?.jsonObject.text("code") == "200") {
                    api.data["masterPassPayments"] = JsonObject(api.objectAt("masterPassPayments") + (paid to JsonObject(payment + ("status" to JsonPrimitive("Completed")))))
                }
                answer
            }
        }
        registerCardRemoval(api)
    }

    /**
     * A card removed from the MasterPass account of the customer whom the token was handed to (the
     * saved cards screen's delete): the card of that unique number (the body's checkId) leaves the
     * account's cards; an unknown token or card is refused.
     */
    private fun registerCardRemoval(api: ApiServer) {
        api.post("/masterpass/account/removeCard") { request ->
            val token = request.headers["authorization"]
            val cards = accountCards(api, token) ?: return@post mpError(401, "The MasterPass token is not valid.")
            val unique = request.json().jsonObject.text("checkId")
            if (cards.none { it.text("uniqueCardNumber") == unique }) return@post mpError(404, "No such card in the MasterPass account.")
            val id = api.objectAt("masterPassTokens").text(token!!)
            val phone = C2Endpoints.customers(api).first { it.text("customerId") == id }.text("masterpassPhoneNumber")
            api.data["masterPassAccounts"] = JsonObject(api.objectAt("masterPassAccounts") + (phone to JsonArray(cards.filter { it.text("uniqueCardNumber") != unique })))
            json(buildJsonObject {
                put("responseCode", "0000")
                put("description", "The card is removed.")
                put("token", token)
            })
        }
    }
}
