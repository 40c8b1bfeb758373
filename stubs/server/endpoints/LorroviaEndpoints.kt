// Part of the backend stand-in (ApiServer): the Lorrovia feedback SDK's server. A form's feedback
// posted to lorrovia/forms/<form id>/feedback is kept under "lorroviaFeedback" with its form's id,
// newest last; feedback that is no JSON object is refused (400).
package server.endpoints

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import server.ApiServer
import server.Endpoints
import server.Reply
import server.json

object LorroviaEndpoints : Endpoints {
    override fun register(api: ApiServer) {
        api.post("/lorrovia/forms/{formId}/feedback") { request ->
            val feedback = runCatching { request.json() as? JsonObject }.getOrNull()
                ?: return@post Reply(400, """{"message":"No feedback"}""")
            val kept = JsonObject(feedback + ("formId" to JsonPrimitive(request.params["formId"])))
            api.data["lorroviaFeedback"] = JsonArray((api.data["lorroviaFeedback"] as? JsonArray).orEmpty() + kept)
            json(buildJsonObject { put("status", "ok") })
        }
    }
}
