/*
 * Maps between the shared network types and OkHttp's: toOkHttpRequest builds the Request that
 * CallFactoryNetworkClient enqueues, and toHttpResponse wraps the Response it gets back before the
 * handler runs.
 */
package app.flow3

import network.HttpHeaders
import network.NetworkRequest
import network.NetworkResponse
import network.NetworkResponseBody
import okhttp3.Headers
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer

internal object OkHttpBridge {
  /**
   * The original Response is kept as okHttpSource. For example, headers "Set-Cookie: a" and
   * "set-cookie: b" end up as one entry "set-cookie" mapped to [a, b], in arrival order.
   */
  public fun Response.toHttpResponse(): NetworkResponse = NetworkResponse(
      statusCode = code,
      sentRequestAtMillis = sentRequestAtMillis,
      receivedResponseAtMillis = receivedResponseAtMillis,
      body = if (body == null) {
        null
      } else {
        // Only the body's source is wrapped, not read, so it stays readable only until the
        // Response is closed.
        NetworkResponseBody(
            source = body!!.source()
        )
      },
      // Header names are lower-cased and their values grouped per name.
      headers = HttpHeaders(
          headers.groupByTo(
              destination = LinkedHashMap<String, MutableList<String>>(),
              keySelector = { name -> name.first.lowercase() },
              valueTransform = Pair<String, String>::second,
          ).toMap()
      ),
      okHttpSource = this,
  )

  /**
   * The request body is written in full into an in-memory Buffer and sent as bytes. Every value of
   * a multi-valued header becomes its own header line, and addUnsafeNonAscii lets values hold
   * non-ASCII characters without the builder rejecting them.
   */
  public suspend fun NetworkRequest.toOkHttpRequest(): Request =
      Request.Builder()
          .url(url = url)
          .method(
              method = method,
              body = body?.let { requestBody ->
                Buffer().also { requestBody.writeTo(it) }.readByteString().toRequestBody()
              },
          )
          .headers(
              headers = Headers.Builder()
                  .also { builder ->
                    headers.map.forEach { (name, values) ->
                      values.forEach { value ->
                        builder.addUnsafeNonAscii(
                            name = name,
                            value = value,
                        )
                      }
                    }
                  }
                  .build(),
          )
          .build()
}
