// Part of the backend stand-in (ApiServer): the card SDK's provider (its hosts are sent here by
// LocalApiInterceptor). An intention that the shop created (PaymentEndpoints' obremex-create) is
// retrieved by its public key and client secret: its amount and currency, the provider's methods
// of that currency (data/obremex.json) and a payment key per method. A card payment with a method's
// key charges the intention: a number that fails the Luhn check or that data/payment.json marks as
// refused is refused, one that it marks pending stays unfinished, any other is paid once, as its
// transaction (with the fields that the shop's completion takes over). valU's customers (data's
// valuCustomers, each with the code valU sends them) get its plans for the intention's amount
// (valuTenures); a valU payment waits for that code, which pays it.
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

    /** The intention (its client secret and itself) whose payment key for [method] is [token]. */
    private fun intentionOf(api: ApiServer, method: String, token: String) =
        api.objectAt("obremexIntentions").entries.firstOrNull { (secret, _) -> token == paymentKey(method, secret) }

    /** valU's customer of [mobile] (data/obremex.json's valuCustomers): the code valU sends them. */
    private fun valuCode(api: ApiServer, mobile: String) = text(api.objectAt("valuCustomers")[mobile])

    /** valU's plans for what it finances of the intention: the amount less the down payment, over each of valU's tenures with its monthly admin fee. */
    private fun valuTenures(api: ApiServer, intent: JsonObject, downPayment: Double) = JsonArray(
        (api.data["valuTenures"] as? JsonArray).orEmpty().map { it.jsonObject }.map { tenure ->
            val months = text(tenure["tenorMonth"])!!.toInt()
            val fees = text(tenure["adminFees"])!!.toDouble()
            val financed = text(intent["amountCents"])!!.toDouble() / 100 - downPayment
            buildJsonObject {
                put("tenorMonth", months)
                put("adminFees", fees)
                put("downPayment", downPayment)
                put("emi", Math.round((financed / months + fees) * 100) / 100.0)
            }
        })

    /**
     * A valU payment of the tenure chosen: for valU's customer, it waits for the code that valU
     * sends them (kept under "valuPayments" with its transaction); else it is refused.
     */
    private fun payValu(api: ApiServer, token: String, source: JsonObject): Reply {
        val (secret, intention) = intentionOf(api, "valu", token) ?: return refused(401, "Invalid payment token.")
        val mobile = text(source["identifier"]).orEmpty()
        val known = valuCode(api, mobile) != null && (api.data["valuTenures"] as? JsonArray).orEmpty()
            .any { text(it.jsonObject["tenorMonth"]) == text(source["tenure"]) }
        val transaction = "${9000 + api.objectAt("obremexTransactions").size + 1}"
        api.data["obremexTransactions"] = JsonObject(api.objectAt("obremexTransactions") + (transaction to JsonPrimitive(secret)))
        if (known) api.data["valuPayments"] = JsonObject(api.objectAt("valuPayments") + (transaction to JsonPrimitive(mobile)))
        return json(answer(api, transaction, intention.jsonObject, false, known, mobile.takeLast(4),
            if (known) "Enter the code that valU sent." else "valU refused the payment."))
    }

    /** A transaction of the intention, as the provider answers it: with the fields that the shop's completion takes over. */
    private fun answer(api: ApiServer, id: String, intent: JsonObject, paid: Boolean, pending: Boolean, pan: String, message: String) = buildJsonObject {
        put("id", id.toIntOrNull() ?: 0)
        put("order", intent["order"]!!)
        put("amount_cents", intent["amountCents"]!!)
        put("currency", intent["currency"]!!)
        put("success", paid.toString())
        put("pending", pending.toString())
        put("is_3d_secure", "false")
        put("source_data.pan", pan)
        put("txn_response_code", if (paid) "APPROVED" else if (pending) "PENDING" else "DECLINED")
        put("acq_response_code", if (paid) "00" else "05")
        put("data.message", message)
        listOf("is_void", "is_refund", "bill_balanced", "is_settled", "is_bill").forEach { put(it, "false") }
        listOf("captured_amount", "merchant_commission", "refunded_amount_cents").forEach { put(it, 0) }
        put("discount_details", "[]")
        put("profile_id", 7)
        put("updated_at", java.time.LocalDateTime.now().withNano(0).toString())
        put("hmac", hmac(text(api.objectAt("paymentProviders")["obremexSecretKey"]).orEmpty(), "$id${intent["amountCents"]}$paid"))
    }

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
            ObremexRegionEndpoints.pay(api, token, source)?.let { return@post it }
            if (text(source["subtype"]) == "VALU") return@post payValu(api, token, source)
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
            json(answer(api, transaction, intent, paid, pending, number.takeLast(4),
                if (paid) "Approved" else if (pending) "The bank has not answered yet." else "Your card was declined."))
        }
        api.get("/api/acceptance/standalone") { request ->
            intentionOf(api, "valu", request.params["payment_token"].orEmpty()) ?: return@get refused(401, "Invalid payment token.")
            json(buildJsonObject { put("type", "valu"); put("valu_config", api.data["valuConfig"] ?: JsonObject(emptyMap())) })
        }
        api.post("/api/acceptance/valu_checkout/valu_tenure_inquiry") { request ->
            val body = request.json().jsonObject
            val (_, intention) = intentionOf(api, "valu", text(body["payment_token"]).orEmpty()) ?: return@post refused(401, "Invalid payment token.")
            if (valuCode(api, text(body["mobile_number"]).orEmpty()) == null) return@post refused(400, "This number has no valU account.")
            json(buildJsonObject { put("tenure_list", valuTenures(api, intention.jsonObject, text(body["down_payment"])?.toDoubleOrNull() ?: 0.0)) })
        }
        // valU's code for a payment waiting for it: the right one pays the intention, as its transaction.
        api.post("/api/acceptance/valu_checkout") { request ->
            val body = request.json().jsonObject
            val (secret, intention) = intentionOf(api, "valu", text(body["payment_token"]).orEmpty()) ?: return@post refused(401, "Invalid payment token.")
            val transaction = text(body["reference"]).orEmpty()
            val mobile = text(api.objectAt("valuPayments")[transaction])
            val intent = intention.jsonObject
            val paid = mobile != null && text(api.objectAt("obremexTransactions")[transaction]) == secret &&
                intent["paid"] == null && text(body["otp"]) == valuCode(api, mobile)
            if (paid) {
                api.data["obremexIntentions"] = JsonObject(api.objectAt("obremexIntentions") + (secret to JsonObject(intent + ("paid" to JsonPrimitive(transaction)))))
            }
            json(answer(api, transaction, intent, paid, false, mobile.orEmpty().takeLast(4),
                if (paid) "Approved" else "The code is wrong."))
        }
    }
}
