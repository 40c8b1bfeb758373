// Part of the backend stand-in (ApiServer): what the start of the app asks for, before any user
// acts: the app's configuration, the supported countries with their languages, the tutorial's
// pages, the feature flags and the localized strings, answered from the data file data/start.json; and the event
// stream that the app reports to.
package server.endpoints

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import server.ApiServer
import server.Endpoints
import server.json

object StartEndpoints : Endpoints {

    /** The status every successful answer of the shop's API carries. */
    fun ok(): JsonObject = buildJsonObject {
        put("code", 200)
        put("message", "OK")
    }

    override fun register(api: ApiServer) {
        api.get("/mobile/apigateway/api/v1/getGlobalAppConfigurationParameters") {
            json(JsonObject(mapOf("status" to ok()) + api.data.getValue("config").jsonObject))
        }
        api.get("/globaldatabff/service/api/CountryMasterData/get-bundle-global-data") {
            json(buildJsonObject {
                put("status", ok())
                put("supportedCountries", api.data.getValue("countries"))
            })
        }
        api.get("/mobile/apigateway/api/v1/get-tutorial-screen-values") {
            json(buildJsonObject {
                put("status", ok())
                put("model", api.data.getValue("tutorialPage"))
                put("statuscode", 200)
            })
        }
        // The shop's event stream (analytics.event4.EvamEvent): each event is kept, in the order it came.
        api.post("/streamdatatransfer/api/stream/PostStreamData") { request ->
            api.data["evamEvents"] = JsonArray((api.data["evamEvents"] as? JsonArray).orEmpty() + request.json())
            json(buildJsonObject { put("status", ok()) })
        }
        // The feature flags, each by name with its value (the start's config sync keeps them).
        api.get("/mobile/apigateway/api/v1/getFeatureValues") {
            json(buildJsonObject {
                put("status", ok())
                put("featureValues", api.data["featureValues"] ?: JsonObject(emptyMap()))
            })
        }
        api.get("/mobile/apigateway/api/v1/languagevalues.json") {
            val strings = api.data.getValue("languageValues").jsonObject
            json(buildJsonObject {
                put("status", ok())
                put("languageValues", strings)
                put("languageTranslationVersion", JsonPrimitive(strings.size.toLong()))
            })
        }
    }
}
