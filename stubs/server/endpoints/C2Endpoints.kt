// Part of the backend stand-in (ApiServer): the customer's session: initialize (a guest session or
// the logged-in customer), e-mail login, logout and account deletion, against the customers of
// data/c2.json and the sessions it hands out; and the favourites of each session (add, remove,
// count, and the list's pages with the catalog's products; a customer's list shared by its id).
package server.endpoints

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import server.ApiServer
import server.Endpoints
import server.Reply
import server.Request
import server.json
import server.objectAt

object C2Endpoints : Endpoints {

    /** The fields of a stored customer that the app's customer model carries (not the password). */
    private val counts = setOf("password", "favListItemCount", "shoppingCartItemCount", "favoriteListId")

    internal fun failed(code: Int, message: String): JsonObject = buildJsonObject {
        put("code", code)
        put("message", message)
    }

    internal fun customers(api: ApiServer): List<JsonObject> =
        (api.data["customers"] as? JsonArray).orEmpty().map { it.jsonObject }

    private fun customerById(api: ApiServer, id: Long?): JsonObject? =
        customers(api).firstOrNull { it["customerId"]?.jsonPrimitive?.longOrNull == id }

    private fun customerByLogin(api: ApiServer, body: JsonObject): JsonObject? = customers(api).firstOrNull {
        it.text("email").equals(body.text("email"), ignoreCase = true) && it.text("password") == body.text("password")
    }

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull

    internal fun publicCustomer(customer: JsonObject) = JsonObject(customer.filterKeys { it !in counts })

    /** The customer whose session token the request carries in its body or headers, if any. */
    internal fun sessionCustomer(api: ApiServer, request: Request, body: JsonObject): JsonObject? {
        val token = body.text("sessionToken")?.takeIf { it.isNotEmpty() } ?: request.headers["sessiontoken"]
        val id = (api.objectAt("sessions")[token ?: return null] as? JsonPrimitive)?.longOrNull
        return customerById(api, id)
    }

    internal fun putSession(api: ApiServer, token: String, customerId: Long?) {
        api.data["sessions"] = JsonObject(api.objectAt("sessions") + (token to JsonPrimitive(customerId)))
    }

    /** Whose favourites a request changes: its session's customer, its guest session, or nobody's. */
    internal fun favoritesOwner(api: ApiServer, request: Request): String =
        sessionCustomer(api, request, JsonObject(emptyMap()))?.get("customerId")?.toString()
            ?: request.headers["guestsessionid"] ?: "anonymous"

    internal fun favorites(api: ApiServer, owner: String): List<JsonElement> =
        (api.objectAt("favorites")[owner] as? JsonArray).orEmpty()

    private fun changeFavorite(api: ApiServer, request: Request, add: Boolean): Reply {
        val owner = favoritesOwner(api, request)
        val option = request.json().jsonObject["optionId"] ?: JsonNull
        val list = favorites(api, owner).filter { it != option } + if (add) listOf(option) else emptyList()
        api.data["favorites"] = JsonObject(api.objectAt("favorites") + (owner to JsonArray(list)))
        return json(buildJsonObject {
            put("status", StartEndpoints.ok())
            put("data", buildJsonObject {
                put("favourited", add)
                put("favListItemCount", list.size)
                put("favouriteCountExceeded", false)
            })
        })
    }

    /**
     * The favourite options as the list shows them: model, name, brand, colour, image and prices, as
     * the catalog's products hold them or else as the product pages' models (data/product.json) do.
     */
    private fun favoriteItems(api: ApiServer, options: List<JsonElement>): List<JsonObject> {
        fun JsonElement?.id() = (this as? JsonPrimitive)?.longOrNull
        fun JsonElement?.objects() = (this as? JsonArray).orEmpty().map { it.jsonObject }
        val products = api.data["catalogProducts"].objects()
        val prices = setOf("productPrice", "discountedPrice")
        return options.mapNotNull { option ->
            products.firstOrNull { it["optionId"].id() == option.id() }?.let { product ->
                val amount = product["amountInfo"] as? JsonObject ?: JsonObject(emptyMap())
                JsonObject(
                    product.filterKeys { it in setOf("modelId", "optionId", "title", "brandName", "colorTitle", "imageUrl") } +
                        amount.filterKeys { it in prices },
                )
            } ?: api.data["productModels"].objects().firstNotNullOfOrNull { model ->
                model["options"].objects().firstOrNull { it["optionId"].id() == option.id() }?.let { colour ->
                    val amount = colour["amountInfoDto"] as? JsonObject ?: JsonObject(emptyMap())
                    JsonObject(
                        mapOf(
                            "modelId" to (model["modelId"] ?: JsonNull), "optionId" to (colour["optionId"] ?: JsonNull),
                            "title" to (model["title"] ?: JsonNull), "brandName" to (model["brand"] ?: JsonNull),
                            "colorTitle" to (colour["name"] ?: JsonNull), "imageUrl" to (colour["iconImage"] ?: JsonNull),
                        ) + amount.filterKeys { it in prices },
                    )
                }
            }
        }
    }

    override fun register(api: ApiServer) {
        api.post("/mobile/precheckout/api/v1/add-favorite") { changeFavorite(api, it, add = true) }
        api.post("/mobile/precheckout/api/v1/remove-favorite") { changeFavorite(api, it, add = false) }
        // The favourites edit screen's deletion: the options of its list, at once.
        api.post("/mobile/precheckout/api/v2/removeOptionsFromFavorites") { request ->
            val owner = favoritesOwner(api, request)
            val removed = (request.json().jsonObject["optionData"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonObject)?.get("optionId") }
            val list = favorites(api, owner).filter { it !in removed }
            api.data["favorites"] = JsonObject(api.objectAt("favorites") + (owner to JsonArray(list)))
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("data", buildJsonObject { put("favourited", false); put("favListItemCount", list.size); put("favouriteCountExceeded", false) })
            })
        }
        api.post("/mobile/precheckout/api/v5/getFavoriteList") { request ->
            val favorites = favorites(api, favoritesOwner(api, request))
            val count = favorites.size
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("favoriteProducts", buildJsonObject {
                    put("itemCount", count)
                    // The requested page (page from 1, size) of the favourites, newest first, whose
                    // name holds the search text, with what the catalog knows of them.
                    val body = request.json().jsonObject
                    val search = body.text("searchText").orEmpty()
                    val items = favoriteItems(api, favorites.reversed()).filter { it.text("title").orEmpty().contains(search, ignoreCase = true) }
                    val size = (body["size"] as? JsonPrimitive)?.intOrNull ?: 20
                    val page = (body["page"] as? JsonPrimitive)?.intOrNull ?: 1
                    put("items", JsonArray(items.drop((page - 1) * size).take(size)))
                    put("isItemsStillExist", items.size > page * size)
                })
            })
        }
        // A shared favourite list: the favourites of the customer whose list id is the link's key, a page of them.
        api.post("/mobile/precheckout/api/v2/getSharedListFavoriteListV2") { request ->
            val body = request.json().jsonObject
            val owner = customers(api).firstOrNull { it.text("favoriteListId") == body.text("sharedKey") }?.get("customerId")?.toString()
            val items = favoriteItems(api, owner?.let { favorites(api, it).reversed() }.orEmpty())
            val size = (body["size"] as? JsonPrimitive)?.intOrNull ?: 20
            val page = (body["page"] as? JsonPrimitive)?.intOrNull ?: 1
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("getFavoriteListShareUrlResult", buildJsonObject {
                    put("itemCount", items.size)
                    put("items", JsonArray(items.drop((page - 1) * size).take(size)))
                })
            })
        }
        api.post("/mobile/apigateway/api/v4/initialize.json") { request ->
            val body = request.json().jsonObject
            val customer = sessionCustomer(api, request, body)
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                if (customer == null) {
                    val guest = body.text("guestSessionId")?.takeIf { it in api.objectAt("sessions") }
                        ?: "guest-${api.objectAt("sessions").size + 1}".also { putSession(api, it, null) }
                    put("guestSessionId", guest)
                    put("shoppingCartItemCount", 0)
                    put("favListItemCount", 0)
                } else {
                    put("customerId", customer["customerId"]!!)
                    put("customer", publicCustomer(customer))
                    put("shoppingCartItemCount", customer["shoppingCartItemCount"] ?: JsonPrimitive(0))
                    put("favListItemCount", customer["favListItemCount"] ?: JsonPrimitive(0))
                }
            })
        }
        api.post("/mobile/checkout/api/v4/login.json") { request ->
            val customer = customerByLogin(api, request.json().jsonObject)
                ?: return@post json(buildJsonObject {
                    put("status", failed(2001, "The e-mail address or password is wrong."))
                })
            val token = "session-${api.objectAt("sessions").size + 1}"
            putSession(api, token, customer["customerId"]?.jsonPrimitive?.longOrNull)
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("customer", publicCustomer(customer))
                put("sessionToken", token)
                for (key in counts - "password") customer[key]?.let { put(key, it) }
            })
        }
        api.post("/mobile/checkout/api/v1/logout.json") { request ->
            val id = request.json().jsonObject["customerId"]?.jsonPrimitive?.longOrNull
            val sessions = api.objectAt("sessions")
            api.data["sessions"] = JsonObject(sessions.filterValues { (it as? JsonPrimitive)?.longOrNull != id || id == null })
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("isLogoutSuccess", id != null && sessions.size != api.objectAt("sessions").size)
            })
        }
        api.post("/mobile/checkout/api/v1/deleteAccount.json") { request ->
            // 2053: a wrong password, one of the codes whose message the deletion screen shows.
            val customer = customerByLogin(api, request.json().jsonObject)
                ?: return@post json(buildJsonObject {
                    put("status", failed(2053, "The e-mail address or password is wrong."))
                })
            val id = customer["customerId"]?.jsonPrimitive?.longOrNull
            api.data["customers"] = JsonArray(customers(api).filter { it !== customer })
            api.data["sessions"] = JsonObject(api.objectAt("sessions").filterValues { (it as? JsonPrimitive)?.longOrNull != id })
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("result", buildJsonObject {
                    put("isAnonymized", true)
                    put("resultStatus", buildJsonObject {
                        put("resultCode", 0)
                        put("resultTitle", "Your account is deleted")
                        put("resultDescription", "Your personal data has been anonymized.")
                    })
                })
            })
        }
    }
}
