// Part of the backend stand-in (ApiServer): the card SDK's provider (its hosts are sent here by
// LocalApiInterceptor). An intention that the shop created (PaymentEndpoints' obremex-create) is
// retrieved by its public key and client secret: its amount and currency, the provider's methods
// of that currency (data/obremex.json) and a payment key per method. A card payment with a method's
// key charges the intention: a number that fails the Luhn check or that data/payment.json marks as
// refused is refused, one that it marks pending stays unfinished, any other is paid once, as its
// transaction (with the fields that the shop's completion takes over). valU's customers (data's
// valuCustomers, each with the code valU sends them) get its plans for the intention's amount
// (valuTenures); a valU payment waits for that code, which pays it. Souhoola's customers (data's
// souhoolaCustomers: PIN and the code Souhoola sends them) get its plans (souhoolaTenures) for the
// intention's amount; the tenure chosen, the code is sent, and a payment with that code pays it.
// A mobile wallet's payment (the wallet's or Sympl's key) from a number that has a wallet (data's
// walletNumbers) waits for the customer's confirmation on the wallet's page, which pays it; any
// other number is refused. Oblevia's customers (data's obleviaCustomers, each with the code Oblevia
// sends them) get its plans and offers (obleviaPlans, obleviaOffers); a loan on one of them waits
// for that code, which pays it. Bank installments list the banks that offer them (installmentBanks)
// with each plan's monthly installment for the intention's amount. A card that data/payment.json marks enrolled in 3-D Secure
// (threeDSecureCards) is sent to its bank's page, where the bank's code (threeDSecureCode) pays it. An OmanNet card (601, 621)
// waits for the code that OmanNet sends (omanNetCode), which its code check (omannet_callback/otp_verify) takes. A paid Souhoola,
// wallet, 3-D Secure or OmanNet payment ends on the provider's processed page, whose query carries the transaction.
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

    /** Souhoola's payment of the intention whose Souhoola key is [token]: its client secret, the intention, and what the customer chose so far (souhoolaPayments). */
    private fun souhoolaOf(api: ApiServer, token: String): Triple<String, JsonObject, JsonObject>? {
        val (secret, intention) = intentionOf(api, "souhoolav3", token) ?: return null
        return Triple(secret, intention.jsonObject, api.objectAt("souhoolaPayments")[secret]?.jsonObject ?: JsonObject(emptyMap()))
    }

    private fun keepSouhoola(api: ApiServer, secret: String, payment: JsonObject) {
        api.data["souhoolaPayments"] = JsonObject(api.objectAt("souhoolaPayments") + (secret to payment))
    }

    /** Souhoola's plans for the intention's amount less the down payment: each tenure's monthly installment with its admin fee. */
    private fun souhoolaPlans(api: ApiServer, intent: JsonObject, downPayment: Int): JsonObject {
        val financed = text(intent["amountCents"])!!.toDouble() / 100 - downPayment
        return buildJsonObject {
            put("enable_down_payment", true)
            put("financed_amount", financed)
            put("installments_plans", JsonArray((api.data["souhoolaTenures"] as? JsonArray).orEmpty().map { it.jsonObject }.map { plan ->
                val tenure = text(plan["tenure"])!!.toInt()
                val fees = text(plan["adminFees"])!!.toDouble()
                buildJsonObject {
                    put("adminFees", fees)
                    put("hasOffer", false)
                    put("installment", Math.round(financed / tenure + fees))
                    put("isSelected", false)
                    put("offerCode", "")
                    put("offerDescription", "")
                    put("tenure", tenure)
                }
            }))
            put("success", true)
        }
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

    /** The provider's processed page for [record]: the transaction's fields in its query, as the payment's redirection ends there. */
    private fun processed(api: ApiServer, record: JsonObject) = "${api.url}obremex/processed?" +
        record.entries.joinToString("&") { (key, value) -> key + "=" + java.net.URLEncoder.encode(text(value).orEmpty(), "UTF-8") }

    /** Oblevia's plans (data's obleviaPlans), or those of the offer [offerId] where it has its own. */
    private fun obleviaPlans(api: ApiServer, offerId: String?): List<kotlinx.serialization.json.JsonElement> =
        (api.data["obleviaOffers"] as? JsonArray).orEmpty().firstOrNull { text(it.jsonObject["id"]) == offerId }?.jsonObject?.get("plans")?.jsonArray
            ?: (api.data["obleviaPlans"] as? JsonArray).orEmpty()

    /** Oblevia's answer of a transaction: its response code a number and its discounts a list, as Oblevia's answer type reads them. */
    private fun oblevia(record: JsonObject) = JsonObject(record + mapOf(
        "txn_response_code" to JsonPrimitive(if (text(record["success"]) == "true") 200 else if (text(record["pending"]) == "true") 202 else 400),
        "discount_details" to JsonArray(emptyList())))

    /** A provider page's confirmation of [transaction]: it pays the intention (once) and goes on to the processed page, as a browser follows a redirect. */
    private fun payAndGoOn(api: ApiServer, transaction: String, number: String): Reply {
        val secret = text(api.objectAt("obremexTransactions")[transaction])!!
        val intent = api.objectAt("obremexIntentions").getValue(secret).jsonObject
        val paid = intent["paid"] == null
        if (paid) api.data["obremexIntentions"] = JsonObject(api.objectAt("obremexIntentions") + (secret to JsonObject(intent + ("paid" to JsonPrimitive(transaction)))))
        val next = processed(api, answer(api, transaction, intent, paid, false, number.takeLast(4), if (paid) "Approved" else "This intention is already paid."))
        return Reply(200, "<html><head><meta http-equiv=\"refresh\" content=\"0; url=$next\"/></head><body><a href=\"$next\">Paid</a></body></html>", "text/html; charset=utf-8")
    }

    private fun page(body: String) = Reply(200, "<html><body>$body</body></html>", "text/html; charset=utf-8")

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
            if (text(source["subtype"]) == "WALLET") {
                val (secret, intention) = intentionOf(api, "wallet", token) ?: intentionOf(api, "sympl", token) ?: return@post refused(401, "Invalid payment token.")
                val intent = intention.jsonObject
                val number = text(source["identifier"]).orEmpty()
                val known = intent["paid"] == null && (api.data["walletNumbers"] as? JsonArray).orEmpty().any { text(it) == number }
                val transaction = "${9000 + api.objectAt("obremexTransactions").size + 1}"
                api.data["obremexTransactions"] = JsonObject(api.objectAt("obremexTransactions") + (transaction to JsonPrimitive(secret)))
                // A number with a wallet waits for the customer's confirmation on the wallet's page.
                if (known) api.data["walletPayments"] = JsonObject(api.objectAt("walletPayments") + (transaction to JsonPrimitive(number)))
                // The wallet's answer nests its order, source and data, as the SDK's wallet answer reads them.
                val flat = answer(api, transaction, intent, false, known, number.takeLast(4), if (known) "Confirm the payment on your wallet's page." else "This number has no mobile wallet.")
                return@post json(JsonObject(flat - "order" - "discount_details" + (if (known) mapOf("redirect_url" to JsonPrimitive("${api.url}wallet-pay/$transaction")) else emptyMap()) + mapOf(
                    "order" to buildJsonObject { put("id", text(intent["order"])!!.toInt()) },
                    "discount_details" to JsonArray(emptyList()),
                    "source_data" to buildJsonObject { put("pan", number.takeLast(4)); put("type", "wallet"); put("sub_type", "WALLET") },
                    "data" to buildJsonObject { put("message", text(flat["data.message"])) })))
            }
            if (text(source["subtype"]) == "OBLEVIA_ONLINE") {
                // Oblevia's loan for a customer (data's obleviaCustomers) on one of its plans waits for the code Oblevia sends them.
                val (secret, intention) = intentionOf(api, "oblevia", token) ?: return@post refused(401, "Invalid payment token.")
                val mobile = text(source["identifier"]).orEmpty()
                if (text(api.objectAt("obleviaCustomers")[mobile]) == null) return@post refused(400, "This number has no Oblevia account.")
                if ((obleviaPlans(api, null) + (api.data["obleviaOffers"] as? JsonArray).orEmpty().flatMap { it.jsonObject["plans"]?.jsonArray.orEmpty() })
                        .none { text(it.jsonObject["id"]) == text(source["selected_plan"]) }) return@post refused(400, "Choose a plan first.")
                val transaction = "${9000 + api.objectAt("obremexTransactions").size + 1}"
                api.data["obremexTransactions"] = JsonObject(api.objectAt("obremexTransactions") + (transaction to JsonPrimitive(secret)))
                api.data["obleviaLoans"] = JsonObject(api.objectAt("obleviaLoans") + (transaction to JsonPrimitive(mobile)))
                return@post json(JsonObject(oblevia(answer(api, transaction, intention.jsonObject, false, true, mobile.takeLast(4), "Enter the code that Oblevia sent.")) +
                    ("reference" to JsonPrimitive(transaction))))
            }
            if (text(source["subtype"]) == "SOUHOOLAV3_ONLINE") {
                // Souhoola's code (the source's identifier) for a payment whose code was sent: the right one pays the intention.
                val (secret, intent, payment) = souhoolaOf(api, token) ?: return@post refused(401, "Invalid payment token.")
                val mobile = text(payment["mobile"]).orEmpty()
                if (payment["codeSent"] == null) return@post refused(400, "No code was sent for this payment.")
                val paid = intent["paid"] == null && text(source["identifier"]) == text(api.objectAt("souhoolaCustomers")[mobile]?.jsonObject?.get("code"))
                val transaction = "${9000 + api.objectAt("obremexTransactions").size + 1}"
                api.data["obremexTransactions"] = JsonObject(api.objectAt("obremexTransactions") + (transaction to JsonPrimitive(secret)))
                if (paid) api.data["obremexIntentions"] = JsonObject(api.objectAt("obremexIntentions") + (secret to JsonObject(intent + ("paid" to JsonPrimitive(transaction)))))
                val message = if (paid) "Approved" else "The code is wrong."
                val record = answer(api, transaction, intent, paid, false, mobile.takeLast(4), message)
                // Paid, its redirection goes to the provider's processed page with the transaction.
                return@post json(JsonObject(record + ("message" to JsonPrimitive(message)) +
                    ("data" to buildJsonObject { put("redirection_url", processed(api, record)) })))
            }
            // A card paid with the card's key or with Premium's (its instalments are a card's).
            val (secret, intention) = intentionOf(api, "card", token) ?: intentionOf(api, "premium6", token)
                ?: return@post refused(401, "Invalid payment token.")
            val intent = intention.jsonObject
            if (intent["paid"] != null) return@post refused(400, "This intention is already paid.")
            val number = text(source["identifier"]).orEmpty()
            val cards = api.objectAt("paymentProviders")["refusedCards"]?.jsonArray.orEmpty().mapNotNull { text(it) }
            // A card that the data marks pending leaves its payment unfinished: neither paid nor refused.
            val pending = number in api.objectAt("paymentProviders")["pendingCards"]?.jsonArray.orEmpty().mapNotNull { text(it) }
            // A card that the data marks enrolled in 3-D Secure is paid on its bank's page (below), with the bank's code.
            val enrolled = luhn(number) && number in api.objectAt("paymentProviders")["threeDSecureCards"]?.jsonArray.orEmpty().mapNotNull { text(it) }
            val paid = luhn(number) && number !in cards && !pending && !enrolled
            val transaction = "${9000 + api.objectAt("obremexTransactions").size + 1}"
            api.data["obremexTransactions"] = JsonObject(api.objectAt("obremexTransactions") + (transaction to JsonPrimitive(secret)))
            // An OmanNet card (601 or 621) is paid with the code that OmanNet sends (omanNetCode): its payment waits for it.
            if (luhn(number) && number !in cards && (number.startsWith("601") || number.startsWith("621"))) {
                api.data["omanNetPayments"] = JsonObject(api.objectAt("omanNetPayments") + (transaction to JsonPrimitive(number)))
                return@post json(buildJsonObject {
                    put("transaction_id", transaction.toInt())
                    put("payment_id", transaction)
                    put("otp_generation", true)
                    put("success", false)
                    put("pending", true)
                    put("message", "Enter the code sent for the card ending ${number.takeLast(4)}.")
                })
            }
            if (enrolled) {
                api.data["threeDSecurePayments"] = JsonObject(api.objectAt("threeDSecurePayments") + (transaction to JsonPrimitive(number)))
                return@post json(JsonObject(answer(api, transaction, intent, false, false, number.takeLast(4), "Confirm the payment on your bank's page.") +
                    mapOf("is_3d_secure" to JsonPrimitive("true"), "redirect_url" to JsonPrimitive("${api.url}obremex/3d-secure/$transaction"))))
            }
            if (paid) {
                api.data["obremexIntentions"] = JsonObject(api.objectAt("obremexIntentions") + (secret to JsonObject(intent + ("paid" to JsonPrimitive(transaction)))))
            }
            json(answer(api, transaction, intent, paid, pending, number.takeLast(4),
                if (paid) "Approved" else if (pending) "The bank has not answered yet." else "Your card was declined."))
        }
        // The wallet's page: the customer confirms the payment of the transaction, which pays its intention;
        // the page goes on to the provider's processed page (as a browser follows a redirect).
        api.get("/wallet-pay/{transaction}") { request ->
            val number = text(api.objectAt("walletPayments")[request.params["transaction"]]) ?: return@get Reply(404, "No such payment", "text/plain")
            page("<form method=\"post\" action=\"${api.url}wallet-pay/${request.params["transaction"]}\">Pay from the wallet ending ${number.takeLast(4)}<button>Confirm</button></form>")
        }
        api.post("/wallet-pay/{transaction}") { request ->
            val transaction = request.params["transaction"].orEmpty()
            val number = text(api.objectAt("walletPayments")[transaction]) ?: return@post Reply(404, "No such payment", "text/plain")
            payAndGoOn(api, transaction, number)
        }
        // The bank's 3-D Secure page of a card payment: the code that the bank sent (data/payment.json's threeDSecureCode)
        // pays its intention and goes on to the provider's processed page; a wrong one is refused on the page.
        api.get("/obremex/3d-secure/{transaction}") { request ->
            val number = text(api.objectAt("threeDSecurePayments")[request.params["transaction"]]) ?: return@get Reply(404, "No such payment", "text/plain")
            page("<form method=\"post\" action=\"${api.url}obremex/3d-secure/${request.params["transaction"]}\">Enter the code sent for the card ending ${number.takeLast(4)}<input name=\"code\"/><button>Confirm</button></form>")
        }
        api.post("/obremex/3d-secure/{transaction}") { request ->
            val transaction = request.params["transaction"].orEmpty()
            val number = text(api.objectAt("threeDSecurePayments")[transaction]) ?: return@post Reply(404, "No such payment", "text/plain")
            val code = java.net.URLDecoder.decode(request.body.substringAfter("code=", "").substringBefore('&'), "UTF-8")
            if (code != text(api.objectAt("paymentProviders")["threeDSecureCode"])) {
                return@post page("The code is wrong.<form method=\"post\" action=\"${api.url}obremex/3d-secure/$transaction\"><input name=\"code\"/><button>Confirm</button></form>")
            }
            api.data["threeDSecurePayments"] = JsonObject(api.objectAt("threeDSecurePayments") - transaction)
            payAndGoOn(api, transaction, number)
        }
        api.get("/obremex/processed") { page("Your payment is processed.") }
        // Oblevia: its plans (or an offer's) with its offers; the loan submitted with the code that Oblevia sent pays the intention.
        api.post("/api/acceptance/oblevia_online/installments") { request ->
            intentionOf(api, "oblevia", text(request.json().jsonObject["payment_token"]).orEmpty()) ?: return@post refused(401, "Invalid payment token.")
            json(buildJsonObject {
                put("installment_data", JsonArray(obleviaPlans(api, null)))
                put("offers", JsonArray((api.data["obleviaOffers"] as? JsonArray).orEmpty().map { JsonObject(it.jsonObject - "plans") }))
                put("brand_id", "shop")
            })
        }
        api.post("/api/acceptance/oblevia_online/offer_installments") { request ->
            val body = request.json().jsonObject
            intentionOf(api, "oblevia", text(body["payment_token"]).orEmpty()) ?: return@post refused(401, "Invalid payment token.")
            json(buildJsonObject { put("installment_data", JsonArray(obleviaPlans(api, text(body["offer_id"])))) })
        }
        api.post("/api/acceptance/oblevia_online/submit_loan") { request ->
            val body = request.json().jsonObject
            val (secret, intention) = intentionOf(api, "oblevia", text(body["payment_token"]).orEmpty()) ?: return@post refused(401, "Invalid payment token.")
            val transaction = text(body["reference"]).orEmpty()
            val mobile = text(api.objectAt("obleviaLoans")[transaction])
            val intent = intention.jsonObject
            val paid = mobile != null && text(api.objectAt("obremexTransactions")[transaction]) == secret && intent["paid"] == null &&
                text(body["otp"]) == text(api.objectAt("obleviaCustomers")[mobile])
            if (paid) api.data["obremexIntentions"] = JsonObject(api.objectAt("obremexIntentions") + (secret to JsonObject(intent + ("paid" to JsonPrimitive(transaction)))))
            val message = if (paid) "Approved" else "The code is wrong."
            json(JsonObject(oblevia(answer(api, transaction, intent, paid, false, mobile.orEmpty().takeLast(4), message)) + ("message" to JsonPrimitive(message))))
        }
        api.get("/api/acceptance/standalone") { request ->
            // Bank installments: the banks that offer them (data's installmentBanks), each plan's monthly installment for the intention's amount at its rate.
            intentionOf(api, "card-installment", request.params["payment_token"].orEmpty())?.let { (_, intention) ->
                val amount = text(intention.jsonObject["amountCents"])!!.toDouble() / 100
                return@get json(buildJsonObject {
                    put("bank_installments", JsonArray((api.data["installmentBanks"] as? JsonArray).orEmpty().map { bank ->
                        JsonObject(bank.jsonObject + ("plans" to JsonArray(bank.jsonObject["plans"]!!.jsonArray.map { plan ->
                            val rate = text(plan.jsonObject["rate"])!!.toDouble()
                            JsonObject(plan.jsonObject + ("emi" to JsonPrimitive(Math.round(amount * (1 + rate / 100) / text(plan.jsonObject["tenure"])!!.toInt() * 100) / 100.0)))
                        })))
                    }))
                    put("has_discount", false)
                    put("discounts", JsonArray(emptyList()))
                    put("type", "card-installment")
                })
            }
            intentionOf(api, "valu", request.params["payment_token"].orEmpty()) ?: return@get refused(401, "Invalid payment token.")
            json(buildJsonObject { put("type", "valu"); put("valu_config", api.data["valuConfig"] ?: JsonObject(emptyMap())) })
        }
        api.post("/api/acceptance/valu_checkout/valu_tenure_inquiry") { request ->
            val body = request.json().jsonObject
            val (_, intention) = intentionOf(api, "valu", text(body["payment_token"]).orEmpty()) ?: return@post refused(401, "Invalid payment token.")
            if (valuCode(api, text(body["mobile_number"]).orEmpty()) == null) return@post refused(400, "This number has no valU account.")
            json(buildJsonObject { put("tenure_list", valuTenures(api, intention.jsonObject, text(body["down_payment"])?.toDoubleOrNull() ?: 0.0)) })
        }
        // Souhoola: the customer's plans for their number and PIN, the down payment's, the tenure chosen, the code sent.
        api.post("/api/acceptance/souhoolav3-online/installment-plans") { request ->
            val body = request.json().jsonObject
            val (secret, intent, _) = souhoolaOf(api, text(body["payment_token"]).orEmpty()) ?: return@post refused(401, "Invalid payment token.")
            val mobile = text(body["phone_number"]).orEmpty()
            val customer = api.objectAt("souhoolaCustomers")[mobile]?.jsonObject
            if (customer == null || text(customer["pin"]) != text(body["pin_code"])) return@post refused(400, "The mobile number or PIN is wrong.")
            keepSouhoola(api, secret, buildJsonObject { put("mobile", mobile); put("downPayment", 0) })
            json(souhoolaPlans(api, intent, 0))
        }
        api.post("/api/acceptance/souhoolav3-online/update-down-payment") { request ->
            val body = request.json().jsonObject
            val (secret, intent, payment) = souhoolaOf(api, text(body["payment_token"]).orEmpty()) ?: return@post refused(401, "Invalid payment token.")
            if (payment["mobile"] == null) return@post refused(400, "No customer for this payment.")
            val downPayment = text(body["down_payment"])?.toIntOrNull() ?: 0
            keepSouhoola(api, secret, JsonObject(payment + ("downPayment" to JsonPrimitive(downPayment))))
            json(souhoolaPlans(api, intent, downPayment))
        }
        api.post("/api/acceptance/souhoolav3-online/select-tenure") { request ->
            val body = request.json().jsonObject
            val (secret, _, payment) = souhoolaOf(api, text(body["payment_token"]).orEmpty()) ?: return@post refused(401, "Invalid payment token.")
            val tenure = text(body["tenure"])
            if (payment["mobile"] == null || (api.data["souhoolaTenures"] as? JsonArray).orEmpty().none { text(it.jsonObject["tenure"]) == tenure }) {
                return@post refused(400, "This plan is not offered.")
            }
            keepSouhoola(api, secret, JsonObject(payment + ("tenure" to JsonPrimitive(tenure!!.toInt()))))
            json(buildJsonObject { put("message", "$tenure months chosen.") })
        }
        api.post("/api/acceptance/souhoolav3-online/send-otp") { request ->
            val body = request.json().jsonObject
            val (secret, _, payment) = souhoolaOf(api, text(body["payment_token"]).orEmpty()) ?: return@post refused(401, "Invalid payment token.")
            if (payment["tenure"] == null) return@post refused(400, "Choose a plan first.")
            keepSouhoola(api, secret, JsonObject(payment + ("codeSent" to JsonPrimitive(true))))
            json(buildJsonObject { put("message", "The code was sent to the number ending ${text(payment["mobile"]).orEmpty().takeLast(4)}.") })
        }
        // OmanNet's code for a card payment waiting for it: the right one pays the intention; either way the answer's
        // redirection goes to the provider's processed page with the transaction.
        api.post("/api/acceptance/omannet_callback/otp_verify") { request ->
            val body = request.json().jsonObject
            val (secret, intention) = intentionOf(api, "card", text(body["payment_token"]).orEmpty()) ?: return@post refused(401, "Invalid payment token.")
            val transaction = text(body["payment_id"]).orEmpty()
            val number = text(api.objectAt("omanNetPayments")[transaction])
            val intent = intention.jsonObject
            val paid = number != null && text(api.objectAt("obremexTransactions")[transaction]) == secret && intent["paid"] == null &&
                text(body["otp"]) == text(api.objectAt("paymentProviders")["omanNetCode"])
            if (paid) {
                api.data["obremexIntentions"] = JsonObject(api.objectAt("obremexIntentions") + (secret to JsonObject(intent + ("paid" to JsonPrimitive(transaction)))))
                api.data["omanNetPayments"] = JsonObject(api.objectAt("omanNetPayments") - transaction)
            }
            val record = answer(api, transaction, intent, paid, false, number.orEmpty().takeLast(4), if (paid) "Approved" else "The code is wrong.")
            json(JsonObject(record + ("redirection_url" to JsonPrimitive(processed(api, record)))))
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
