// Part of the backend stand-in (ApiServer): the catalog. The category menu, the product lists of a
// category, a brand or a search text, narrowed by the selected filters and price range, sorted and
// paged, with the filter groups and their counts worked out from the products that remain; search
// suggestions, popular and trending searches, the empty search's and a product page's
// recommendations, a home component's popular products, a category link's landing page
// (HomeEndpoints). Answered from data/catalog.json.
package server.endpoints

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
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
import server.Request
import server.json
import server.objectAt

object CatalogEndpoints : Endpoints {

    /** Keys of a stored product that only the server reads (what it is filtered and sorted by). */
    private val serverKeys = setOf("filterValues", "salesCount")

    private const val PAGE_SIZE = 20
    private const val RECOMMENDED = 4

    private fun JsonElement?.text(): String? = (this as? JsonPrimitive)?.contentOrNull
    private fun JsonElement?.long(): Long? = (this as? JsonPrimitive)?.longOrNull
    private fun JsonElement?.int(): Int? = (this as? JsonPrimitive)?.intOrNull
    private fun JsonElement?.double(): Double? = (this as? JsonPrimitive)?.doubleOrNull
    private fun JsonElement?.array(): List<JsonElement> = (this as? JsonArray).orEmpty()

    private fun products(api: ApiServer) = api.data["catalogProducts"].array().map { it.jsonObject }

    private fun menu(api: ApiServer) = api.objectAt("catalogMenu")

    /** Every menu entry (categories, their items and submenus, the brands' items) with the top category it belongs to. */
    private fun menuEntries(api: ApiServer): List<Pair<JsonObject, Long?>> {
        val entries = ArrayList<Pair<JsonObject, Long?>>()
        fun walk(category: JsonObject, top: Long?) {
            entries += category to top
            for (item in category["submenuItems"].array()) entries += item.jsonObject to top
            for (submenu in category["submenus"].array()) walk(submenu.jsonObject, top)
        }
        for (category in menu(api)["categories"].array()) walk(category.jsonObject, category.jsonObject["id"].long())
        menu(api)["brands"]?.jsonObject?.get("submenuItems").array().forEach { entries += it.jsonObject to null }
        return entries
    }

    private fun brandIds(api: ApiServer): Set<Long> =
        menu(api)["brands"]?.jsonObject?.get("submenuItems").array().mapNotNull { it.jsonObject["categoryId"].long() }.toSet()

    /** The products of a category: its own, its subcategories', or a brand's when the menu item is a brand. */
    private fun inCategory(api: ApiServer, products: List<JsonObject>, categoryId: Long): List<JsonObject> {
        if (categoryId in brandIds(api)) return products.filter { it.filterValue("brand") == listOf(categoryId.toString()) }
        val children = menuEntries(api).filter { it.second == categoryId }.mapNotNull { it.first["categoryId"].long() ?: it.first["id"].long() }.toSet()
        return products.filter { val id = it["categoryId"].long(); id == categoryId || id in children }
    }

    /**
     * The landing page that a category's web link names (the app asks for its last path segment
     * with "-nt", "dresses-c-11-nt"): the category's products as one collection under its title,
     * each linking to its product's page; null when the key names no category of the menu.
     */
    internal fun categoryPage(api: ApiServer, viewKey: String): JsonObject? {
        val id = Regex("-c-(\\d+)(-nt)?$").find(viewKey)?.groupValues?.get(1)?.toLong() ?: return null
        val title = menuEntries(api).map { it.first }.firstOrNull { (it["categoryId"].long() ?: it["id"].long()) == id }?.get("title") ?: return null
        val items = inCategory(api, products(api), id).map { product ->
            val slug = product["title"].text().orEmpty().lowercase().replace(Regex("[^a-z0-9]+"), "-")
            buildJsonObject {
                put("title", product["title"] ?: JsonNull)
                put("bannerType", "DEEPLINK")
                put("imageSourceURL", product["imageUrl"] ?: JsonNull)
                put("imageRedirectURL", "https://www.shop.example/urun/$slug/${product["modelId"].long()}/${product["optionId"].long()}")
            }
        }
        val collection = buildJsonObject {
            put("id", id); put("typeId", 33); put("typeName", "SPECIAL_COLLECTIONS"); put("name", title); put("mainTitle", title)
            put("items", JsonArray(items))
        }
        return buildJsonObject { put("id", id); put("name", title); put("components", JsonArray(listOf(collection))) }
    }

    private fun JsonObject.filterValue(group: String): List<String> = when (val value = this["filterValues"]?.jsonObject?.get(group)) {
        is JsonArray -> value.map { it.jsonPrimitive.content }
        null, JsonNull -> emptyList()
        else -> listOf(value.jsonPrimitive.content)
    }

    private fun matchesText(product: JsonObject, text: String): Boolean {
        val haystack = listOf("title", "brandName", "categoryName", "colorTitle").joinToString(" ") { product[it].text().orEmpty() }.lowercase()
        return text.lowercase().split(Regex("\\s+")).filter { it.isNotEmpty() }.all { it in haystack }
    }

    /** The value ids of a filter group's items: brand and colour ids as stored, sizes numbered in the order they first appear. */
    private fun sizeIds(api: ApiServer): Map<String, Int> =
        products(api).flatMap { it.filterValue("size") }.distinct().withIndex().associate { (index, size) -> size to index + 1 }

    private fun itemId(api: ApiServer, group: String, value: String): Int =
        if (group == "size") sizeIds(api).getValue(value) else value.toInt()

    private fun itemTitle(api: ApiServer, group: String, value: String): String =
        if (group == "size") value else api.objectAt("catalogFilters")[group]?.jsonObject?.get("values")?.jsonObject?.get(value).text() ?: value

    /** The selected item ids of each filter group of a request (its filterList or filters). */
    private fun selections(body: JsonObject): Map<String, Set<Int>> =
        (body["filterList"] ?: body["filters"]).array().associate { element ->
            val filter = element.jsonObject
            val group = (filter["filterId"].text() ?: filter["filterType"].text()).orEmpty().lowercase()
            group to filter["filterItems"].array().map { it.jsonObject }
                .filter { (it["filterItemStatus"].text() ?: "SELECTED") == "SELECTED" }
                .mapNotNull { it["value"].int() }.toSet()
        }.filterValues { it.isNotEmpty() }

    private fun selected(api: ApiServer, product: JsonObject, chosen: Map<String, Set<Int>>, except: String? = null) =
        chosen.all { (group, ids) -> group == except || product.filterValue(group).any { itemId(api, group, it) in ids } }

    private fun filterGroups(api: ApiServer, base: List<JsonObject>, chosen: Map<String, Set<Int>>): JsonArray = buildJsonArray {
        for ((group, definition) in api.objectAt("catalogFilters")) {
            // Each group counts the products that every other group's selection leaves.
            val counts = LinkedHashMap<String, Int>()
            base.filter { selected(api, it, chosen, except = group) }
                .forEach { product -> product.filterValue(group).forEach { counts[it] = (counts[it] ?: 0) + 1 } }
            if (counts.isEmpty()) continue
            val order = if (group == "size") sizeIds(api).keys.toList() else counts.keys.sortedBy { itemTitle(api, group, it) }
            add(buildJsonObject {
                put("filterId", group)
                put("filterType", group)
                // The kind of group the app draws its rows by (BrandFilter, ColorFilter, TextFilter).
                put("instanceType", definition.jsonObject["instanceType"] ?: JsonPrimitive(group.uppercase()))
                put("title", definition.jsonObject["title"]!!)
                put("displayOrder", definition.jsonObject["displayOrder"]!!)
                put("quantity", counts.size)
                put("filterItems", buildJsonArray {
                    order.filter { it in counts }.forEachIndexed { index, value ->
                        val id = itemId(api, group, value)
                        add(buildJsonObject {
                            put("value", id)
                            put("filterTypeValue", id.toString())
                            put("title", itemTitle(api, group, value))
                            put("instanceType", group.uppercase())
                            put("quantity", counts.getValue(value))
                            put("displayOrder", index + 1)
                            put("filterItemStatus", if (id in chosen[group].orEmpty()) "SELECTED" else "UNSELECTED")
                        })
                    }
                })
            })
        }
    }

    private fun sorted(products: List<JsonObject>, key: String?): List<JsonObject> = when (key?.lowercase()) {
        "priceasc" -> products.sortedBy { it["currentPrice"].double() }
        "pricedesc" -> products.sortedByDescending { it["currentPrice"].double() }
        "bestseller" -> products.sortedByDescending { it["salesCount"].int() }
        "newest" -> products.sortedByDescending { it["productId"].long() }
        else -> products
    }

    /**
     * A product list: [base] are the products of the category, brand or search text; the request's
     * filters, price range, sort and page are applied here.
     */
    private fun productList(api: ApiServer, body: JsonObject, base: List<JsonObject>, title: String, message: String? = null) = json(buildJsonObject {
        val chosen = selections(body)
        val prices = base.mapNotNull { it["currentPrice"].double() }
        val minPrice = body["minPrice"].int()
        val maxPrice = body["maxPrice"].int()
        val matching = sorted(base, body["sort"].text()).filter { product ->
            val price = product["currentPrice"].double() ?: 0.0
            selected(api, product, chosen) && (minPrice == null || price >= minPrice) && (maxPrice == null || price <= maxPrice)
        }
        val size = body["size"].int()?.takeIf { it > 0 } ?: PAGE_SIZE
        val page = body["page"].int()?.takeIf { it > 0 } ?: 1
        put("status", StartEndpoints.ok())
        put("productList", JsonArray(matching.drop((page - 1) * size).take(size).map { product -> JsonObject(product.filterKeys { it !in serverKeys }) }))
        put("itemCount", matching.size)
        put("sortingOptions", JsonArray(api.data["catalogSorting"].array().map { option ->
            JsonObject(option.jsonObject + ("selected" to JsonPrimitive(option.jsonObject["key"].text().equals(body["sort"].text() ?: "Default", ignoreCase = true))))
        }))
        put("filterList", filterGroups(api, base, chosen))
        put("categoryTitle", title)
        put("pageTitle", title)
        if (prices.isNotEmpty()) {
            put("minPrice", minPrice ?: prices.min().toInt())
            put("maxPrice", maxPrice ?: kotlin.math.ceil(prices.max()).toInt())
            put("minMaxPriceRange", buildJsonObject {
                put("minValue", prices.min().toInt())
                put("maxValue", kotlin.math.ceil(prices.max()).toInt())
                put("stepValue", 50)
            })
        }
        if (matching.isEmpty() && message != null) put("message", message)
    })

    /**
     * A recommendation widget's answer: [rest], the best sellers first when the request asks for the
     * ranker, at most RECOMMENDED of them, under [title] (with the info of why, where the data has it).
     */
    private fun recommended(api: ApiServer, body: JsonObject, rest: List<JsonObject>, title: String) = json(buildJsonObject {
        val items = (if (body["useRanker"].text() == "true") rest.sortedByDescending { it["salesCount"].int() } else rest).take(RECOMMENDED)
        put("status", StartEndpoints.ok())
        put("result", buildJsonObject {
            put("count", items.size)
            put("widgetTitle", title)
            put("items", JsonArray(items.map { product -> JsonObject(product.filterKeys { it !in serverKeys }) }))
            api.data["catalogRecommendationInfo"]?.let { put("recommendationInfoModel", it) }
        })
    })

    private fun categoryTitle(api: ApiServer, categoryId: Long?): String =
        menuEntries(api).firstOrNull { (entry, _) -> (entry["categoryId"].long() ?: entry["id"].long()) == categoryId }?.first?.get("title").text().orEmpty()

    private fun listing(api: ApiServer, request: Request, search: Boolean): server.Reply {
        val body = request.json().jsonObject
        val text = body["searchText"].text()?.trim().orEmpty()
        val categoryId = body["categoryId"].long()?.takeIf { it > 0 }
        var base = products(api)
        if (categoryId != null) base = inCategory(api, base, categoryId)
        if (text.isNotEmpty()) base = base.filter { matchesText(it, text) }
        return if (search && text.isNotEmpty()) {
            productList(api, body, base, "\u201C$text\u201D", "No products found for \u201C$text\u201D.")
        } else {
            productList(api, body, base, categoryTitle(api, categoryId))
        }
    }

    private fun suggestions(api: ApiServer, text: String): JsonArray = buildJsonArray {
        val query = text.trim().lowercase()
        if (query.isEmpty()) return@buildJsonArray
        val seen = HashSet<String>()
        fun offer(type: Int, id: Long?, name: String?) {
            if (name != null && query in name.lowercase() && seen.add(name.lowercase())) {
                add(buildJsonObject { put("type", type); put("id", id); put("name", name) })
            }
        }
        menuEntries(api).forEach { (entry, top) -> offer(if (top == null) 3 else 1, entry["categoryId"].long() ?: entry["id"].long(), entry["title"].text()) }
        products(api).forEach { offer(2, it["productId"].long(), it["title"].text()) }
    }.let { JsonArray(it.take(10)) }

    override fun register(api: ApiServer) {
        api.get("/mobile/precheckout/api/v1/getSuperAppMenu") {
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("result", buildJsonObject { put("menu", menu(api)) })
            })
        }
        api.post("/mobile/precheckout/api/v3/products") { listing(api, it, search = false) }
        api.post("/mobile/precheckout/api/v7/searchProducts") { listing(api, it, search = true) }
        api.post("/mobile/precheckout/api/v1/getBrandSupplierId") { request ->
            val body = request.json().jsonObject
            val brand = body["strategySpecificId"].long()
            val base = if (brand == null) products(api) else inCategory(api, products(api), brand)
            productList(api, body, base, categoryTitle(api, brand))
        }
        api.get("/mobile/precheckout/api/v2/searchProducts-suggest.json") { request ->
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("suggest", suggestions(api, request.params["searchText"].orEmpty()))
            })
        }
        api.get("/mobile/precheckout/api/v1/popularSearches.json") {
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("popularSearches", api.data["catalogPopularSearches"] ?: JsonArray(emptyList()))
            })
        }
        // The empty search page's recommendations: the catalog's products but the options asked
        // about, the best sellers first when the ranker is asked for, under the widget's title.
        api.post("/mobile/precheckout/api/v1/RecommendationProduct/getRecommendationEmptySearch") { request ->
            val body = request.json().jsonObject
            val seen = body["optionIds"].array().mapNotNull { it.long() }.toSet()
            recommended(api, body, products(api).filter { it["optionId"].long() !in seen }, "Recommended for you")
        }
        // The product page's recommendations: the catalog's other products of the category of the
        // option asked about (its catalog entry's, or its product model's), ranked the same way.
        api.post("/mobile/precheckout/api/v1/RecommendationProduct/getRecommendationProductDetail") { request ->
            val body = request.json().jsonObject
            val asked = body["optionIds"].array().mapNotNull { it.long() }.toSet()
            val category = products(api).firstOrNull { it["optionId"].long() in asked }?.get("categoryName").text()
                ?: asked.firstNotNullOfOrNull { ProductEndpoints.find(api, it, null)?.first?.get("categoryName").text() }
            val rest = products(api).filter { it["categoryName"].text() == category && it["optionId"].long() !in asked }
            recommended(api, body, rest, "You may also like")
        }
        // A home component's popular products: the best sellers of the category that its tag page
        // names (a link ending in -c-<id>; else the whole catalog), as many as it asks for.
        api.post("/mobile/precheckout/api/v1/getPopularTagProducts") { request ->
            val body = request.json().jsonObject
            val categoryId = Regex("-c-(\\d+)").find(body["tagPage"].text().orEmpty())?.groupValues?.get(1)?.toLong()
            val base = categoryId?.let { inCategory(api, products(api), it) } ?: products(api)
            val items = base.sortedByDescending { it["salesCount"].int() }.take(body["productSizeLimit"].int() ?: RECOMMENDED)
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("popularTagProducts", buildJsonObject {
                    put("pageId", 1)
                    put("products", JsonArray(items.map { product -> JsonObject(product.filterKeys { it !in serverKeys }) }))
                })
            })
        }
        api.get("/mobile/precheckout/api/v1/trend-searches") {
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("trendSearches", api.data["catalogTrendSearches"] ?: JsonArray(emptyList()))
            })
        }
    }
}
