// Part of the backend stand-in (ApiServer): the digital stylist. Each customer's shopper profiles,
// seeded from data/stylist.json ("stylistProfiles", by customer id), and the products and outfits
// the stylist suggests for a profile: those of data/stylist.json for the profile's gender. The
// questionnaire's questions ("stylistQuestions": those asked first, then the rest one at a time);
// a profile's answers are kept ("stylistAnswers", by profile and question; the birth year and
// gender in the profile, and its name and avatar as the profile's edit saves them; a profile its
// edit deletes is dropped). A profile's look: its outfit's products that the shop holds.
package server.endpoints

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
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

    private fun JsonObject.text(name: String): String? = (this[name] as? JsonPrimitive)?.contentOrNull

    private fun questions(api: ApiServer, part: String): List<JsonElement> = (api.objectAt("stylistQuestions")[part] as? JsonArray).orEmpty()

    /** The question asked after the one whose hash is [previous] (the first of the rest after the first ones). */
    private fun nextQuestion(api: ApiServer, previous: String?): JsonObject = buildJsonObject {
        val rest = questions(api, "next")
        val index = rest.indexOfFirst { it.jsonObject.text("hash") == previous } + 1
        rest.getOrNull(index)?.let { put("question", it) }
        put("nbOfRemainingQuestions", (rest.size - index - 1).coerceAtLeast(0))
    }

    /** The customer's profiles with the one whose hash is [hash] changed by [change]. */
    private fun updateProfile(api: ApiServer, hash: String?, change: (JsonObject) -> JsonObject) {
        api.data["stylistProfiles"] = JsonObject(api.objectAt("stylistProfiles").mapValues { (_, profiles) ->
            JsonArray((profiles as? JsonArray).orEmpty().map { if (it.jsonObject.text("hash") == hash) change(it.jsonObject) else it })
        })
    }

    private fun saved(): JsonObject = buildJsonObject {
        put("status", StartEndpoints.ok())
        put("result", buildJsonObject { put("successCode", 200) })
    }

    override fun register(api: ApiServer) {
        api.get(PATH + "digitalStylist/getQuestions") { _ ->
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("result", JsonArray(questions(api, "first")))
                put("nbOfRemainingQuestions", questions(api, "next").size)
            })
        }
        api.post(PATH + "digitalStylist/styleQuestionsByShopperProfile") { request ->
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("result", nextQuestion(api, request.json().jsonObject.text("prevQuestionHash")))
            })
        }
        api.post(PATH + "digitalStylist/updateShopperProfileStylePrefs") { request ->
            val body = request.json().jsonObject
            val profile = body.text("shopperProfileHash").orEmpty()
            val answers = api.objectAt("stylistAnswers")
            api.data["stylistAnswers"] = JsonObject(answers + (profile to JsonObject(
                (answers[profile] as? JsonObject).orEmpty() + (body.text("questionHash").orEmpty() to (body["stylePreferences"] ?: JsonArray(emptyList())))
            )))
            json(saved())
        }
        api.post(PATH + "digitalStylist/updateShopperProfileInfo") { request ->
            val body = request.json().jsonObject
            updateProfile(api, body.text("shopperProfileHash")) { profile ->
                JsonObject(profile + listOfNotNull(
                    body.text("birthyear")?.toIntOrNull()?.let { "birthYear" to JsonPrimitive(it) },
                    body.text("gender")?.takeIf { it.isNotEmpty() }?.let { "gender" to JsonPrimitive(it) },
                    body.text("profileName")?.let { "name" to JsonPrimitive(it) },
                    body.text("avatarHash")?.let { "avatarHash" to JsonPrimitive(it) },
                ))
            }
            json(saved())
        }
        // A profile deleted from its edit dialog: the customer's profiles without it.
        api.post(PATH + "pelriRo/delete-profile") { request ->
            val hash = request.json().jsonObject.text("shopperProfileHash")
            api.data["stylistProfiles"] = JsonObject(api.objectAt("stylistProfiles").mapValues { (_, profiles) ->
                JsonArray((profiles as? JsonArray).orEmpty().filter { it.jsonObject.text("hash") != hash })
            })
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("result", buildJsonObject { put("successCode", 200); put("errorDesc", JsonNull); put("errorCode", JsonNull) })
            })
        }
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
        // A profile's look (the shop-the-look page of an outfit): the outfit's options that the shop holds, as product boxes.
        api.post(PATH + "shopthelookdstylist-products") { request ->
            val optionId = request.json().jsonObject.text("optionId")
            val outfit = api.objectAt("stylistOutfits").values.flatMap { (it as? JsonArray).orEmpty() }.map { it.jsonObject }
                .firstOrNull { (it["mainOptionSummary"] as? JsonObject)?.text("optionId") == optionId }
            val options = listOfNotNull(outfit?.get("mainOptionSummary")) +
                (outfit?.get("subOptionsSummaries") as? JsonArray).orEmpty().mapNotNull { it.jsonObject["mainOptionSummary"] }
            val products = options.mapNotNull { ProductEndpoints.find(api, it.jsonObject.text("optionId")?.toLongOrNull(), null) }
            val pictures = products.mapNotNull { (_, option) -> (option["pictures"] as? JsonArray)?.firstOrNull()?.jsonObject }
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("products", JsonArray(products.map { (model, option) -> ProductEndpoints.box(api, model, option) }))
                put("imageUrlList", buildJsonObject {
                    put("extraLargeImageUrl", JsonArray(pictures.mapNotNull { it["mediumImage"] }))
                    put("smallImageUrl", JsonArray(pictures.mapNotNull { it["smallImage"] }))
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
