// Part of the backend stand-in (ApiServer): the digital stylist. Each customer's shopper profiles,
// seeded from data/stylist.json ("stylistProfiles", by customer id), and the products and outfits
// the stylist suggests for a profile: those of data/stylist.json for the profile's gender.
package server.endpoints

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import server.ApiServer
import server.Endpoints
import server.Request
import server.json
import server.objectAt

object StylistEndpoints : Endpoints {

    private const val PATH = "/mobile/precheckout/api/v1/"

    private fun profiles(api: ApiServer, request: Request): List<JsonObject> =
        (api.objectAt("stylistProfiles")[C2Endpoints.favoritesOwner(api, request)] as? JsonArray).orEmpty().map { it.jsonObject }

    /** The gender of the profile that the request's shopperProfileHash names, among all customers' profiles. */
    private fun gender(api: ApiServer, request: Request): String? {
        val hash = (request.json().jsonObject["shopperProfileHash"] as? JsonPrimitive)?.contentOrNull
        return api.objectAt("stylistProfiles").values.flatMap { (it as? JsonArray).orEmpty() }
            .map { it.jsonObject }.firstOrNull { (it["hash"] as? JsonPrimitive)?.contentOrNull == hash }
            ?.let { (it["gender"] as? JsonPrimitive)?.contentOrNull }
    }

    /** The entries of [name] in data/stylist.json for [gender]. */
    private fun forGender(api: ApiServer, name: String, gender: String?): JsonArray =
        (api.objectAt(name)[gender.orEmpty()] as? JsonArray) ?: JsonArray(emptyList())

    override fun register(api: ApiServer) {
        api.post(PATH + "digitalStylist/shopperProfilesByShopperHash") { request ->
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("result", buildJsonObject { put("profiles", JsonArray(profiles(api, request))) })
            })
        }
        api.post(PATH + "digitalStylist/relevantProductsByShopperProfile") { request ->
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("result", buildJsonObject {
                    put("products", forGender(api, "stylistProducts", gender(api, request)))
                    put("productsBanner", api.data["stylistBanner"] ?: JsonPrimitive(""))
                })
            })
        }
        api.post(PATH + "relevantOutfitsWSimilarProducts") { request ->
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("products", buildJsonObject { put("optionSummaries", forGender(api, "stylistOutfits", gender(api, request))) })
                put("banners", api.data["stylistBanner"] ?: JsonPrimitive(""))
                put("outfitsBanner", api.data["stylistBanner"] ?: JsonPrimitive(""))
            })
        }
    }
}
