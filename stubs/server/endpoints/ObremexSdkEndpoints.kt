// Part of the backend stand-in (ApiServer): the card SDK's provider (its hosts are sent here by
// LocalApiInterceptor). An intention that the shop created (PaymentEndpoints' obremex-create) is
// retrieved by its public key and client secret: its amount and currency, the provider's methods
// of that currency (data/obremex.json) and a payment key per method. A card payment with a method's
// key charges the intention: a number that fails the Luhn check or that data/payment.json marks as
// refused is refused, one that it marks pending stays unfinished, any other is paid once, as its
// transaction (with the fields that the shop's completion takes over).
package server.endpoints

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import server.ApiServer
import server.Endpoints
import server.Reply
import server.json
import server.objectAt

object ObremexSdkEndpoints : Endpoints {

    private fun refused(status: Int, message: String) = json(buildJsonObject { put("detail", message) }, status)

    private fun text(element: Any?) = (element as? JsonPrimitive)?.contentOrNull

    /** The payment key of [method] for the intention of [secret]. */
    private fun paymentKey(method: String, secret: String) = "pk_${method}_$secret"

    private fun hmac(key: String, text: String): String =
        javax.crypto.Mac.getInstance("HmacSHA512").apply { init(javax.crypto.spec.SecretKeySpec(key.toByteArray(), "HmacSHA512")) }
            .doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun luhn(number: String) = number.length in 12..19 && number.all { it.isDigit() } &&
        number.reversed().mapIndexed { i, c -> (c - '0').let { if (i % 2 == 1) (it * 2).let { d -> if (d > 9) d - 9 else d } else it } }.sum() % 10 == 0

    override fun register(api: ApiServer) {
        api.get("/v1/intention/element/{key}/{secret}/") { request ->
            val providers = api.objectAt("paymentProviders")
            val secret = request.params.getValue("secret")
            val intention = api.objectAt("obremexIntentions")[secret]?.jsonObject
            if (request.params["key"] != text(providers["obremexPublicKey"]) || intention == null) {
                return@get refused(404, "No intention for this key and secret.")
            }
            val currency = text(intention["currency"])
            val methods = (api.data["obremexPaymentMethods"] as? JsonArray).orEmpty().map { it.jsonObject }
                .filter { text(it["currency"]) == currency }
            json(buildJsonObject {
                put("client_secret", secret)
                put("intention_detail", buildJsonObject {
                    put("amount", intention["amountCents"]!!)
                    put("currency", currency)
                    put("items", JsonArray(emptyList()))
                })
                put("payment_methods", JsonArray(methods))
                put("payment_keys", JsonObject(methods.associate { text(it["name"])!! to JsonPrimitive(paymentKey(text(it["name"])!!, secret)) }))
                put("status", "intended")
            })
        }
        api.post("/api/acceptance/payments/pay") { request ->
            val body = request.json().jsonObject
            val token = text(body["payment_token"]).orEmpty()
            val source = body["source"] as? JsonObject ?: JsonObject(emptyMap())
            val (secret, intention) = api.objectAt("obremexIntentions").entries
                .firstOrNull { (secret, _) -> token == paymentKey("card", secret) }
                ?: return@post refused(401, "Invalid payment token.")
            val intent = intention.jsonObject
            if (intent["paid"] != null) return@post refused(400, "This intention is already paid.")
            val number = text(source["identifier"]).orEmpty()
            val cards = api.objectAt("paymentProviders")["refusedCards"]?.jsonArray.orEmpty().mapNotNull { text(it) }
            // A card that the data marks pending leaves its payment unfinished: neither paid nor refused.
            val pending = number in api.objectAt("paymentProviders")["pendingCards"]?.jsonArray.orEmpty().mapNotNull { text(it) }
            val paid = luhn(number) && number !in cards && !pending
            val transaction = "${9000 + api.objectAt("obremexTransactions").size + 1}"
            api.data["obremexTransactions"] = JsonObject(api.objectAt("obremexTransactions") + (transaction to JsonPrimitive(secret)))
            if (paid) {
                api.data["obremexIntentions"] = JsonObject(api.objectAt("obremexIntentions") + (secret to JsonObject(intent + ("paid" to JsonPrimitive(transaction)))))
            }
            json(buildJsonObject {
                put("id", transaction.toInt())
                put("order", intent["order"]!!)
                put("amount_cents", intent["amountCents"]!!)
                put("currency", intent["currency"]!!)
                put("success", paid.toString())
                put("pending", pending.toString())
                put("is_3d_secure", "false")
                put("source_data.pan", number.takeLast(4))
                put("txn_response_code", if (paid) "APPROVED" else if (pending) "PENDING" else "DECLINED")
                put("acq_response_code", if (paid) "00" else "05")
                put("data.message", if (paid) "Approved" else if (pending) "The bank has not answered yet." else "Your card was declined.")
                // The transaction's other fields, as the shop's completion takes them over.
                listOf("is_void", "is_refund", "bill_balanced", "is_settled", "is_bill").forEach { put(it, "false") }
                listOf("captured_amount", "merchant_commission", "refunded_amount_cents").forEach { put(it, 0) }
                put("discount_details", "[]")
                put("profile_id", 7)
                put("updated_at", java.time.LocalDateTime.now().withNano(0).toString())
                put("hmac", hmac(text(api.objectAt("paymentProviders")["obremexSecretKey"]).orEmpty(), "$transaction${intent["amountCents"]}$paid"))
            })
        }
    }
}
