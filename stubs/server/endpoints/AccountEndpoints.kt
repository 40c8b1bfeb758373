// Part of the backend stand-in (ApiServer): the signed-in customer's account: the user information
// that the account's user info screen loads, against the customers of data/c2.json and the session
// that the request carries.
package server.endpoints

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import server.ApiServer
import server.Endpoints
import server.json

object AccountEndpoints : Endpoints {

    override fun register(api: ApiServer) {
        api.get("/mobile/checkout/api/v2/user-informations") { request ->
            val customer = C2Endpoints.sessionCustomer(api, request, JsonObject(emptyMap()))
                ?: return@get json(buildJsonObject { put("status", buildJsonObject { put("code", 401); put("message", "Please sign in.") }) }, 401)
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("customer", C2Endpoints.publicCustomer(customer))
                put("isPhoneNumberConfirmed", true)
                put("supportLanguages", JsonArray(emptyList()))
                put("isCommunicationLanguageEnabled", false)
            })
        }
    }
}
