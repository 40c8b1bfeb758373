// Part of the backend stand-in (ApiServer): the Insider SDK's session endpoint. A stopped
// session's payload is kept under "insiderSessions", newest last; a payload that is no JSON object,
// or an empty one, is refused (400).
package server.endpoints

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import server.ApiServer
import server.Endpoints
import server.Reply
import server.json

object InsiderEndpoints : Endpoints {
    override fun register(api: ApiServer) {
        api.post("/api/v3/session/stop") { request ->
            val payload = runCatching { request.json() as? JsonObject }.getOrNull()
            if (payload.isNullOrEmpty()) return@post Reply(400, """{"message":"No session payload"}""")
            api.data["insiderSessions"] = JsonArray((api.data["insiderSessions"] as? JsonArray).orEmpty() + payload)
            json(buildJsonObject { put("status", "ok") })
        }
    }
}
