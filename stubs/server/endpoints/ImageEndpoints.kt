// Part of the backend stand-in (ApiServer): the pictures that its data names ({api}images/...).
// Each such address is answered with one plain placeholder picture (data/placeholder.png); an
// address that no data names is not found; a comment's photo sent with it is answered as sent.
// The videos that its data names ({api}videos/..., home's video components) are answered the same
// way, with one plain placeholder video (data/placeholder.mp4: a second of one solid colour).
package server.endpoints

import java.util.Base64
import kotlinx.serialization.json.JsonPrimitive
import server.ApiServer
import server.Endpoints
import server.Reply
import server.objectAt

object ImageEndpoints : Endpoints {

    override fun register(api: ApiServer) {
        val picture = ImageEndpoints::class.java.classLoader.getResource("server/data/placeholder.png")!!.readBytes()
        api.get("/images/{name}") { request ->
            (api.objectAt("commentPhotos")[request.params["name"]] as? JsonPrimitive)?.let {
                return@get Reply(200, "", "image/png", Base64.getDecoder().decode(it.content))
            }
            val address = api.url + request.path.removePrefix("/")
            if (api.data.values.any { address in it.toString() }) {
                Reply(200, "", "image/png", picture)
            } else {
                Reply(404, """{"message":"No picture at ${request.path}"}""")
            }
        }
        val video = ImageEndpoints::class.java.classLoader.getResource("server/data/placeholder.mp4")!!.readBytes()
        api.get("/videos/{name}") { request ->
            val address = api.url + request.path.removePrefix("/")
            if (api.data.values.any { address in it.toString() }) {
                Reply(200, "", "video/mp4", video)
            } else {
                Reply(404, """{"message":"No video at ${request.path}"}""")
            }
        }
    }
}
