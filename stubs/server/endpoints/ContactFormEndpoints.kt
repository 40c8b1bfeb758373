// Part of the backend stand-in (ApiServer): the help's contact form, from data/contactform.json: its
// topics, each topic's case types and each case type's sub topics; a message is kept in
// "contactMessages", and one without text or topic is refused.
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
import server.json
import server.objectAt

object ContactFormEndpoints : Endpoints {

    private fun list(key: String, items: JsonArray?) = json(buildJsonObject {
        put("status", StartEndpoints.ok())
        put(key, items ?: JsonArray(emptyList()))
    })

    override fun register(api: ApiServer) {
        api.get("/mobile/checkout/api/v1/contact-topics") { list("contactTopics", api.data["contactTopics"] as? JsonArray) }
        api.get("/mobile/checkout/api/v1/contact-casetypes") { request ->
            list("contactCaseTypes", api.objectAt("contactCaseTypes")[request.params["topicCode"]] as? JsonArray)
        }
        api.get("/mobile/checkout/api/v1/contact-subtopics") { request ->
            list("contactSubTopics", api.objectAt("contactSubTopics")["${request.params["topicCode"]}/${request.params["caseTypeCode"]}"] as? JsonArray)
        }
        api.post("/mobile/checkout/api/v1/contact-messages") { request ->
            val message = request.json().jsonObject
            fun text(key: String) = (message[key] as? JsonPrimitive)?.contentOrNull.orEmpty()
            if (text("messageText").isBlank() || text("topicSubjectId").isBlank()) {
                return@post json(buildJsonObject { put("status", C2Endpoints.failed(2201, "Please choose a topic and write your message.")) })
            }
            api.data["contactMessages"] = JsonArray((api.data["contactMessages"] as? JsonArray).orEmpty() + message)
            json(buildJsonObject { put("status", StartEndpoints.ok()) })
        }
    }
}
