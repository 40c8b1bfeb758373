// Part of the backend stand-in (ApiServer): the customer's saved (personal) filters. Each session
// owner's filter pages, seeded from data/savedfilters.json; a rename or a delete changes them and,
// as the list does, answers with the whole list, a message and a status code (1 done, 0 not found).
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

object SavedFiltersEndpoints : Endpoints {

    private const val PATH = "/mobile/precheckout/api/v1/PersonalFilter/"

    private fun JsonElement?.text(): String? = (this as? JsonPrimitive)?.contentOrNull

    private fun pages(api: ApiServer, owner: String): List<JsonObject> =
        (api.objectAt("personalFilters")[owner] as? JsonArray).orEmpty().map { it.jsonObject }

    private fun save(api: ApiServer, owner: String, pages: List<JsonObject>) {
        api.data["personalFilters"] = JsonObject(api.objectAt("personalFilters") + (owner to JsonArray(pages)))
    }

    private fun JsonObject.userFilters() = (this["userFilters"] as? JsonArray).orEmpty().map { it.jsonObject }

    private fun answer(pages: List<JsonObject>, message: String, statusCode: Int) = json(buildJsonObject {
        put("status", StartEndpoints.ok())
        put("result", buildJsonObject {
            put("filterPages", JsonArray(pages))
            put("message", message)
            put("statusCode", statusCode)
        })
    })

    /**
     * Applies [change] to the owner's filter named [name] (null drops it); an unknown name changes
     * nothing and answers status 0.
     */
    private fun change(api: ApiServer, request: Request, name: String?, done: String, change: (JsonObject) -> JsonObject?): Reply {
        val owner = C2Endpoints.favoritesOwner(api, request)
        val pages = pages(api, owner)
        if (pages.none { page -> page.userFilters().any { it["filterName"].text() == name } }) {
            return answer(pages, "No saved filter named $name", 0)
        }
        val changed = pages.map { page ->
            JsonObject(page + ("userFilters" to JsonArray(page.userFilters().mapNotNull { if (it["filterName"].text() == name) change(it) else it })))
        }
        save(api, owner, changed)
        return answer(changed, done, 1)
    }

    override fun register(api: ApiServer) {
        api.post(PATH + "getPersonalFilterList") { request ->
            answer(pages(api, C2Endpoints.favoritesOwner(api, request)), "", 1)
        }
        api.post(PATH + "updatePersonalFilter") { request ->
            val body = request.json().jsonObject
            val newName = body["newPersonalFilterName"].text().orEmpty()
            change(api, request, body["personalFilterName"].text(), "Your filter was renamed.") { filter ->
                val personal = filter["personalFilter"] as? JsonObject ?: JsonObject(emptyMap())
                JsonObject(filter + mapOf(
                    "filterName" to JsonPrimitive(newName),
                    "personalFilter" to JsonObject(personal + ("personalFilterName" to JsonPrimitive(newName))),
                ))
            }
        }
        api.post(PATH + "deletePersonalFilter") { request ->
            change(api, request, request.json().jsonObject["personalFilterName"].text(), "Your filter was deleted.") { null }
        }
    }
}
