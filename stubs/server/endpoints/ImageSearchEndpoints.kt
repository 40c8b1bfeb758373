// Part of the backend stand-in (ApiServer): the search by photo. The image search's settings; an
// uploaded photo (Base64) is kept under a file name with the objects found on it: the areas that
// differ from the photo's background, one object for each catalog colour (data/imagesearch.json's
// shades of the catalog's colour ids) that covers at least one percent of the photo, with its box
// (x1,y1,x2,y2 in photo pixels). The products of a kept file, or of one of its objects, are the
// catalog's products of those colours. A signed-in customer's approval of the search by photo is
// kept (imageSearchConfirmations).
package server.endpoints

import java.io.ByteArrayInputStream
import java.util.Base64
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import server.ApiServer
import server.Endpoints
import server.json
import server.objectAt

object ImageSearchEndpoints : Endpoints {

    private const val PATH = "/mobile/precheckout/api/v1/"

    /** A colour's distance from the background that makes a pixel part of an object. */
    private const val THRESHOLD = 90

    private fun rgb(hex: String) = hex.toInt(16)

    private fun distance(a: Int, b: Int) =
        abs((a shr 16 and 255) - (b shr 16 and 255)) + abs((a shr 8 and 255) - (b shr 8 and 255)) + abs((a and 255) - (b and 255))

    /** The objects on [image] (Base64): colour id and box, numbered from 1 top to bottom, left to right. */
    private fun detect(api: ApiServer, image: String): List<JsonObject> {
        val photo = runCatching { ImageIO.read(ByteArrayInputStream(Base64.getMimeDecoder().decode(image))) }.getOrNull()
            ?: return emptyList()
        val shades = api.objectAt("imageSearchShades").mapValues { rgb(it.value.jsonPrimitive.content) }
        val background = photo.getRGB(0, 0) and 0xFFFFFF
        val boxes = LinkedHashMap<String, IntArray>()
        for (y in 0 until photo.height) for (x in 0 until photo.width) {
            val pixel = photo.getRGB(x, y) and 0xFFFFFF
            if (distance(pixel, background) < THRESHOLD) continue
            val colour = shades.minByOrNull { distance(pixel, it.value) }?.key ?: continue
            val box = boxes.getOrPut(colour) { intArrayOf(x, y, x, y, 0) }
            box[0] = minOf(box[0], x); box[1] = minOf(box[1], y); box[2] = maxOf(box[2], x); box[3] = maxOf(box[3], y); box[4]++
        }
        return boxes.filter { it.value[4] * 100 >= photo.width * photo.height }.entries
            .sortedWith(compareBy({ it.value[1] }, { it.value[0] }))
            .mapIndexed { index, (colour, box) ->
                buildJsonObject {
                    put("detectedObjectNo", index + 1)
                    put("color", colour.toInt())
                    put("boundingBox", "${box[0]},${box[1]},${box[2]},${box[3]}")
                }
            }
    }

    /** The catalog's products of the colours of [file]'s objects (only [objectNo]'s when given). */
    private fun products(api: ApiServer, file: String?, objectNo: Int?): List<JsonObject> {
        val objects = (api.objectAt("imageSearchFiles")[file.orEmpty()] as? JsonArray).orEmpty().map { it.jsonObject }
            .filter { objectNo == null || it["detectedObjectNo"]?.jsonPrimitive?.intOrNull == objectNo }
        val colours = objects.mapNotNull { it["color"]?.jsonPrimitive?.intOrNull }.toSet()
        return api.data["catalogProducts"]?.jsonArray.orEmpty().map { it.jsonObject }
            .filter { it["filterValues"]?.jsonObject?.get("color")?.jsonPrimitive?.intOrNull in colours }
            .map { product -> JsonObject(product.filterKeys { it != "filterValues" && it != "salesCount" }) }
    }

    override fun register(api: ApiServer) {
        api.post("/mobile/checkout/api/v1/confirmation-search-product-by-image") { request ->
            val owner = C2Endpoints.favoritesOwner(api, request)
            val confirmed = api.data["imageSearchConfirmations"]?.jsonArray.orEmpty()
            if (confirmed.none { it.jsonPrimitive.content == owner }) {
                api.data["imageSearchConfirmations"] = JsonArray(confirmed + JsonPrimitive(owner))
            }
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("result", buildJsonObject { put("isConfirmation", true) })
            })
        }
        api.get(PATH + "search-image-config") {
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("result", api.objectAt("imageSearchConfig"))
            })
        }
        api.post(PATH + "upload-image-search-product") { request ->
            val image = (request.json().jsonObject["image"] as? JsonPrimitive)?.contentOrNull.orEmpty()
            val objects = detect(api, image)
            val files = api.objectAt("imageSearchFiles")
            val fileName = "photo-${files.size + 1}.jpg"
            api.data["imageSearchFiles"] = JsonObject(files + (fileName to JsonArray(objects)))
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("result", buildJsonObject {
                    put("fileName", fileName)
                    put("results", buildJsonArray {
                        objects.forEach { add(JsonObject(it.filterKeys { key -> key != "color" })) }
                    })
                    put("faces", JsonArray(emptyList()))
                    put("successCode", 1)
                })
            })
        }
        api.post(PATH + "search-product-by-image") { request ->
            val body = request.json().jsonObject
            val found = products(api, (body["fileName"] as? JsonPrimitive)?.contentOrNull, (body["detectedObjectNo"] as? JsonPrimitive)?.intOrNull)
            json(buildJsonObject {
                put("status", StartEndpoints.ok())
                put("result", buildJsonObject {
                    put("products", JsonArray(found))
                    put("itemCount", found.size)
                })
            })
        }
    }
}
