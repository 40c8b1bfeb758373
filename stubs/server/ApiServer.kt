// Stand-in for the shop's backend (GUIDE, "Outside code and servers"): a small HTTP server on this
// machine. It keeps its data in memory, seeded from the data files in stubs/server/data/*.json,
// and answers the endpoints that the objects in package server.endpoints register; each part adds
// its own endpoints file and data file there.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.jar.JarFile
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/** What a part of the app's backend registers: its routes, against [ApiServer]'s data. */
interface Endpoints {
    fun register(api: ApiServer)
}

class Request(
    val method: String,
    val path: String,
    /** Path parameters ({name} in the route) and query parameters. */
    val params: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
) {
    fun json(): JsonElement = Json.parseToJsonElement(body.ifEmpty { "{}" })
}

class Reply(val status: Int, val body: String, val contentType: String = "application/json; charset=utf-8", val bytes: ByteArray = body.toByteArray())

class ApiServer private constructor(private val http: HttpServer) {

    /** The server's data: one JSON value per collection name, as seeded and as changed since. */
    val data: MutableMap<String, JsonElement> = LinkedHashMap()

    /** Every request answered, oldest first, for tests that check what the server received. */
    val received: MutableList<Request> = java.util.concurrent.CopyOnWriteArrayList()

    private class Route(val method: String, val pattern: Regex, val names: List<String>, val handler: (Request) -> Reply)

    private val routes = ArrayList<Route>()

    val url: String get() = "http://127.0.0.1:${http.address.port}/"

    fun get(path: String, handler: (Request) -> Reply) = route("GET", path, handler)
    fun post(path: String, handler: (Request) -> Reply) = route("POST", path, handler)
    fun put(path: String, handler: (Request) -> Reply) = route("PUT", path, handler)
    fun delete(path: String, handler: (Request) -> Reply) = route("DELETE", path, handler)

    /** [path] may hold {name} segments; matching is case-insensitive, as the shop's API is. */
    fun route(method: String, path: String, handler: (Request) -> Reply) {
        val names = Regex("\\{(\\w+)}").findAll(path).map { it.groupValues[1] }.toList()
        val pattern = path.split(Regex("\\{\\w+}")).joinToString("([^/]+)") { Regex.escape(it) }
        synchronized(routes) { routes += Route(method, Regex(pattern, RegexOption.IGNORE_CASE), names, handler) }
    }

    fun stop() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = (uri.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val method = exchange.requestMethod
        val match = synchronized(routes) { routes.toList() }.firstNotNullOfOrNull { route ->
            route.pattern.matchEntire(uri.path)?.takeIf { route.method == method }?.let { route to it }
        }
        val reply = if (match == null) {
            Reply(404, """{"message":"No endpoint for $method ${uri.path}"}""")
        } else {
            val (route, result) = match
            val params = query + route.names.zip(result.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") })
            val request = Request(method, uri.path, params, headers, body)
            received += request
            try {
                synchronized(data) { route.handler(request) }
            } catch (e: Exception) {
                Reply(500, Json.encodeToString(JsonElement.serializer(), kotlinx.serialization.json.JsonPrimitive(e.toString())))
            }
        }
        val bytes = reply.bytes
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The setting that points the code's base URLs at the server (LocalApiInterceptor). */
        const val SETTING = "shop.api.url"

        /**
         * Starts the server on 127.0.0.1 ([port] 0 takes a free one), seeds its data, registers
         * every part's endpoints and sets [SETTING] to its address.
         */
        fun start(port: Int = 0): ApiServer {
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val server = ApiServer(http)
            http.createContext("/") { server.handle(it) }
            http.executor = java.util.concurrent.Executors.newFixedThreadPool(4) { r ->
                Thread(r, "api-server").apply { isDaemon = true }
            }
            http.start()
            // "{api}" in a data file stands for the server's own address (images, links).
            for (name in resources("server/data").filter { it.endsWith(".json") }.sorted()) {
                val text = ApiServer::class.java.classLoader.getResource(name)!!.readText().replace("{api}", server.url)
                server.data.putAll(Json.parseToJsonElement(text).jsonObject)
            }
            for (name in resources("server/endpoints").filter { it.endsWith(".class") && '$' !in it }.sorted()) {
                val type = Class.forName(name.removeSuffix(".class").replace('/', '.'), true, ApiServer::class.java.classLoader)
                if (!Endpoints::class.java.isAssignableFrom(type)) continue
                val endpoints = runCatching { type.getField("INSTANCE").get(null) }.getOrNull()
                    ?: type.getDeclaredConstructor().newInstance()
                (endpoints as Endpoints).register(server)
            }
            System.setProperty(SETTING, server.url)
            return server
        }

        /** The names of the class-path entries directly under [dir], from folders and jars. */
        private fun resources(dir: String): List<String> =
            ApiServer::class.java.classLoader.getResources(dir).toList().flatMap { url ->
                when (url.protocol) {
                    "file" -> File(url.toURI()).list().orEmpty().map { "$dir/$it" }
                    "jar" -> JarFile(URLDecoder.decode(url.path.substringAfter("file:").substringBefore("!"), "UTF-8")).use { jar ->
                        jar.entries().toList().map { it.name }.filter { it.startsWith("$dir/") && '/' !in it.removePrefix("$dir/") }
                    }
                    else -> emptyList()
                }
            }.distinct()

        @JvmStatic
        fun main(args: Array<String>) {
            val server = start(args.firstOrNull()?.toInt() ?: 0)
            println("API stand-in server at ${server.url}")
            Thread.currentThread().join()
        }
    }
}

/** A JSON reply; [status] 200 unless given. */
fun json(element: JsonElement, status: Int = 200) = Reply(status, Json.encodeToString(JsonElement.serializer(), element))

/** The object stored under [name], or an empty one. */
fun ApiServer.objectAt(name: String): JsonObject = data[name] as? JsonObject ?: JsonObject(emptyMap())
