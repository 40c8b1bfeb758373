// Part of the backend stand-in (ApiServer): the card SDK's provider for its Pakistani and Emirati
// methods (ObremexSdkEndpoints' pay route hands it the payments of these methods' keys). Pakistan's
// mobile wallets (data/obremexregions.json's pakistanWallets: a wallet's number, the last six digits
// of its owner's CNIC and its balance) pay an intention's amount: an Easypaisa payment at once; a
// JazzCash one once its owner approved it in the wallet's app, which the transaction inquiry asks
// after (the stand-in takes the approval as given and charges the wallet then). A wrong number or
// CNIC, or a balance short of the amount, is refused. The UAE's pay-later providers (Tabby, Tamara,
// Postpay) take a shopper whom they know (uaeShoppers: a mobile number and its spending limit) to
// their checkout page, a page of this server, whose confirmation posts back to the acceptance
// callback (post_pay), which charges the payment; another number, or an amount past its limit, is
// refused.
package server.endpoints

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import server.ApiServer
import server.Endpoints
import server.Reply
import server.json
import server.objectAt

object ObremexRegionEndpoints : Endpoints {

    private fun text(element: Any?) = (element as? JsonPrimitive)?.contentOrNull

    /** The method, client secret and intention of the payment key [token] (ObremexSdkEndpoints gives "pk_<method>_<secret>"). */
    private fun keyOf(api: ApiServer, token: String) = api.objectAt("obremexIntentions").entries
        .firstOrNull { (secret, _) -> token.startsWith("pk_") && token.endsWith("_$secret") }
        ?.let { (secret, intention) -> Triple(token.removePrefix("pk_").removeSuffix("_$secret"), secret, intention.jsonObject) }

    private fun amount(intent: JsonObject) = text(intent["amountCents"])!!.toLong()

    /** A transaction of the intention of [secret], as the provider answers it. */
    private fun answer(id: String, intent: JsonObject, paid: Boolean, pending: Boolean, message: String) = json(buildJsonObject {
        put("id", id.toInt())
        put("order", intent["order"]!!)
        put("amount_cents", intent["amountCents"]!!)
        put("currency", intent["currency"]!!)
        put("success", paid)
        put("pending", pending)
        put("message", message)
        put("data.message", message)
        put("data.translated_message", message)
    })

    private fun newTransaction(api: ApiServer, secret: String): String {
        val transaction = "${9000 + api.objectAt("obremexTransactions").size + 1}"
        api.data["obremexTransactions"] = JsonObject(api.objectAt("obremexTransactions") + (transaction to JsonPrimitive(secret)))
        return transaction
    }

    /** Charges the wallet of [mobile] with the intention's amount, once; false if its balance is short. */
    private fun charge(api: ApiServer, mobile: String, secret: String, intent: JsonObject, transaction: String): Boolean {
        val wallet = api.objectAt("pakistanWallets")[mobile]?.jsonObject ?: return false
        val balance = text(wallet["balanceCents"])!!.toLong()
        if (balance < amount(intent) || intent["paid"] != null) return false
        api.data["pakistanWallets"] = JsonObject(api.objectAt("pakistanWallets") + (mobile to JsonObject(wallet + ("balanceCents" to JsonPrimitive(balance - amount(intent))))))
        api.data["obremexIntentions"] = JsonObject(api.objectAt("obremexIntentions") + (secret to JsonObject(intent + ("paid" to JsonPrimitive(transaction)))))
        return true
    }

    /** The payment of a Pakistani or Emirati method's key [token] with [source], or null for another method's key. */
    fun pay(api: ApiServer, token: String, source: JsonObject): Reply? {
        val (method, secret, intent) = keyOf(api, token) ?: return null
        if (method in PAY_LATER) return payLater(api, method, secret, intent, source)
        if (method != "jazzcash" && method != "easypaisadirect") return null
        val mobile = text(source["mobile_number"]).orEmpty()
        val wallet = api.objectAt("pakistanWallets")[mobile]?.jsonObject
        val transaction = newTransaction(api, secret)
        return when {
            wallet == null || text(wallet["nationalId"]) != text(source["national_id"]) ->
                answer(transaction, intent, false, false, "The wallet's number and CNIC do not match.")
            method == "jazzcash" -> {
                api.data["walletPayments"] = JsonObject(api.objectAt("walletPayments") + (transaction to JsonPrimitive(mobile)))
                answer(transaction, intent, false, true, "Approve the payment in your JazzCash app.")
            }
            charge(api, mobile, secret, intent, transaction) -> answer(transaction, intent, true, false, "Approved")
            else -> answer(transaction, intent, false, false, "The wallet's balance is too low.")
        }
    }

    private val PAY_LATER = mapOf("tabby" to "Tabby", "tamara" to "Tamara", "postpay" to "Postpay")

    /** A pay-later payment: the provider's page for a shopper within their limit, else a refusal (the provider's answer, as a card's). */
    private fun payLater(api: ApiServer, method: String, secret: String, intent: JsonObject, source: JsonObject): Reply {
        val mobile = text(source["identifier"]).orEmpty()
        val limit = text(api.objectAt("uaeShoppers")[mobile]?.jsonObject?.get("limitCents"))?.toLong()
        val transaction = newTransaction(api, secret)
        val approved = limit != null && limit >= amount(intent)
        if (approved) api.data["payLaterPayments"] = JsonObject(api.objectAt("payLaterPayments") + (transaction to JsonPrimitive(mobile)))
        return json(buildJsonObject {
            put("id", transaction.toInt())
            put("order", intent["order"]!!)
            put("amount_cents", intent["amountCents"]!!)
            put("currency", intent["currency"]!!)
            put("success", "false")
            put("pending", approved.toString())
            put("is_3d_secure", approved.toString())
            if (approved) put("redirect_url", "${api.url}pay-later/$method/$transaction")
            put("data.message", if (approved) "Redirecting to ${PAY_LATER[method]}" else "${PAY_LATER[method]} could not approve this purchase.")
        })
    }

    override fun register(api: ApiServer) {
        // The pay-later provider's checkout page: the order's amount, and a form whose confirmation posts to the acceptance callback.
        api.get("/pay-later/{method}/{transaction}") { request ->
            val transaction = request.params.getValue("transaction")
            val secret = text(api.objectAt("obremexTransactions")[transaction])
            val intent = secret?.let { api.objectAt("obremexIntentions")[it]?.jsonObject }
            if (intent == null || api.objectAt("payLaterPayments")[transaction] == null) return@get Reply(404, "<html><body>No such payment.</body></html>", "text/html")
            val amount = "%.2f %s".format(amount(intent) / 100.0, text(intent["currency"]))
            Reply(200, "<html><body><h1>${PAY_LATER[request.params.getValue("method")]}</h1><p>Pay $amount in 4 instalments</p>" +
                "<form method=\"post\" action=\"${api.url}api/acceptance/post_pay/$transaction\"><button name=\"decision\" value=\"approve\">Confirm</button></form></body></html>", "text/html")
        }
        // The provider's page confirmed (decision=approve): the payment is charged to its intention.
        api.post("/api/acceptance/post_pay/{transaction}") { request ->
            val transaction = request.params.getValue("transaction")
            val secret = text(api.objectAt("obremexTransactions")[transaction])
            val intent = secret?.let { api.objectAt("obremexIntentions")[it]?.jsonObject }
            val paid = intent != null && api.objectAt("payLaterPayments")[transaction] != null && intent["paid"] == null && "decision=approve" in request.body
            if (paid) api.data["obremexIntentions"] = JsonObject(api.objectAt("obremexIntentions") + (secret!! to JsonObject(intent!! + ("paid" to JsonPrimitive(transaction)))))
            Reply(200, "<html><body>${if (paid) "Payment confirmed" else "Payment not confirmed"}</body></html>", "text/html")
        }
        // How a payment that waited for its owner's approval stands: approved, the wallet is charged.
        api.post("/api/acceptance/transactions/transaction_inquiry") { request ->
            val body = request.json().jsonObject
            val (_, secret, intent) = keyOf(api, text(body["payment_token"]).orEmpty())
                ?: return@post json(buildJsonObject { put("detail", "Invalid payment token.") }, 401)
            val transaction = text(body["transaction_id"]).orEmpty()
            if (api.objectAt("payLaterPayments")[transaction] != null && text(api.objectAt("obremexTransactions")[transaction]) == secret) {
                val paid = intent["paid"] == JsonPrimitive(transaction)
                return@post answer(transaction, intent, paid, !paid, if (paid) "Approved" else "The payment is not confirmed yet.")
            }
            val mobile = text(api.objectAt("walletPayments")[transaction])
            if (mobile == null || text(api.objectAt("obremexTransactions")[transaction]) != secret) {
                return@post json(buildJsonObject { put("detail", "No such transaction.") }, 404)
            }
            if (intent["paid"] == JsonPrimitive(transaction)) return@post answer(transaction, intent, true, false, "Approved")
            val paid = charge(api, mobile, secret, intent, transaction)
            answer(transaction, intent, paid, false, if (paid) "Approved" else "The wallet's balance is too low.")
        }
    }
}
