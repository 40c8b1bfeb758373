// Part of the backend stand-in (ApiServer): the signed-in customer's wallet (BriroDex) from
// data/wallet.json: its transactions, and the wallet money, the refunded money and the available
// balance summed from them, with the texts that the wallet screen shows.
package server.endpoints

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import server.ApiServer
import server.Endpoints
import server.json
import server.objectAt

object WalletEndpoints : Endpoints {

    private fun JsonObject.text(key: String): String = (this[key] as? JsonPrimitive)?.contentOrNull.orEmpty()

    override fun register(api: ApiServer) {
        api.get("/mobile/checkout/api/v1/wallet-and-refund-money-transactions") { request ->
            val customer = C2Endpoints.sessionCustomer(api, request, JsonObject(emptyMap()))
                ?: return@get json(buildJsonObject { put("status", buildJsonObject { put("code", 401); put("message", "Please sign in.") }) }, 401)
            val transactions = (api.data["walletTransactions"] as? JsonArray).orEmpty().map { it.jsonObject }
                .filter { it["customerId"] == customer["customerId"] }
            fun sum(kind: String) = transactions.filter { it.text("kind") == kind }
                .sumOf { (it["amount"] as? JsonPrimitive)?.doubleOrNull ?: 0.0 }
            val wallet = sum("wallet")
            val refund = sum("refund")
            val available = wallet + refund
            val texts = api.objectAt("walletTexts")
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("dataTransaction", buildJsonObject {
                    put("briroDex", wallet)
                    put("briroDexString", BasketSummary.money(api, wallet))
                    put("refundMoney", refund)
                    put("refundMoneyString", BasketSummary.money(api, refund))
                    put("availableBalance", available)
                    put("availableBalanceString", BasketSummary.money(api, available))
                    put("isWalletBalanceAvailable", available > 0)
                    put("returnMoneyInfo", texts.text("returnMoneyInfo"))
                    put("accountInfo", texts.text("accountInfo"))
                    put("accountInfoWithMoney", if (available > 0) texts.text("accountInfoWithMoney").format(BasketSummary.money(api, available)) else "")
                    put("walletTransactionList", JsonArray(transactions.map {
                        buildJsonObject {
                            put("transactionDate", it.text("transactionDate"))
                            put("description", it.text("description"))
                            put("transactionType", it.text("transactionType"))
                            put("amount", BasketSummary.money(api, (it["amount"] as? JsonPrimitive)?.doubleOrNull ?: 0.0))
                        }
                    }))
                })
            })
        }
    }
}
