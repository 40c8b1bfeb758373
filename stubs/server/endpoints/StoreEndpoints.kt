// Part of the backend stand-in (ApiServer): the stores near a place, as the near stores map asks
// for them. The shop's stores ("stores", seeded from data/product.json) nearest first, each with
// its distance in kilometres from the place the request gives.
package server.endpoints

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import server.ApiServer
import server.Endpoints
import server.json

object StoreEndpoints : Endpoints {

    /** The great-circle distance in kilometres between two places given in degrees. */
    fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        return 2 * 6371 * asin(sqrt(a))
    }

    private fun JsonObject.number(vararg names: String) =
        names.firstNotNullOfOrNull { (this[it] as? JsonPrimitive)?.content?.toDoubleOrNull() }

    override fun register(api: ApiServer) {
        api.post("/mobile/postcheckout/api/v1/getNearbyStoresWithVisible.json") { request ->
            val place = request.json().jsonObject
            val latitude = (place["latitude"] as? JsonPrimitive)?.doubleOrNull
            val longitude = (place["longitude"] as? JsonPrimitive)?.doubleOrNull
            if (latitude == null || longitude == null) {
                return@post json(JsonObject(mapOf("status" to JsonObject(mapOf("code" to JsonPrimitive(400), "message" to JsonPrimitive("A place is needed."))))))
            }
            val stores = (api.data["stores"] as? JsonArray).orEmpty().map { it.jsonObject }.mapNotNull { store ->
                val lat = store.number("latitude", "lattitude") ?: return@mapNotNull null
                val lon = store.number("longitude") ?: return@mapNotNull null
                val km = distanceKm(latitude, longitude, lat, lon)
                km to JsonObject(store - "lattitude" + mapOf(
                    "latitude" to JsonPrimitive(lat.toString()),
                    "distance" to JsonPrimitive("%.1f km".format(java.util.Locale.ROOT, km)),
                    "isVisible" to JsonPrimitive(true),
                ))
            }.sortedBy { it.first }.map { it.second }
            json(JsonObject(mapOf("status" to StartEndpoints.ok(), "storeList" to JsonArray(stores))))
        }
    }
}
