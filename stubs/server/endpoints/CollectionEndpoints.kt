// Part of the backend stand-in (ApiServer): the favourites' collections. Each session's own
// collections (create, rename, add and remove options, move options between them, delete), the
// collections it follows, and the favourites it can add to one; kept per session owner as C2Endpoints
// keeps favourites, seeded from data/collections.json.
package server.endpoints

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import server.ApiServer
import server.Endpoints
import server.Reply
import server.Request
import server.json
import server.objectAt

object CollectionEndpoints : Endpoints {

    private fun JsonElement?.text(): String? = (this as? JsonPrimitive)?.contentOrNull
    private fun JsonElement?.int(): Int? = (this as? JsonPrimitive)?.intOrNull
    private fun JsonElement?.long(): Long? = (this as? JsonPrimitive)?.longOrNull
    private fun JsonElement?.array(): List<JsonElement> = (this as? JsonArray).orEmpty()

    private fun ok(vararg fields: Pair<String, JsonElement>) = json(JsonObject(mapOf("status" to StartEndpoints.ok()) + fields))

    private fun failed(message: String) = json(buildJsonObject {
        put("status", buildJsonObject { put("code", 2001); put("message", message) })
        put("succeeded", false)
    })

    /** Every owner's collections, keyed by owner. */
    private fun all(api: ApiServer): Map<String, List<JsonObject>> =
        api.objectAt("collections").mapValues { (_, list) -> list.array().map { it.jsonObject } }

    private fun own(api: ApiServer, owner: String) = all(api)[owner].orEmpty()

    private fun save(api: ApiServer, owner: String, list: List<JsonObject>) {
        api.data["collections"] = JsonObject(api.objectAt("collections") + (owner to JsonArray(list)))
    }

    private fun followed(api: ApiServer, owner: String): List<String> =
        api.objectAt("followedCollections")[owner].array().mapNotNull { it.text() }

    private fun JsonObject.with(vararg fields: Pair<String, JsonElement>) = JsonObject(this + fields)

    private fun JsonObject.options() = this["collectionOptions"].array().map { it.jsonObject }

    /** A collection as the list shows it: its first options' images and their count. */
    private fun summary(collection: JsonObject, editable: Boolean) = collection.with(
        "isEditable" to JsonPrimitive(editable),
        "totalOptionsCount" to JsonPrimitive(collection.options().size),
    )

    private fun <T> List<T>.page(page: Int?, size: Int?): List<T> {
        val s = size?.takeIf { it > 0 } ?: 20
        return drop(((page ?: 1) - 1).coerceAtLeast(0) * s).take(s)
    }

    private fun options(list: List<JsonElement>) = list.map { it.jsonObject }.distinctBy { it["optionId"].long() }

    override fun register(api: ApiServer) {
        fun owner(request: Request) = C2Endpoints.favoritesOwner(api, request)
        fun body(request: Request) = request.json().jsonObject

        api.post("/mobile/precheckout/api/v1/getCollections") { request ->
            val body = body(request)
            val owner = owner(request)
            val mine = own(api, owner)
            val byId = all(api).values.flatten().associateBy { it["collectionId"].text() }
            val following = followed(api, owner).mapNotNull { byId[it] }
            val page = body["page"].int()
            val size = body["size"].int()
            ok("getCollectionsResponse" to buildJsonObject {
                put("totalCollectionsCount", mine.size)
                put("userCollections", JsonArray(mine.page(page, size).map { summary(it, true) }))
                put("totalFollowingCollectionsCount", following.size)
                put("followingCollections", JsonArray(following.page(page, size).map { summary(it, false) }))
                put("isMyItemStillExist", mine.size > (page ?: 1) * (size ?: 20))
                put("isFollowItemStillExist", following.size > (page ?: 1) * (size ?: 20))
            })
        }
        api.post("/mobile/precheckout/api/v1/saveCollectionWithOptions") { request ->
            val body = body(request)
            val owner = owner(request)
            val mine = own(api, owner)
            val id = body["collectionId"].text()?.takeIf { it.isNotEmpty() }
            val added = body["options"].array()
            if (id == null) {
                val name = body["collectionName"].text()?.trim().orEmpty()
                if (name.isEmpty()) return@post failed("A collection needs a name.")
                if (mine.any { it["collectionName"].text().equals(name, ignoreCase = true) }) {
                    return@post failed("You already have a collection named $name.")
                }
                val seq = (api.data["collectionSeq"].long() ?: 0L) + 1
                api.data["collectionSeq"] = JsonPrimitive(seq)
                val newId = "c-$seq"
                save(api, owner, mine + buildJsonObject {
                    put("collectionId", newId)
                    put("collectionName", name)
                    put("collectionOptions", JsonArray(options(added)))
                    put("shareUrl", "https://www.shop.example/collection/$newId")
                    put("encodedShareUrl", "https%3A%2F%2Fwww.shop.example%2Fcollection%2F$newId")
                })
                return@post ok("succeeded" to JsonPrimitive(true), "collectionId" to JsonPrimitive(newId))
            }
            val target = mine.firstOrNull { it["collectionId"].text() == id } ?: return@post failed("The collection was not found.")
            save(api, owner, mine.map {
                if (it === target) it.with("collectionOptions" to JsonArray(options(it.options() + added))) else it
            })
            ok("succeeded" to JsonPrimitive(true), "collectionId" to JsonPrimitive(id))
        }
        api.post("/mobile/precheckout/api/v1/updateCollectionName") { request ->
            val body = body(request)
            val owner = owner(request)
            val mine = own(api, owner)
            val id = body["collectionId"].text()
            val name = body["newCollectionName"].text()?.trim().orEmpty()
            if (name.isEmpty() || mine.none { it["collectionId"].text() == id }) return@post failed("The collection was not renamed.")
            save(api, owner, mine.map { if (it["collectionId"].text() == id) it.with("collectionName" to JsonPrimitive(name)) else it })
            ok("succeeded" to JsonPrimitive(true))
        }
        api.post("/mobile/precheckout/api/v1/deleteCollectionWithOptions") { request ->
            val owner = owner(request)
            val mine = own(api, owner)
            val id = body(request)["collectionId"].text()
            save(api, owner, mine.filter { it["collectionId"].text() != id })
            ok("collectionDeletionResult" to JsonPrimitive(mine.any { it["collectionId"].text() == id }))
        }
        api.post("/mobile/precheckout/api/v1/getCollectionOptions") { request ->
            val body = body(request)
            val owner = owner(request)
            val id = body["collectionId"].text()
            val collection = all(api).values.flatten().firstOrNull { it["collectionId"].text() == id }
                ?: return@post failed("The collection was not found.")
            val search = body["searchText"].text()?.trim()?.lowercase().orEmpty()
            val found = collection.options().filter { search.isEmpty() || search in it["title"].text().orEmpty().lowercase() }
            val page = body["page"].int()
            val size = body["size"].int()
            ok(
                "items" to JsonArray(found.page(page, size)),
                "totalCollectionOptionItemCount" to JsonPrimitive(found.size),
                "isItemsStillExist" to JsonPrimitive(found.size > (page ?: 1) * (size ?: 20)),
                "searchText" to JsonPrimitive(search),
                "collectionName" to (collection["collectionName"] ?: JsonPrimitive("")),
                // 0: the session's own collection, 2: one that it follows or may follow.
                "collectionType" to JsonPrimitive(if (own(api, owner).any { it["collectionId"].text() == id }) 0 else 2),
                "shareUrl" to (collection["shareUrl"] ?: JsonPrimitive("")),
                "encodedShareUrl" to (collection["encodedShareUrl"] ?: JsonPrimitive("")),
            )
        }
        api.post("/mobile/precheckout/api/v1/removeOptionsFromCollection") { request ->
            val body = body(request)
            val owner = owner(request)
            val mine = own(api, owner)
            val id = body["collectionId"].text()
            if (mine.none { it["collectionId"].text() == id }) return@post failed("The collection was not found.")
            val removed = body["optionIdList"].array().mapNotNull { it.jsonObject["optionId"].long() }.toSet()
            val all = body["isAllItemsRemoved"] == JsonPrimitive(true)
            save(api, owner, mine.map {
                if (it["collectionId"].text() != id) it
                else it.with("collectionOptions" to JsonArray(if (all) emptyList() else it.options().filter { o -> o["optionId"].long() !in removed }))
            })
            ok("succeeded" to JsonPrimitive(true))
        }
        api.post("/mobile/precheckout/api/v1/moveOptionsBetweenCollections") { request ->
            val body = body(request)
            val owner = owner(request)
            var mine = own(api, owner)
            val from = body["fromCollectionId"].text()
            // The moved options as the first collection holds them (image, title), else as sent.
            val held = mine.firstOrNull { it["collectionId"].text() == from }?.options().orEmpty()
            val moved = body["optionList"].array().map { o -> held.firstOrNull { it["optionId"].long() == o.jsonObject["optionId"].long() } ?: o }
            val movedIds = moved.mapNotNull { it.jsonObject["optionId"].long() }.toSet()
            var to = body["toCollectionId"].text()?.takeIf { it.isNotEmpty() }
            if (to == null) {
                // Moving to a new collection creates it under the given name.
                val seq = (api.data["collectionSeq"].long() ?: 0L) + 1
                api.data["collectionSeq"] = JsonPrimitive(seq)
                to = "c-$seq"
                mine = mine + buildJsonObject {
                    put("collectionId", to)
                    put("collectionName", body["toCollectionName"].text() ?: body["collectionName"].text().orEmpty())
                    put("collectionOptions", JsonArray(emptyList()))
                    put("shareUrl", "https://www.shop.example/collection/$to")
                }
            }
            if (mine.none { it["collectionId"].text() == to }) return@post failed("The collection was not found.")
            save(api, owner, mine.map {
                when (it["collectionId"].text()) {
                    from -> it.with("collectionOptions" to JsonArray(it.options().filter { o -> o["optionId"].long() !in movedIds }))
                    to -> it.with("collectionOptions" to JsonArray(options(it.options() + moved)))
                    else -> it
                }
            })
            val target = own(api, owner).first { it["collectionId"].text() == to }
            ok("succeeded" to JsonPrimitive(true), "toCollectionId" to JsonPrimitive(to), "toCollectionName" to (target["collectionName"] ?: JsonPrimitive("")))
        }
        for ((path, follow) in listOf("followCollection" to true, "unfollowCollection" to false)) {
            api.post("/mobile/precheckout/api/v1/$path") { request ->
                val owner = owner(request)
                val id = body(request)["collectionId"].text()
                // One's own collections and unknown ones cannot be followed.
                if (follow && (id == null || own(api, owner).any { it["collectionId"].text() == id } ||
                        all(api).values.flatten().none { it["collectionId"].text() == id })) {
                    return@post failed("The collection cannot be followed.")
                }
                val list = followed(api, owner).filter { it != id } + if (follow) listOfNotNull(id) else emptyList()
                api.data["followedCollections"] = JsonObject(api.objectAt("followedCollections") + (owner to JsonArray(list.map(::JsonPrimitive))))
                ok("succeeded" to JsonPrimitive(true))
            }
        }
        api.post("/mobile/precheckout/api/v1/getSimplifiedCollectionList") { request ->
            val except = body(request)["collectionId"].text()
            ok("simplifiedCollectionList" to JsonArray(own(api, owner(request)).filter { it["collectionId"].text() != except }.map {
                buildJsonObject { put("collectionId", it["collectionId"]!!); put("collectionName", it["collectionName"] ?: JsonPrimitive("")) }
            }))
        }
        api.post("/mobile/precheckout/api/v1/getFavoritesForCollection") { request ->
            val body = body(request)
            val owner = owner(request)
            val inCollection = own(api, owner).firstOrNull { it["collectionId"].text() == body["collectionId"].text() }
                ?.options()?.mapNotNull { it["optionId"].long() }?.toSet().orEmpty()
            // The favourites that the collection does not hold yet, with what the catalog knows of them.
            val products = (api.data["catalogProducts"] as? JsonArray).orEmpty().map { it.jsonObject }
            val favorites = C2Endpoints.favorites(api, owner).mapNotNull { it.long() }.filter { it !in inCollection }.map { optionId ->
                val product = products.firstOrNull { it["optionId"].long() == optionId }
                buildJsonObject {
                    put("optionId", optionId)
                    put("categoryName", product?.get("title") ?: JsonPrimitive(""))
                    put("imageUrl", product?.get("imageUrl") ?: JsonPrimitive(""))
                }
            }
            val page = body["page"].int()
            val size = body["size"].int()
            ok(
                "totalFavoritesCount" to JsonPrimitive(favorites.size),
                "favorites" to JsonArray(favorites.page(page, size)),
                "isItemsStillExist" to JsonPrimitive(favorites.size > (page ?: 1) * (size ?: 20)),
            )
        }
    }
}
