// Part of the backend stand-in (ApiServer): the home screen's content. The super apps, each super
// app's home pages (its tabs) and each page's template of components, the landing pages that
// banners open, the products that a banner's pins point at; answered from the data file
// data/home.json (a category link's landing page from data/catalog.json).
package server.endpoints

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import server.ApiServer
import server.Endpoints
import server.Reply
import server.Request
import server.json
import server.objectAt

object HomeEndpoints : Endpoints {

    /** The request's q parameter: the JSON query that the services send in it. */
    private fun query(request: Request): JsonObject =
        runCatching { Json.parseToJsonElement(request.params["q"].orEmpty()).jsonObject }.getOrNull() ?: JsonObject(emptyMap())

    private fun JsonObject.text(key: String) = (this[key] as? JsonPrimitive)?.contentOrNull

    private fun notFound(message: String): Reply = json(buildJsonObject {
        put("status", buildJsonObject { put("code", 2001); put("message", message) })
    })

    /** A super app's home pages in their display order. */
    private fun pages(api: ApiServer, superAppId: Long?): List<JsonObject> =
        (api.data["homePages"] as? JsonArray).orEmpty().map { it.jsonObject }
            .filter { (it["superAppId"] as? JsonPrimitive)?.longOrNull == superAppId }
            .sortedBy { (it["displayOrder"] as? JsonPrimitive)?.longOrNull ?: 0L }

    override fun register(api: ApiServer) {
        api.get("/mobile/precheckout/api/v1/getSuperAppList") {
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("result", api.data["superApps"] ?: JsonArray(emptyList()))
            })
        }
        api.get("/mobile/precheckout/api/v5/getHomepagesList") { request ->
            val pages = pages(api, (query(request)["superAppId"] as? JsonPrimitive)?.longOrNull)
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("result", buildJsonObject { put("homePages", JsonArray(pages)) })
                put("totalCount", pages.size)
            })
        }
        api.get("/mobile/precheckout/api/v5/getHomePage") { request ->
            val query = query(request)
            val pages = pages(api, (query["superAppId"] as? JsonPrimitive)?.longOrNull)
            // Without a view key the super app's default page answers.
            val viewKey = query.text("viewKey")?.takeIf { it.isNotEmpty() }
                ?: pages.firstOrNull { (it["isDefault"] as? JsonPrimitive)?.booleanOrNull == true }?.text("viewKey")
            val template = viewKey?.let { api.objectAt("homePageTemplates")[it] }
                ?: return@get notFound("No home page $viewKey.")
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("result", buildJsonObject { put("template", template) })
            })
        }
        api.get("/mobile/precheckout/api/v1/getPinnedProducts") { request ->
            // The products that a banner's pins point at, in the order that the pins name them.
            val ids = (query(request)["optionIdList"] as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.longOrNull }
            val products = (api.data["pinnedProducts"] as? JsonArray).orEmpty().map { it.jsonObject }
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("results", JsonArray(ids.mapNotNull { id -> products.firstOrNull { (it["optionId"] as? JsonPrimitive)?.longOrNull == id } }))
            })
        }
        api.get("/mobile/precheckout/api/v1/getLandingPage") { request ->
            val viewKey = query(request).text("viewKey")
            // A key that no landing page holds may name a category (its web link): that category's page.
            val template = viewKey?.let { api.objectAt("landingPages")[it] ?: CatalogEndpoints.categoryPage(api, it) }
                ?: return@get notFound("No landing page $viewKey.")
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("landingPageBanners", buildJsonObject { put("template", template) })
            })
        }
    }
}
