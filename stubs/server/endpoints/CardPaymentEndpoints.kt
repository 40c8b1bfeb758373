// Part of the backend stand-in (ApiServer): a card paid in checkout's own card form, with its
// bank's 3-D Secure page served here. Creating the payment checks the card (a number that passes
// the Luhn check and is not one that data/payment.json marks refused, an expiry not past, a
// security code of 3 or 4 digits) and keeps it under "cardPayments" with its payment id, for the
// signed-in customer; the answer sends the app to the payment's page. The page asks for the code
// that the bank sent (data/payment.json's threeDSecureCode) and, posted, goes on to its result
// address, marked status=Pending (verified) or status=Failed. Completing a verified payment places
// the order of the basket (CheckoutEndpoints' completeOrder) once. A card's installment options
// (pick-payment-information with its number's BIN) come from its bank's plan in data/installments.json's
// cardInstallments, on the basket's total (a card of no bank there pays at once); the payment keeps
// the option chosen, which must be one of them, and the order carries it.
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

object CardPaymentEndpoints : Endpoints {

    private fun ok(vararg fields: Pair<String, JsonElement>) = json(JsonObject(mapOf("status" to StartEndpoints.ok()) + fields))

    private fun refused(code: Int, message: String) = json(buildJsonObject {
        put("status", buildJsonObject {
            put("code", code)
            put("message", message)
        })
    })

    private fun JsonObject?.text(name: String) = (this?.get(name) as? JsonPrimitive)?.contentOrNull.orEmpty()

    private fun luhn(number: String) = number.reversed().mapIndexed { i, c ->
        val d = c - '0'
        if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum() % 10 == 0

    /** Why the bank refuses [card], or null for a card that it takes. */
    private fun refusal(api: ApiServer, card: JsonObject?): String? {
        val number = card.text("creditCardNumber")
        val refusedCards = (api.objectAt("paymentProviders")["refusedCards"] as? JsonArray).orEmpty().map { (it as? JsonPrimitive)?.contentOrNull }
        val month = card.text("expirationMonth").toIntOrNull() ?: 0
        val year = card.text("expirationYear").toIntOrNull() ?: 0
        val today = java.time.YearMonth.now()
        return when {
            number.length !in 12..19 || !number.all { it.isDigit() } || !luhn(number) -> "Please enter a valid card number."
            month !in 1..12 || java.time.YearMonth.of(year.coerceAtLeast(1), month.coerceIn(1, 12)).isBefore(today) -> "Your card has expired."
            card.text("cvvNumber").let { it.length !in 3..4 || !it.all { c -> c.isDigit() } } -> "Please enter the card's security code."
            number in refusedCards -> "Your bank refused the card."
            else -> null
        }
    }

    /** The installment options of the card whose number begins with [bin], on the basket's total. */
    private fun installments(api: ApiServer, request: Request, bin: String): List<JsonObject> {
        val cart = kotlinx.serialization.json.Json.parseToJsonElement(ProductEndpoints.shoppingCart(api, request).body).jsonObject["shoppingCart"]?.jsonObject
        val total = (cart?.get("grandTotal") as? JsonPrimitive)?.content?.toDoubleOrNull() ?: 0.0
        val bank = (api.data["cardInstallments"] as? JsonArray).orEmpty().map { it.jsonObject }.firstOrNull { bin.startsWith(it.text("bin")) }
        val plan = (bank?.get("installments") as? JsonArray)?.map { it.jsonObject }
            ?: listOf(buildJsonObject { put("count", 1); put("rate", 0) })
        return plan.map { option ->
            val count = (option["count"] as JsonPrimitive).content.toInt()
            val amount = Math.round(total * (1 + (option["rate"] as JsonPrimitive).content.toDouble()) * 100) / 100.0
            val each = BasketSummary.money(api, Math.round(amount / count * 100) / 100.0)
            buildJsonObject {
                put("amount", amount)
                put("amountInstallmentStr", each)
                put("amountStr", BasketSummary.money(api, amount))
                put("numberOfInstallments", count)
                put("name", if (count == 1) "Single payment" else "$count installments")
                put("installmentDescription", "$count x $each")
            }
        }
    }

    private fun page(title: String, body: String) =
        Reply(200, "<html><head><title>$title</title></head><body><h1>$title</h1>$body</body></html>", "text/html; charset=utf-8")

    override fun register(api: ApiServer) {
        api.post("/mobile/checkout/api/v1/ordercreation/pick-payment-information") { request ->
            CheckoutEndpoints.forCustomer(api, request) {
                val bin = request.json().jsonObject.text("binNumber").take(6)
                val bank = (api.data["cardInstallments"] as? JsonArray).orEmpty().map { it.jsonObject }.firstOrNull { bin.startsWith(it.text("bin")) }
                ok("bankAlias" to JsonPrimitive(bank.text("bankAlias")), "creditCartPaymentOptions" to JsonArray(installments(api, request, bin)))
            }
        }
        api.post("/mobile/checkout/api/v2/ordercreationpayment/mobileexpress-threed-create") { request ->
            CheckoutEndpoints.forCustomer(api, request) { id ->
                val body = request.json().jsonObject
                val card = body["creditCardPaymentInfo"] as? JsonObject
                refusal(api, card)?.let { return@forCustomer refused(2050, it) }
                val count = card.text("numberOfInstallments").toIntOrNull() ?: 1
                if (installments(api, request, card.text("creditCardNumber")).none { it.text("numberOfInstallments") == count.toString() }) {
                    return@forCustomer refused(2051, "The card offers no $count installments.")
                }
                val payments = api.objectAt("cardPayments")
                val oid = "3D-${7001 + payments.size}"
                api.data["cardPayments"] = JsonObject(payments + (oid to buildJsonObject {
                    put("customerId", id)
                    put("last4", card.text("creditCardNumber").takeLast(4))
                    put("status", "Created")
                    put("numberOfInstallments", count)
                }))
                ok("isApproved" to JsonPrimitive(false), "oid" to JsonPrimitive(oid), "redirectUrl" to JsonPrimitive("${api.url}3d-secure/$oid"))
            }
        }
        // The bank's page: the code's form, posted back to the same address.
        api.get("/3d-secure/{oid}") { request ->
            val payment = api.objectAt("cardPayments")[request.params["oid"]] as? JsonObject
                ?: return@get Reply(404, "<html><body>No such payment</body></html>", "text/html; charset=utf-8")
            page(
                "3-D Secure",
                "<p>Enter the code sent for the card ending ${payment.text("last4")}.</p>" +
                    "<form method=\"post\" action=\"${api.url}3d-secure/${request.params["oid"]}\"><input name=\"code\"/><button>Confirm</button></form>",
            )
        }
        // The posted code: the page goes on to its result address (as a browser follows a redirect).
        api.post("/3d-secure/{oid}") { request ->
            val oid = request.params["oid"].orEmpty()
            val payment = api.objectAt("cardPayments")[oid] as? JsonObject
                ?: return@post Reply(404, "<html><body>No such payment</body></html>", "text/html; charset=utf-8")
            val code = java.net.URLDecoder.decode(request.body.substringAfter("code=", "").substringBefore('&'), "UTF-8")
            val verified = payment.text("status") == "Created" &&
                code == (api.objectAt("paymentProviders")["threeDSecureCode"] as? JsonPrimitive)?.contentOrNull
            val status = if (verified) "Pending" else "Failed"
            api.data["cardPayments"] = JsonObject(api.objectAt("cardPayments") + (oid to JsonObject(payment + ("status" to JsonPrimitive(status)))))
            val next = "${api.url}3d-secure/$oid/result?status=$status"
            Reply(200, "<html><head><meta http-equiv=\"refresh\" content=\"0; url=$next\"/></head><body><a href=\"$next\">$status</a></body></html>", "text/html; charset=utf-8")
        }
        api.get("/3d-secure/{oid}/result") { request -> page(if (request.params["status"] == "Pending") "Verified" else "Not verified", "") }
        api.post("/mobile/checkout/api/v3/ordercreationpayment/mobileexpress-threed-complete") { request ->
            CheckoutEndpoints.forCustomer(api, request) { id ->
                val oid = request.json().jsonObject.text("orderNumber")
                val payment = api.objectAt("cardPayments")[oid] as? JsonObject
                if (payment == null || payment.text("customerId") != id.toString() || payment.text("status") != "Pending") {
                    return@forCustomer refused(2050, "The card's payment is not verified.")
                }
                val method = (api.data["paymentMethods"] as? JsonArray).orEmpty().map { it.jsonObject }.first { it.text("type") == "CREDIT_CARD" }
                val answer = CheckoutEndpoints.completeOrder(api, request, id, method)
                if (kotlinx.serialization.json.Json.parseToJsonElement(answer.body).jsonObject["status"]?.jsonObject.text("code") == "200") {
                    api.data["cardPayments"] = JsonObject(api.objectAt("cardPayments") + (oid to JsonObject(payment + ("status" to JsonPrimitive("Paid")))))
                    val orders = api.data["orders"] as JsonArray
                    api.data["orders"] = JsonArray(orders.dropLast(1) + JsonObject(orders.last().jsonObject + ("numberOfInstallments" to payment["numberOfInstallments"]!!)))
                }
                answer
            }
        }
    }
}
