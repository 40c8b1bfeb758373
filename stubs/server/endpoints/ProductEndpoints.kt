// Part of the backend stand-in (ApiServer): a product's detail page and what hangs off it: the
// model and option (colour) with its sizes and their stock, similar products, the review summary,
// the comments with their filters, sorting, paging, photos and votes, a new or changed comment,
// the shop's cities, counties and stores with a size's stock in each, and adding a size to the
// basket; answered from data/product.json and changed by the requests.
package server.endpoints

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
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

object ProductEndpoints : Endpoints {

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
    private fun JsonObject.long(key: String): Long? = (this[key] as? JsonPrimitive)?.longOrNull
    private fun JsonObject.int(key: String): Int? = (this[key] as? JsonPrimitive)?.intOrNull
    private fun JsonElement?.objects(): List<JsonObject> = (this as? JsonArray).orEmpty().map { it.jsonObject }

    private fun ok(vararg fields: Pair<String, JsonElement>) = json(JsonObject(mapOf("status" to StartEndpoints.ok()) + fields))

    private fun failed(code: Int, message: String) = json(buildJsonObject {
        put("status", buildJsonObject {
            put("code", code)
            put("message", message)
        })
    })

    private fun models(api: ApiServer) = api.data["productModels"].objects()

    /** The model that holds [optionId], with that option; or the model [modelId] with its first option. */
    internal fun find(api: ApiServer, optionId: Long?, modelId: Long?): Pair<JsonObject, JsonObject>? {
        for (model in models(api)) {
            val options = model["options"].objects()
            options.firstOrNull { it.long("optionId") == optionId }?.let { return model to it }
            if (optionId == null && model.long("modelId") == modelId) return options.firstOrNull()?.let { model to it }
        }
        return null
    }

    /** The status of an approved (published) comment, as the app's my-evaluations tab keeps them (CommentStatusLoader: status 2). */
    private const val APPROVED = 2

    /** The published comments of an option (an evaluation of status APPROVED; status 0 waits for its buyer to write it). */
    private fun evaluations(api: ApiServer, optionId: Long?) =
        api.data["evaluations"].objects().filter { it.int("status") == APPROVED && (optionId == null || it.long("optionId") == optionId) }

    /** The customer whose session token the request carries, as the customer's session endpoints recorded it. */
    private fun customerId(api: ApiServer, request: Request): Long? =
        request.headers["sessiontoken"]?.let { (api.objectAt("sessions")[it] as? JsonPrimitive)?.longOrNull }

    private fun stock(option: JsonObject) = option["sizes"].objects().sumOf { it.int("stock") ?: 0 }

    /** A size as the app reads it: its stock, whether any is left, and the option's price. */
    private fun size(size: JsonObject, option: JsonObject) = JsonObject(
        size + mapOf(
            "isExist" to JsonPrimitive((size.int("stock") ?: 0) > 0),
            "totalStock" to JsonPrimitive(size.int("stock") ?: 0),
            "urunId" to (size["productId"] ?: JsonNull),
            "amountInfo" to (option["amountInfoDto"] ?: JsonNull),
        ),
    )

    /** The comment count and average score of an option's published comments, and how its buyers found the size. */
    private fun summary(api: ApiServer, optionId: Long?): JsonObject {
        val comments = evaluations(api, optionId)
        val scores = comments.mapNotNull { it.int("starScore") }
        val fits = comments.mapNotNull { it.text("fit") }
        fun share(fit: String) = if (fits.isEmpty()) 0 else fits.count { it == fit } * 100 / fits.size
        return buildJsonObject {
            put("totalCommentCount", scores.size)
            put("averageStarScore", if (scores.isEmpty()) 0.0 else scores.average())
            put("smallSizePercentage", share("small"))
            put("exactSizePercentage", share("exact"))
            put("bigSizePercentage", share("big"))
            put("sizePercentageText", if (fits.isEmpty()) "" else "${share("exact")}% of buyers found it true to size")
        }
    }

    /** The detail page of [model] in colour [option]: the model's fields, then the option's. */
    private fun detail(api: ApiServer, model: JsonObject, option: JsonObject): JsonObject {
        val optionId = option.long("optionId")
        val options = model["options"].objects().map {
            buildJsonObject {
                for (key in listOf("optionId", "name", "color", "iconImage", "amountInfoDto", "badges")) it[key]?.let { v -> put(key, v) }
                put("isSelected", it.long("optionId") == optionId)
                // A colour the shop will not restock is marked so in the data; else one with no stock left.
                put("isExhausted", it["isExhausted"]?.jsonPrimitive?.booleanOrNull ?: (stock(it) == 0))
                put("isActiveSeason", true)
                put("isCommentFieldActive", true)
                // The model's description is each colour's own.
                put("optionDescriptions", JsonArray(listOf(buildJsonObject { put("description", model["modelDescription"] ?: JsonNull) })))
            }
        }
        return JsonObject(
            model.filterKeys { it != "options" && it != "similarOptionIds" } + mapOf(
                "optionId" to JsonPrimitive(optionId),
                "color" to (option["name"] ?: JsonNull),
                "options" to JsonArray(options),
                "pictures" to (option["pictures"] ?: JsonArray(emptyList())),
                "imageUrl" to (option["pictures"].objects().firstOrNull()?.get("mediumImage") ?: JsonNull),
                "price" to (option["price"] ?: JsonNull),
                "sizes" to JsonArray(option["sizes"].objects().map { size(it, option) }),
                "availableStock" to JsonPrimitive(stock(option)),
                "hasSimilarProducts" to JsonPrimitive(model["similarOptionIds"].let { it is JsonArray && it.isNotEmpty() }),
                "searchOptionSummary" to buildJsonObject { put("data", JsonArray(listOf(summary(api, optionId)))) },
            ),
        )
    }

    /** An option as a product box of a list (ProductDto). */
    internal fun box(api: ApiServer, model: JsonObject, option: JsonObject): JsonObject {
        val summary = summary(api, option.long("optionId"))
        return buildJsonObject {
            for (key in listOf("modelId", "modelCode", "productCode", "title", "brandName", "categoryName", "productGroup")) {
                (model[key] ?: model["brand"].takeIf { key == "brandName" })?.let { put(key, it) }
            }
            put("optionId", option["optionId"] ?: JsonNull)
            put("colorTitle", option["name"] ?: JsonNull)
            put("imageUrl", option["pictures"].objects().firstOrNull()?.get("mediumImage") ?: JsonNull)
            put("currentPrice", option["price"]?.jsonObject?.get("originalPrice") ?: JsonNull)
            put("totalStock", stock(option))
            put("stockAvailable", stock(option) > 0)
            put("reviewCount", summary["totalCommentCount"] ?: JsonNull)
            put("avgScore", summary["averageStarScore"] ?: JsonNull)
        }
    }

    internal fun modelOption(api: ApiServer, request: Request): Reply {
        val query = runCatching { Json.parseToJsonElement(request.params["q"].orEmpty()).jsonObject }.getOrNull()
            ?: return failed(400, "Bad product query")
        val (model, option) = find(api, query.long("optionId"), query.long("modelId"))
            ?: return failed(2050, "The product is no longer on sale.")
        return ok("productModel" to detail(api, model, option))
    }

    /**
     * The comments of a search: a customer's own (published and waiting to be written) when the
     * body names the customer, else an option's, filtered by the fields chosen, sorted, then one
     * page of them.
     */
    private fun searchComments(api: ApiServer, request: Request): Reply {
        val body = request.json().jsonObject
        body.long("customerId")?.let { customer ->
            if (customer != customerId(api, request)) return failed(401, "Please sign in again.")
            val own = api.data["evaluations"].objects().filter { it.long("customerId") == customer }
            val (published, waiting) = own.partition { it.int("status") == APPROVED }
            // A product waiting for a rating names its model's similar options (its similar products button).
            val similarOf = { it: JsonObject -> find(api, it.long("optionId"), null)?.first?.get("similarOptionIds")?.jsonArray.orEmpty() }
            val waitingRows = waiting.map { JsonObject(it + mapOf("hasSimilarProducts" to JsonPrimitive(similarOf(it).isNotEmpty()), "similarProductOptionIds" to JsonArray(similarOf(it)))) }
            return ok(
                "publishedEvaluations" to JsonArray(published), "publishedEvaluationsCount" to JsonPrimitive(published.size),
                "waitingForEvaluations" to JsonArray(waitingRows), "waitingForEvaluationsCount" to JsonPrimitive(waiting.size),
            )
        }
        val optionId = body.text("optionId")?.toLongOrNull()
        val all = evaluations(api, optionId)
        // Each map of searchFields names one value of one field; values of the same field are alternatives.
        val chosen = body["searchFields"].objects().flatMap { it.entries }
            .groupBy({ it.key }, { (it.value as? JsonPrimitive)?.contentOrNull })
        var found = all.filter { comment -> chosen.all { (field, values) -> comment.text(field) in values } }
        if (body["onlyExistPictureComment"]?.jsonPrimitive?.contentOrNull == "true") {
            found = found.filter { it["images"].objects().isNotEmpty() }
        }
        if (body["hasCommentText"]?.jsonPrimitive?.contentOrNull == "true") {
            found = found.filter { !it.text("commentText").isNullOrEmpty() }
        }
        val sort = (body["sortFields"] as? JsonObject)?.entries?.firstOrNull()
        found = when (sort?.key) {
            null -> found.sortedByDescending { it.text("commentDate") }
            else -> {
                val key = sort.key
                val sorted = found.sortedWith(compareBy({ (it[key] as? JsonPrimitive)?.doubleOrNull }, { it.text(key) }))
                if ((sort.value as? JsonPrimitive)?.contentOrNull == "asc") sorted else sorted.reversed()
            }
        }
        val from = body.int("from") ?: 0
        val size = body.int("size") ?: 20
        val filters = listOf("starScore" to "Rating", "size" to "Size").map { (field, title) ->
            val counts = all.mapNotNull { it.text(field) }.groupingBy { it }.eachCount().toSortedMap(reverseOrder())
            buildJsonObject {
                put("title", title)
                put("filterName", field)
                put("filterType", 1)
                put("filterItem", JsonArray(counts.map { (value, count) ->
                    buildJsonObject {
                        put("name", value)
                        put("itemCount", count)
                        put("selected", chosen[field]?.contains(value) == true)
                    }
                }))
            }
        }
        return ok(
            "publishedEvaluations" to JsonArray(found.drop(from).take(size)),
            "publishedEvaluationsCount" to JsonPrimitive(found.size),
            "commentFilters" to JsonArray(filters),
            "commentSortingOptions" to (api.data["commentSortingOptions"] ?: JsonArray(emptyList())),
            "isHasImagesData" to JsonPrimitive(all.any { it["images"].objects().isNotEmpty() }),
            "totalItemCount" to JsonPrimitive(all.size),
        )
    }

    /** Every photo of an option's comments, with the comment it belongs to (capitalised keys, as ImagesClass reads them). */
    private fun reviewImages(api: ApiServer, request: Request): Reply {
        val images = evaluations(api, request.params["optionId"]?.toLongOrNull()).flatMap { comment ->
            comment["images"].objects().map { image ->
                buildJsonObject {
                    for ((key, from) in listOf("StarScore" to "starScore", "Size" to "size", "CommentText" to "commentText",
                        "CommentDate" to "commentDate", "CommentId" to "commentId", "UserName" to "userName",
                        "IsUserNameShow" to "isUserNameShow", "OptionId" to "optionId", "CustomerWeight" to "customerWeight",
                        "CustomerHeight" to "customerHeight")) comment[from]?.let { put(key, it) }
                    put("ImageUrl", image["imageUrl"] ?: JsonNull)
                }
            }
        }
        val from = request.params["from"]?.toIntOrNull() ?: 0
        val size = request.params["size"]?.toIntOrNull() ?: images.size
        return ok(
            "images" to JsonArray(images.drop(from).take(size)),
            "isLastPage" to JsonPrimitive(from + size >= images.size),
            "totalItemCount" to JsonPrimitive(images.size),
        )
    }

    /** Writes (or changes) the signed-in customer's comment on a product they bought: evaluation [id]. */
    private fun insertUpdateComment(api: ApiServer, request: Request): Reply {
        val body = request.json().jsonObject
        val customer = customerId(api, request) ?: return failed(401, "Please sign in to rate a product.")
        val score = body.int("starScore") ?: return failed(400, "A rating is required")
        if (score !in 1..5) return failed(400, "A rating is between 1 and 5")
        val all = api.data["evaluations"].objects()
        val old = all.firstOrNull { it.long("id") == body.long("id") && it.long("customerId") == customer }
            ?: return failed(404, "There is no such product to rate.")
        val commentId = old.long("commentId") ?: ((all.mapNotNull { it.long("commentId") }.maxOrNull() ?: 0) + 1)
        // Each photo sent (a PNG in Base64) is kept under a name of its own, at an address that ImageEndpoints serves.
        val photos = body["imageList"].objects().mapNotNull { it.text("imageBitmap") }
            .mapIndexed { i, png -> "comment-$commentId-${i + 1}.png" to JsonPrimitive(png) }
        api.data["commentPhotos"] = JsonObject(api.objectAt("commentPhotos") + photos)
        val images = photos.mapIndexed { i, (name) ->
            buildJsonObject {
                put("imageId", commentId * 100 + i + 1)
                put("imageUrl", "${api.url}images/$name")
                put("status", 1)
            }
        }
        val comment = JsonObject(
            old + body.filterKeys { it in setOf("commentText", "commentTitle", "starScore", "isUserNameShow",
                "isShowProductSize", "customerHeight", "customerWeight", "userName") } + mapOf(
                "commentId" to JsonPrimitive(commentId),
                "commentDate" to (old["commentDate"] ?: JsonPrimitive(java.time.LocalDateTime.now().withNano(0).toString())),
                "status" to JsonPrimitive(APPROVED),
            ) + (if (images.isEmpty()) emptyMap() else mapOf("images" to JsonArray(images))),
        )
        api.data["evaluations"] = JsonArray(all.map { if (it === old) comment else it })
        return ok()
    }

    /** A like (1) or dislike (2) of a comment. */
    private fun setVote(api: ApiServer, request: Request): Reply {
        val body = request.json().jsonObject
        val field = when (body.int("value")) {
            1 -> "likeCount"
            2 -> "unlikeCount"
            else -> return failed(400, "Unknown vote")
        }
        val all = api.data["evaluations"].objects()
        val comment = all.firstOrNull { it.long("commentId") == body.long("commentId") } ?: return failed(404, "No such comment")
        val voted = JsonObject(comment + (field to JsonPrimitive((comment.int(field) ?: 0) + 1)))
        api.data["evaluations"] = JsonArray(all.map { if (it === comment) voted else it })
        return ok()
    }

    /** The stores of a city (and of the counties chosen, if any) that hold the size [productId], with how many. */
    private fun storeStock(api: ApiServer, request: Request): Reply {
        val body = request.json().jsonObject
        val cityId = body.long("cityId")
        val counties = body["countyList"].objects().mapNotNull { it.long("countyId") ?: it.long("id") }.toSet()
        val stock = api.objectAt("storeStocks")[body.text("urunId")] as? JsonObject ?: JsonObject(emptyMap())
        val stores = api.data["stores"].objects().filter {
            it.long("storeCityId") == cityId && (counties.isEmpty() || it.long("storeCountyId") in counties) &&
                ((stock[it.text("storeId")] as? JsonPrimitive)?.intOrNull ?: 0) > 0
        }
        return ok(
            "storeStockList" to JsonArray(stores),
            "searchInStoreInfoMessage" to JsonPrimitive(
                if (stores.isEmpty()) "This size is not in stock in the stores you chose." else "Stock may change during the day.",
            ),
        )
    }

    /** Puts a size of an option in the session's basket; the answer carries the basket's item count. */
    private fun addToCart(api: ApiServer, request: Request): Reply {
        val body = request.json().jsonObject
        val productId = body.long("productId")
        val size = models(api).flatMap { it["options"].objects() }.flatMap { it["sizes"].objects() }
            .firstOrNull { it.long("productId") == productId } ?: return failed(404, "No such product")
        val owner = request.headers["sessiontoken"] ?: request.headers["guestsessionid"] ?: "anonymous"
        val basket = (api.objectAt("baskets")[owner] as? JsonArray).orEmpty().map { it.jsonObject }
        val quantity = (basket.firstOrNull { it.long("productId") == productId }?.int("quantity") ?: 0) + (body.int("quantity") ?: 1)
        if (quantity > (size.int("stock") ?: 0)) return failed(2004, "There is not enough stock of this size.")
        val line = buildJsonObject {
            put("productId", productId)
            put("optionId", body["optionId"] ?: JsonNull)
            put("modelId", body["modelId"] ?: JsonNull)
            put("quantity", quantity)
        }
        val lines = basket.filter { it.long("productId") != productId } + line
        api.data["baskets"] = JsonObject(api.objectAt("baskets") + (owner to JsonArray(lines)))
        return ok("shoppingCartItemCount" to JsonPrimitive(lines.sumOf { it.int("quantity") ?: 0 }))
    }

    /** The requester's basket lines and the key they are kept under (the session, else the guest). */
    private fun basketOf(api: ApiServer, request: Request): Pair<String, List<JsonObject>> {
        val owner = request.headers["sessiontoken"] ?: request.headers["guestsessionid"] ?: "anonymous"
        return owner to (api.objectAt("baskets")[owner] as? JsonArray).orEmpty().map { it.jsonObject }
    }

    /** Sets a basket line's quantity, as far as its size's stock goes; answers the basket. */
    private fun updateCartItem(api: ApiServer, request: Request): Reply {
        val body = request.json().jsonObject
        val productId = body.long("productId")
        val quantity = body.int("quantity") ?: 1
        val (owner, lines) = basketOf(api, request)
        if (lines.none { it.long("productId") == productId }) return failed(404, "This product is not in your basket.")
        val stock = models(api).flatMap { it["options"].objects() }.flatMap { it["sizes"].objects() }
            .firstOrNull { it.long("productId") == productId }?.int("stock") ?: 0
        if (quantity > stock) return failed(2004, "There is not enough stock of this size.")
        val changed = lines.map { if (it.long("productId") == productId) JsonObject(it + ("quantity" to JsonPrimitive(quantity))) else it }
        api.data["baskets"] = JsonObject(api.objectAt("baskets") + (owner to JsonArray(changed)))
        return shoppingCart(api, request)
    }

    /** Takes a line off the basket; answers the basket. */
    private fun deleteCartItem(api: ApiServer, request: Request): Reply {
        val productId = request.json().jsonObject.long("productId")
        val (owner, lines) = basketOf(api, request)
        api.data["baskets"] = JsonObject(api.objectAt("baskets") + (owner to JsonArray(lines.filter { it.long("productId") != productId })))
        return shoppingCart(api, request)
    }

    /**
     * Applies the one code in the body's coupons to the requester's basket (none takes the applied
     * one off): a code that is no coupon, or whose minimum the products don't reach, is refused.
     */
    private fun applyCoupon(api: ApiServer, request: Request): Reply {
        val code = request.json().jsonObject["coupons"]?.jsonArray?.firstOrNull()?.jsonPrimitive?.contentOrNull
        val (owner, lines) = basketOf(api, request)
        if (code != null) {
            val coupon = api.data["coupons"].objects().firstOrNull { it.text("couponCode").equals(code, ignoreCase = true) }
                ?: return failed(2005, "There is no coupon with the code $code.")
            val products = lines.sumOf { line ->
                val option = models(api).flatMap { it["options"].objects() }.first { o -> o["sizes"].objects().any { it.long("productId") == line.long("productId") } }
                (option["price"]?.jsonObject?.get("originalPrice")?.jsonPrimitive?.doubleOrNull ?: 0.0) * (line.int("quantity") ?: 1)
            }
            val minimum = coupon["minimumAmount"]?.jsonPrimitive?.doubleOrNull ?: 0.0
            if (products < minimum) return failed(2006, "This coupon applies to baskets from ${BasketSummary.money(api, minimum)} on.")
            api.data["appliedCoupons"] = JsonObject(api.objectAt("appliedCoupons") + (owner to coupon["couponCode"]!!))
        } else {
            api.data["appliedCoupons"] = JsonObject(api.objectAt("appliedCoupons") - owner)
        }
        return shoppingCart(api, request)
    }

    /** The requester's basket: its lines as cart items (model, option and size of each product id), in one group. */
    internal fun shoppingCart(api: ApiServer, request: Request): Reply {
        val owner = request.headers["sessiontoken"] ?: request.headers["guestsessionid"] ?: "anonymous"
        val lines = (api.objectAt("baskets")[owner] as? JsonArray).orEmpty().map { it.jsonObject }
        val items = lines.mapNotNull { line ->
            val productId = line.long("productId")
            val (model, option) = models(api).flatMap { m -> m["options"].objects().map { m to it } }
                .firstOrNull { (_, o) -> o["sizes"].objects().any { it.long("productId") == productId } } ?: return@mapNotNull null
            val size = option["sizes"].objects().first { it.long("productId") == productId }
            val price = option["price"]?.jsonObject
            buildJsonObject {
                put("productId", productId)
                put("shoppingCartItemId", productId)
                put("optionId", option["optionId"] ?: JsonNull)
                put("modelId", model["modelId"] ?: JsonNull)
                put("modelCode", model["modelCode"] ?: JsonNull)
                put("title", model["title"] ?: JsonNull)
                put("modelTitle", model["modelTitle"] ?: JsonNull)
                put("brand", model["brand"] ?: JsonNull)
                put("categoryName", model["categoryName"] ?: JsonNull)
                put("color", option["name"] ?: JsonNull)
                put("colorCode", option["color"] ?: JsonNull)
                put("size", size["value"] ?: JsonNull)
                put("image", option["pictures"].objects().firstOrNull()?.get("mediumImage") ?: JsonNull)
                put("quantity", line.int("quantity") ?: 1)
                put("amountInfo", BasketSummary.amountInfo(api, option, line.int("quantity") ?: 1))
                put("stock", size.int("stock") ?: 0)
                put("unitPrice", price?.get("originalPrice") ?: JsonNull)
                put("unitPriceStr", price?.get("price") ?: JsonNull)
                put("price", price?.get("originalPrice") ?: JsonNull)
                put("priceStr", price?.get("price") ?: JsonNull)
                put("isSelectedItem", true)
                put("isDeletableItem", true)
                put("isChangeableItem", true)
            }
        }
        val count = items.sumOf { it.int("quantity") ?: 0 }
        val amounts = items.map { it["amountInfo"]!!.jsonObject.let { a -> (a["totalDiscountedPriceValue"] ?: a["totalProductPriceValue"])!!.jsonPrimitive.doubleOrNull ?: 0.0 } }
        val applied = (api.objectAt("appliedCoupons")[owner] as? JsonPrimitive)?.contentOrNull
        val coupon = api.data["coupons"].objects().firstOrNull { it.text("couponCode") == applied }
        // The customer's coupons: those whose minimum the products reach can be applied.
        val (applicable, notApplicable) = api.data["coupons"].objects().map { c ->
            JsonObject(c + ("isApplied" to JsonPrimitive(c === coupon)))
        }.partition { (it["minimumAmount"]?.jsonPrimitive?.doubleOrNull ?: 0.0) <= amounts.sum() }
        val cart = buildJsonObject {
            put("shoppingCartItemList", JsonArray(if (items.isEmpty()) emptyList() else listOf(buildJsonObject { put("items", JsonArray(items)) })))
            put("totalQuantity", count)
            put("allSelectedItemCount", count)
            put("allSelectedItem", true)
            BasketSummary.cartAmounts(api, amounts, coupon).forEach { (key, value) -> put(key, value) }
            put("isCouponApplied", coupon != null)
            put("basketCoupons", buildJsonObject {
                put("applicableCoupons", JsonArray(applicable))
                put("notApplicableCoupons", JsonArray(notApplicable))
            })
            // Lines whose size has run short of their quantity since they were added.
            val short = items.filter { (it.int("quantity") ?: 0) > (it.int("stock") ?: 0) }
            put("doesHaveStockMessage", short.isNotEmpty())
            if (short.isNotEmpty()) put("stockMessageList", JsonObject(api.objectAt("stockMessage") + mapOf(
                "stockDetails" to JsonArray(short.map { line ->
                    buildJsonObject {
                        listOf("productId", "optionId", "modelId", "image", "size").forEach { put(it, line[it] ?: JsonNull) }
                        put("stockCount", line.int("stock") ?: 0)
                        put("alertInStock", true)
                        put("message", api.objectAt("stockMessage").text("itemText").orEmpty())
                    }
                }),
                "productIds" to JsonArray(short.map { it["productId"]!! }),
                "isAnyItemLeft" to JsonPrimitive(short.size < items.size),
            )))
        }
        // Gift wrap is offered from a basket amount on.
        val giftBox = api.objectAt("giftBox")
        val giftable = amounts.sum() >= (giftBox["giftableFrom"]?.jsonPrimitive?.doubleOrNull ?: 0.0)
        return ok(
            "shoppingCart" to cart,
            "shoppingCartItemCount" to JsonPrimitive(count),
            "giftBoxData" to JsonObject(giftBox - "giftableFrom" + ("isGiftable" to JsonPrimitive(giftable))),
        )
    }

    override fun register(api: ApiServer) {
        api.get("/mobile/precheckout/api/v5/modelOption.json") { modelOption(api, it) }
        // A scanned or typed barcode names one size of an option: its product, or none.
        api.post("/mobile/precheckout/api/v2/barcode-detail") { request ->
            val code = request.json().jsonObject.text("barcodeNumber")
            models(api).firstNotNullOfOrNull { model ->
                model["options"].objects().firstOrNull { option -> option["sizes"].objects().any { it.text("barcode") == code } }?.let { model to it }
            }?.let { (model, option) -> ok("productModel" to detail(api, model, option)) }
                ?: failed(404, "No product matches this barcode.")
        }
        // The products of the options asked for (a waiting evaluation's similar products), as summaries.
        api.post("/mobile/precheckout/api/v1/getSimilarsWithDetails") { request ->
            val ids = request.json().jsonObject["optionIds"]?.jsonArray.orEmpty().mapNotNull { it.jsonPrimitive.contentOrNull?.toLongOrNull() }
            val products = ids.mapNotNull { find(api, it, null) }.map { (m, o) -> box(api, m, o) }
            ok("similarProducts" to buildJsonObject { put("productSummaryList", JsonArray(products)) })
        }
        api.get("/mobile/precheckout/api/v1/similar-products") { request ->
            val model = find(api, request.params["optionId"]?.toLongOrNull(), null)?.first
            val similar = model?.get("similarOptionIds")?.jsonArray.orEmpty().mapNotNull { find(api, it.jsonPrimitive.longOrNull, null) }
            ok("products" to JsonArray(similar.map { (m, o) -> box(api, m, o) }))
        }
        // The outfits kept with an option, at most maxOutfits of them, each with its products as boxes.
        api.get("/mobile/precheckout/api/v1/combineProductList") { request ->
            val option = find(api, request.params["optionId"]?.toLongOrNull(), null)?.second
            val outfits = option?.get("combineOutfits").objects().take(request.params["maxOutfits"]?.toIntOrNull() ?: Int.MAX_VALUE).map { outfit ->
                val products = outfit["optionIds"]?.jsonArray.orEmpty().mapNotNull { find(api, it.jsonPrimitive.longOrNull, null) }
                buildJsonObject { put("optionId", outfit["optionId"] ?: JsonNull); put("products", JsonArray(products.map { (m, o) -> box(api, m, o) })) }
            }
            ok("combineOutfits" to JsonArray(outfits), "widgetTitle" to (api.data["combineWidgetTitle"] ?: JsonNull))
        }
        // A combine list (a menu item of type 15 names it by its view key): one page of its looks, each with its picture (none for a look that has none).
        api.get("/mobile/precheckout/api/v1/combineList.json") { request ->
            val viewKey = request.params["viewKey"].orEmpty()
            val list = api.objectAt("combineLists")[viewKey] as? JsonObject ?: return@get failed(404, "No such combine list.")
            // Pages count from 0, as the list asks for them.
            val page = request.params["page"]?.toIntOrNull() ?: 0
            val size = request.params["pageItemCount"]?.toIntOrNull() ?: 20
            val looks = list["looks"].objects().drop(page.coerceAtLeast(0) * size).take(size).map { look ->
                buildJsonObject {
                    put("lookId", look["lookId"] ?: JsonNull)
                    put("pictures", JsonArray(listOfNotNull(look["imageUrl"]?.let { buildJsonObject { put("largeImage", it) } })))
                }
            }
            ok("result" to buildJsonObject {
                put("productGroupPage", buildJsonObject { put("viewKey", viewKey); put("title", list["title"] ?: JsonNull); put("lookList", JsonArray(looks)) })
            })
        }
        // A look of a combine list (its view key and look id): the look's products and its picture.
        api.get("/mobile/precheckout/api/v1/combineProducts.json") { request ->
            val list = api.objectAt("combineLists")[request.params["viewKey"].orEmpty()] as? JsonObject
            val look = list?.get("looks").objects().firstOrNull { it.long("lookId") == request.params["lookId"]?.toLongOrNull() }
                ?: return@get failed(404, "No such look.")
            val products = look["optionIds"]?.jsonArray.orEmpty().mapNotNull { find(api, it.jsonPrimitive.longOrNull, null) }
            ok("result" to buildJsonObject {
                put("combineProducts", JsonArray(products.map { (m, o) -> box(api, m, o) }))
                put("combineProductItemCount", products.size)
                put("combineDetailHeaderImageURL", look["imageUrl"] ?: JsonNull)
                put("combineSharingURL", look["sharingUrl"] ?: JsonNull)
            })
        }
        // The look kept under an outfit's option (the shop-the-look page): its products as boxes and their pictures.
        api.get("/mobile/precheckout/api/v2/shopthelook-products") { request ->
            val optionId = request.params["optionId"]?.toLongOrNull()
            val outfit = models(api).flatMap { it["options"].objects() }.flatMap { it["combineOutfits"].objects() }.firstOrNull { it.long("optionId") == optionId }
            val products = outfit?.get("optionIds")?.jsonArray.orEmpty().mapNotNull { find(api, it.jsonPrimitive.longOrNull, null) }
            val pictures = products.mapNotNull { (_, o) -> o["pictures"].objects().firstOrNull() }
            ok(
                "products" to JsonArray(products.map { (m, o) -> box(api, m, o) }),
                "imageUrlList" to buildJsonObject {
                    put("extraLargeImageUrl", JsonArray(pictures.mapNotNull { it["mediumImage"] }))
                    put("smallImageUrl", JsonArray(pictures.mapNotNull { it["smallImage"] }))
                },
            )
        }
        api.get("/mobile/precheckout/api/v1/getReviewsSummaryById") { request ->
            val optionId = request.params["optionId"]?.toLongOrNull()
            ok("reviewSummary" to (api.data["reviewSummaries"].objects().firstOrNull { it.long("optionId") == optionId } ?: JsonNull))
        }
        api.get("/mobile/precheckout/api/v1/GetReviewImages") { reviewImages(api, it) }
        api.post("/mobile/precheckout/api/v4/searchCommentSummary") { searchComments(api, it) }
        api.put("/mobile/precheckout/api/v1/insertUpdateComment.json") { insertUpdateComment(api, it) }
        api.post("/mobile/precheckout/api/v1/setVote.json") { setVote(api, it) }
        api.get("/mobile/postcheckout/api/v1/storeCities.json") { ok("storeCities" to (api.data["storeCities"] ?: JsonArray(emptyList()))) }
        api.post("/mobile/postcheckout/api/v1/storeCounties.json") { request ->
            val cityId = request.json().jsonObject.long("cityId")
            ok("storeCounties" to JsonArray(api.data["storeCounties"].objects().filter { it.long("cityId") == cityId }))
        }
        api.post("/mobile/postcheckout/api/v2/getStoreStock.json") { storeStock(api, it) }
        api.post("/mobile/checkout/api/v2/addToShoppingCart.json") { addToCart(api, it) }
        // The quick look's add (a size's product id) answers as the product page's does.
        api.post("/mobile/checkout/api/v1/addAndGetToShoppingCart") { addToCart(api, it) }
        // The out-of-stock sheet's reminder, kept with the e-mail it goes to.
        api.post("/mobile/precheckout/api/v1/stock-info-control") { request ->
            api.data["stockReminders"] = JsonArray(api.data["stockReminders"].objects() + request.json().jsonObject)
            ok("stockControlInfo" to buildJsonObject { put("stockControlResult", true) })
        }
        api.post("/mobile/checkout/api/v6/getShoppingCart.json") { shoppingCart(api, it) }
        api.post("/mobile/checkout/api/v6/updateShoppingCartItem.json") { updateCartItem(api, it) }
        api.post("/mobile/checkout/api/v7/deleteShoppingCartItem.json") { deleteCartItem(api, it) }
        api.post("/mobile/checkout/api/v6/applyCoupon.json") { applyCoupon(api, it) }
    }
}
