// Part of the backend stand-in (ApiServer): the shop's MasterPass calls and, under /masterpass/, the
// MasterPass service itself as the SDK's stand-in network layer (stubs/core/MasterPassServices.kt)
// reaches it. The shop hands the signed-in customer a MasterPass token (kept under
// "masterPassTokens"); the account access with that token answers the cards of the account of the
// customer's MasterPass phone number (data/payment.json's masterPassAccounts); a payment with one
// of those cards, by its unique number, is kept under "masterPassPayments" with its payment token;
// the shop's MasterPass completion with that token places the order of the basket
// (CheckoutEndpoints' completeOrder) once. Card images come from data/payment.json's bankCardImages.
// A card added with the token (its number decrypted as MasterPass's side of the SDK's key pair does)
// waits under "masterPassRegistrations" by its process token; completing that registration sends a
// code to the account's phone (kept under "masterPassCodes", where a test reads it) and asks for it;
// the right code verified joins the card to the account's cards, a wrong one is refused.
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
import crypto.simpleDecryptRSA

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

    /** MasterPass's answer to an account call: its response code, description and token. */
    private fun accountAnswer(code: String, description: String, token: String) = json(buildJsonObject {
        put("responseCode", code)
        put("description", description)
        put("token", token)
        put("retrievalReferenceNumber", token.substringAfter('-'))
    })

    override fun register(api: ApiServer) {
        api.post("/masterpass/account/addCard") { request ->
            val token = request.headers["authorization"]
            val id = api.objectAt("masterPassTokens").text(token ?: "").ifEmpty { return@post mpError(401, "The MasterPass token is not valid.") }
            val body = request.json().jsonObject
            val number = body.text("cardNumber").simpleDecryptRSA()
            if (body.text("cardAlias").isBlank()) return@post mpError(400, "Enter a name for the card.")
            val registrations = api.objectAt("masterPassRegistrations")
            val processToken = "MPR-${7001 + registrations.size}"
            api.data["masterPassRegistrations"] = JsonObject(registrations + (processToken to buildJsonObject {
                put("customerId", id)
                put("phone", C2Endpoints.customers(api).firstOrNull { it.text("customerId") == id }.text("masterpassPhoneNumber"))
                put("card", buildJsonObject {
                    put("cardAlias", body.text("cardAlias"))
                    put("cardState", "ACTIVE")
                    put("maskedCardNumber", "${number.take(4)} ${number.substring(4, 6)}** **** ${number.takeLast(4)}")
                    put("cardType", if (number.startsWith("4")) "VISA" else "MASTERCARD")
                    put("productName", "")
                    put("cardBin", number.take(8))
                    put("cardValidationType", "00")
                    put("defaultCard", false)
                    put("expireSoon", false)
                    put("expired", false)
                    put("masterpassMember", true)
                })
            }))
            accountAnswer("0000", "The card waits for its registration to be completed.", processToken)
        }
        api.post("/masterpass/account/completeRegistration") { request ->
            val processToken = request.headers["authorization"].orEmpty()
            val registration = api.objectAt("masterPassRegistrations")[processToken] as? JsonObject
                ?: return@post mpError(404, "No card waits for this registration.")
            val code = (100000..999999).random().toString()
            api.data["masterPassCodes"] = JsonObject(api.objectAt("masterPassCodes") + (processToken to JsonPrimitive(code)))
            accountAnswer("5001", "Enter the code that MasterPass sent to the phone ending ${registration.text("phone").takeLast(4)}.", processToken)
        }
        api.post("/masterpass/validate/verify") { request ->
            val body = request.json().jsonObject
            val processToken = body.text("cToken")
            val registration = api.objectAt("masterPassRegistrations")[processToken] as? JsonObject
                ?: return@post mpError(404, "No card waits for this code.")
            if (api.objectAt("masterPassCodes").text(processToken) != body.text("securityCode")) return@post mpError(400, "The code is wrong.")
            val accounts = api.objectAt("masterPassAccounts")
            val phone = registration.text("phone")
            val cards = (accounts[phone] as? JsonArray).orEmpty()
            val unique = "MPC-${81001 + accounts.values.sumOf { (it as JsonArray).size }}"
            val card = JsonObject(registration["card"]!!.jsonObject + ("uniqueCardNumber" to JsonPrimitive(unique)))
            api.data["masterPassAccounts"] = JsonObject(accounts + (phone to JsonArray(cards + card)))
            api.data["masterPassRegistrations"] = JsonObject(api.objectAt("masterPassRegistrations") - processToken)
            api.data["masterPassCodes"] = JsonObject(api.objectAt("masterPassCodes") - processToken)
            json(buildJsonObject {
                put("verified", true)
                put("cardUniqueNumber", unique)
                put("token", processToken)
                put("responseCode", "0000")
                put("maskedNumber", card.text("maskedCardNumber"))
                put("description", "The card is saved.")
            })
        }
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
    }
}
