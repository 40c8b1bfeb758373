/*
 * Turns failed Retrofit responses and thrown exceptions into Failure results carrying an
 * ErrorModel, logging to AnalyticsLogger along the way. mapResponseError maps by HTTP status,
 * parsing a message from 400 bodies and logging request and response details for codes it does not
 * name. toFailure and that unnamed-code branch both go through reportUnexpected, which lets
 * cancellation propagate and skips logging for common connection and TLS failures.
 */
package network.error

import app.analytics.AnalyticsLogger
import analytics.NetworkEvent
import app.events.EventEmitter
import app.network.ErrorModel
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLHandshakeException
import javax.net.ssl.SSLPeerUnverifiedException
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MultipartBody
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.StreamResetException
import okio.Buffer
import result.Failure
import result.ErrorType
import retrofit2.HttpException
import retrofit2.Response

object ErrorMapper {
    /**
     * Lenient parsing accepts loosely formatted error bodies such as unquoted keys.
     */
    val json: Json = Json { isLenient = true }

    fun mapResponseError(response: Response<*>): Failure {
        // Every response handed in here is reported before it is mapped
        val code = response.code()
        val raw = response.raw()
        val headers = response.headers()
        val message = response.message()
        // A null body becomes the text "null".
        val body = response.body().toString()
        val errorBody = response.errorBody()
        AnalyticsLogger.log(
            EventEmitter(
                Exception(
                    "code=$code\n" +
                        "raw=$raw\n" +
                        "headers=$headers\n" +
                        "message=$message\n" +
                        "errorBody=$errorBody\n" +
                        "body=$body"
                )
            )
        )
        val errorModel: ErrorModel = when (response.code()) {
            400 -> {
                val body = response.errorBody()?.string()
                ErrorModel().apply {
                    this.code = response.code()
                    this.message = try {
                        // Example: {"status":{"message":"Bad phone"}} gives "Bad phone". A missing
                        // key gives null without throwing, while malformed JSON or a non-object
                        // status falls to the catch and uses the HTTP reason phrase. A null error
                        // body parses as {} and also yields null.
                        json.decodeFromString<JsonElement>(body ?: "{}")
                            .jsonObject["status"]
                            ?.jsonObject
                            ?.get("message")
                            ?.jsonPrimitive
                            ?.content
                    } catch (e: Exception) {
                        response.message()
                    }
                }
            }

            // 401, 403 and 429 map to their own error types; 404 is grouped with OTHER.
            401 -> ErrorModel.create(ErrorType.UNAUTHORIZED)

            403 -> ErrorModel.create(ErrorType.FORBIDDEN)

            429 -> ErrorModel.create(ErrorType.TOO_MANY_REQUESTS)

            404 -> ErrorModel.create(ErrorType.OTHER)

            else -> {
                // Any failure while gathering the log data is recorded as non-fatal, and the
                // result is REQUEST_FAILED either way.
                try {
                    val httpUrl = response.raw().request.url.toString()
                    // Only non-multipart POST bodies are captured; other methods, multipart bodies
                    // and bodies that fail to write all log "".
                    val body = if (response.raw().request.method.equals("post", true)) {
                        if (response.raw().request.body !is MultipartBody) {
                            // buffer receives the serialized request body, which is read back as
                            // UTF-8 text.
                            val buffer: okio.Buffer?
                            var rawJson = ""
                            try {
                                buffer = Buffer()
                                response.raw().request.body?.writeTo(buffer)
                                rawJson = buffer.readUtf8()
                            } catch (error: Exception) {
                                rawJson = ""
                            }
                            // The raw text is logged as it was sent.
                            rawJson
                        } else ""
                    } else ""

                    // The error body is read here, since the raw body of a converted response cannot be read.
                    val resp = response.errorBody()?.string() ?: ""
                    val headers = response.headers().toString()
                    val code = response.code()
                    // Example: sent at 1000 ms and received at 1250 ms logs "250".
                    val duration =
                        (response.raw().receivedResponseAtMillis - response.raw().sentRequestAtMillis).toString()

                    AnalyticsLogger.log(
                        NetworkEvent(
                            url = httpUrl,
                            body = body,
                            resp = resp,
                            headers = headers,
                            code = code,
                            duration = duration
                        )
                    )
                    // HttpException is not in reportUnexpected's skip list, so it is logged as
                    // well; the Failure it returns is discarded.
                    reportUnexpected(HttpException(response))
                } catch (e: Throwable) {
                    AnalyticsLogger.logNonFatal(e)
                }
                ErrorModel.create(ErrorType.REQUEST_FAILED)
            }
        }

        return Failure(error = errorModel)
    }

    /**
     * Reports the response as an HttpException, then returns OTHER with the HTTP reason phrase as
     * its message.
     */
    fun toFailure(response: Response<*>): Failure {
        reportUnexpected(HttpException(response))
        return Failure(ErrorModel.create(ErrorType.OTHER).apply {
            this.message = response.message()
        })
    }

    /** Reports a call that threw, and gives the failed result its callers hand on. */
    fun reportUnexpected(e: Exception): Failure {
        // A cancelled caller stays cancelled: cancellation is handed on, not turned into a result.
        if (e is CancellationException) throw e
        // Connection, timeout, stream-reset, DNS and TLS errors are not logged but still become
        // REQUEST_FAILED.
        if (e !is ConnectionShutdownException &&
            e !is SSLPeerUnverifiedException &&
            e !is StreamResetException &&
            e !is ConnectException &&
            e !is SocketTimeoutException &&
            e !is SSLHandshakeException &&
            e !is UnknownHostException
        ) {
            AnalyticsLogger.log(EventEmitter(e))
        }
        // The message is the exception's own, which may be null.
        return Failure(ErrorModel.create(ErrorType.REQUEST_FAILED).apply { message = e.message })
    }
}
