// Part of the backend stand-in (ApiServer): the basket's shareable wish list ("buy for me"). The
// offer for a signed-in customer's basket (its products, her addresses and the thank-you notes of
// data/wishlists.json), and the wish list made of an offered address, a note and the products,
// kept under "wishLists" with the link that shares it; a list's products as its link shows them.
package server.endpoints

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import server.ApiServer
import server.Endpoints
import server.Reply
import server.Request
import server.json
import server.objectAt

object WishListEndpoints : Endpoints {

    private fun answer(code: Int, message: String, vararg fields: Pair<String, JsonElement>) = json(JsonObject(mapOf(
        "status" to buildJsonObject { put("code", code); put("message", message) },
    ) + fields))

    private fun JsonElement?.objects() = (this as? JsonArray).orEmpty().map { it.jsonObject }

    private fun JsonObject.long(name: String) = (this[name] as? JsonPrimitive)?.longOrNull

    /** The signed-in customer's id and addresses, or null for a guest. */
    private fun customer(api: ApiServer, request: Request): Pair<Long, List<JsonObject>>? {
        val id = request.headers["sessiontoken"]?.let { (api.objectAt("sessions")[it] as? JsonPrimitive)?.longOrNull } ?: return null
        return id to api.data["customerAddresses"].objects().filter { it.long("customerId") == id }
    }

    private fun signInFirst() = answer(2010, "Please sign in to make a wish list.")

    /**
     * The products of the wish list [wishListId], each with its model's title, colour, size and
     * price from the product data; null for a list that was never made.
     */
    private fun wishListProducts(api: ApiServer, wishListId: String?): List<JsonObject>? {
        val wishList = api.data["wishLists"].objects().firstOrNull { (it["wishListId"] as? JsonPrimitive)?.content == wishListId } ?: return null
        val options = api.data["productModels"].objects().flatMap { model -> model["options"].objects().map { model to it } }
        return wishList["products"].objects().mapNotNull { product ->
            val productId = product.long("productId")
            val (model, option) = options.firstOrNull { (_, option) -> option["sizes"].objects().any { it.long("productId") == productId } } ?: return@mapNotNull null
            val size = option["sizes"].objects().first { it.long("productId") == productId }
            buildJsonObject {
                put("productId", productId)
                put("optionId", option["optionId"] ?: JsonPrimitive(null as String?))
                put("modelId", model["modelId"] ?: JsonPrimitive(null as String?))
                put("modelTitle", model["title"] ?: JsonPrimitive(null as String?))
                put("color", option["name"] ?: JsonPrimitive(null as String?))
                put("size", size["value"] ?: JsonPrimitive(null as String?))
                put("priceStr", option["price"]?.jsonObject?.get("price") ?: JsonPrimitive(null as String?))
                put("requestedProductQuantity", product.long("quantity") ?: 1)
                put("purchasedProductQuantity", 0)
                put("imageUrl", product["image"] ?: JsonPrimitive(null as String?))
            }
        }
    }

    override fun register(api: ApiServer) {
        api.post("/mobile/precheckout/api/v1/buyForMe/getWishList") { request ->
            val wishListId = (request.json().jsonObject["wishListId"] as? JsonPrimitive)?.content
            val products = wishListProducts(api, wishListId) ?: return@post answer(2013, "This wish list was not found.")
            answer(200, "OK", "wishListId" to JsonPrimitive(wishListId), "totalWishListCount" to JsonPrimitive(products.size),
                "getWishList" to JsonArray(products))
        }
        api.post("/mobile/checkout/api/v1/buyForMe/buyForMe") { request ->
            val (_, addresses) = customer(api, request) ?: return@post signInFirst()
            // The basket's lines as the basket itself answers them.
            val cart = Json.parseToJsonElement(ProductEndpoints.shoppingCart(api, request).body).jsonObject["shoppingCart"]!!.jsonObject
            val items = cart["shoppingCartItemList"].objects().flatMap { it["items"].objects() }
            if (items.isEmpty()) return@post answer(2011, "Your basket is empty.")
            answer(200, "OK", "pelsaBex" to buildJsonObject {
                put("shoppingCart", JsonArray(items.map { item -> buildJsonObject {
                    listOf("optionId", "productId", "quantity", "image").forEach { key -> item[key]?.let { put(key, it) } }
                    put("channelId", 1)
                } }))
                put("address", JsonArray(addresses))
                put("thankYouNotes", api.data["thankYouNotes"] ?: JsonArray(emptyList()))
            })
        }
        api.post("/mobile/precheckout/api/v1/buyForMe/createWishList") { request ->
            val (id, addresses) = customer(api, request) ?: return@post signInFirst()
            val body = request.json().jsonObject
            val addressId = body.long("addressId")
            if (addresses.none { it.long("customerAddressId") == addressId }) return@post answer(2012, "Please choose one of your addresses.")
            val wishListId = "WL-${api.data["wishLists"].objects().size + 1}"
            val wishList = buildJsonObject {
                put("wishListId", wishListId)
                put("customerId", id)
                put("addressId", addressId)
                put("note", body["note"] ?: JsonPrimitive(null as String?))
                put("products", body["products"]?.jsonArray ?: JsonArray(emptyList()))
            }
            api.data["wishLists"] = JsonArray(api.data["wishLists"].objects() + wishList)
            answer(200, "OK",
                "createWishList" to buildJsonObject { put("wishListId", wishListId); put("message", "Your wish list is ready.") },
                "wishListUrl" to JsonPrimitive("https://www.shop.example/istek-listem/$wishListId"),
                "infoMessages" to JsonArray(listOf(buildJsonObject { put("code", 200); put("message", "The link stays open for 7 days.") })),
            )
        }
    }
}
