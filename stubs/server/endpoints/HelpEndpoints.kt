// Part of the backend stand-in (ApiServer): the help menu's contents from data/help.json (its
// web links, contact items and social media accounts), as the help screens read them.
package server.endpoints

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import server.ApiServer
import server.Endpoints
import server.json

object HelpEndpoints : Endpoints {
    override fun register(api: ApiServer) {
        api.get("/mobile/apigateway/api/v1/get-help-content") {
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("helpContent", api.data["helpContent"] ?: JsonObject(emptyMap()))
            })
        }
    }
}
