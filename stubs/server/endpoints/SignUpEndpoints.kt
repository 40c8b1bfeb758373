// Part of the backend stand-in (ApiServer): a new customer's sign-up. The pre-registration refuses an
// e-mail address that a customer of data/c2.json already has, and sends a five-digit code: the code
// is kept under the e-mail address in "codes", where the customer (a test) reads it. The registration
// with that code adds the customer to the customers and signs it in; a wrong code is refused. A
// forgotten password's reset mail is a code kept the same way under the customer's address (an
// unknown address is refused); the mail's link carries it as rCode, which the recovery check
// accepts while it is kept, and the password change by e-mail uses up, setting the new password.
package server.endpoints

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import server.ApiServer
import server.Endpoints
import server.json
import server.objectAt

object SignUpEndpoints : Endpoints {

    private fun JsonObject.text(key: String): String = (this[key] as? JsonPrimitive)?.contentOrNull.orEmpty()

    private fun refused(code: Int, message: String) = json(buildJsonObject { put("status", C2Endpoints.failed(code, message)) })

    /** A new code for [to], which replaces the one sent before. */
    internal fun sendCode(api: ApiServer, to: String): String =
        (10000..99999).random().toString().also { api.data["codes"] = JsonObject(api.objectAt("codes") + (to to JsonPrimitive(it))) }

    /** Whether [code] is the one sent to [to]; a right code is used up. */
    internal fun takeCode(api: ApiServer, to: String, code: String): Boolean =
        (api.objectAt("codes")[to]?.jsonPrimitive?.contentOrNull == code).also {
            if (it) api.data["codes"] = JsonObject(api.objectAt("codes") - to)
        }

    override fun register(api: ApiServer) {
        api.post("/mobile/checkout/api/v5/preregister") { request ->
            val body = request.json().jsonObject
            val email = body.text("email")
            if (C2Endpoints.customers(api).any { it.text("email").equals(email, ignoreCase = true) }) {
                return@post refused(2101, "This e-mail address is already registered.")
            }
            sendCode(api, email)
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("result", buildJsonObject {
                    put("message", "We sent a code to ${body.text("areaCode")} ${body.text("phoneNumber")}.")
                    put("isConfirmed", false)
                    put("validationType", "Sms")
                })
            })
        }
        api.post("/mobile/checkout/api/v1/resetPassword.json") { request ->
            val email = request.json().jsonObject.text("email")
            if (C2Endpoints.customers(api).none { it.text("email").equals(email, ignoreCase = true) }) {
                return@post refused(2103, "No account has this e-mail address.")
            }
            sendCode(api, email)
            json(buildJsonObject { put("status", StartEndpoints.ok()) })
        }
        api.post("/mobile/checkout/api/v1/reset-password-recoverycode") { request ->
            val code = request.json().jsonObject.text("rCode")
            if (api.objectAt("codes").values.none { it.jsonPrimitive.contentOrNull == code }) {
                return@post refused(2104, "The link has expired.")
            }
            json(buildJsonObject { put("status", StartEndpoints.ok()) })
        }
        api.post("/mobile/checkout/api/v1/change-unlogin-customer-password-by-email") { request ->
            val body = request.json().jsonObject
            val email = api.objectAt("codes").entries.firstOrNull { it.value.jsonPrimitive.contentOrNull == body.text("rCode") }?.key
            if (email == null || !takeCode(api, email, body.text("rCode"))) return@post refused(2104, "The link has expired.")
            api.data["customers"] = JsonArray(C2Endpoints.customers(api).map {
                if (it.text("email").equals(email, ignoreCase = true)) JsonObject(it + ("password" to JsonPrimitive(body.text("passwordNew")))) else it
            })
            json(buildJsonObject { put("status", StartEndpoints.ok()) })
        }
        api.post("/mobile/checkout/api/v4/register") { request ->
            val body = request.json().jsonObject
            val email = body.text("email")
            if (!takeCode(api, email, body.text("activationCode"))) return@post refused(2102, "The code is wrong.")
            val customers = C2Endpoints.customers(api)
            val customer = buildJsonObject {
                put("customerId", customers.maxOf { it["customerId"]?.jsonPrimitive?.longOrNull ?: 0L } + 1)
                put("email", email)
                put("password", body.text("password"))
                put("firstName", "")
                put("lastName", "")
                put("customerType", "Registered")
                put("phoneAreaCode", body.text("areaCode"))
                put("phoneNumber", body.text("phoneNumber"))
                put("isEmailConfirmed", false)
                put("hasCommunicationPermission", body["alertMeWithEmail"]?.jsonPrimitive?.contentOrNull == "true")
            }
            api.data["customers"] = JsonArray(customers + customer)
            val token = "session-${api.objectAt("sessions").size + 1}"
            C2Endpoints.putSession(api, token, customer["customerId"]?.jsonPrimitive?.longOrNull)
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("customer", C2Endpoints.publicCustomer(customer))
                put("sessionToken", token)
            })
        }
    }
}
