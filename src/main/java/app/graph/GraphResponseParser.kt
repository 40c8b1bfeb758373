/*
 * Turns raw Graph API output into lists of GraphResponse, and also offers static helpers that
 * build analytics Bundles, log events and camera callbacks. parseResponses reads the whole stream
 * and parses it as JSON. A lone request's result is wrapped into the same array of {code, body}
 * objects that a batch returns, the array length is checked against the batch size, and each
 * element goes with its request to parseResponse. parseResponse turns an element into an error,
 * object, array or null response, and on error code 190 may clear or expire the current access
 * token through AccessTokenManager. The other helpers share no state with this path.
 */
package app.graph

import android.hardware.camera2.CameraDevice
import android.os.Bundle
import android.util.Log

import app.animation.AnimationSpec
import app.callbacks2.CompositeStateCallback
import app.callbacks2.EmptyStateCallback
import app.log.LogEvent
import app.util.BundleFactory

import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import app.parcel.creators.FacebookException
import com.facebook.FacebookRequestError
import app.parcel.creators.GraphRequest
import app.parcel.creators.GraphRequestBatch
import app.parcel.creators.GraphResponse
import app.parcel.creators.LoggingBehavior
import com.facebook.internal.Logger
import com.facebook.internal.Utility
import com.google.firebase.messaging.t_2

import com.lcw.feature.product.domain.model.product.ProductDetailUiModel

import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.net.HttpURLConnection
import java.util.AbstractList
import java.util.Date

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener


/**
 * Subclasses must supply both handlers, but none of the companion helpers call them.
 */
abstract class GraphResponseParser {
    abstract fun onFailure(error: Throwable)
    abstract fun onMessageReceived(message: t_2)

    companion object {
        const val TYPE_BATCH = 0
        const val TYPE_NONE = 0
        const val TYPE_RAW = 0
        const val TYPE_SINGLE = 0

        // Passes tag, message and args to AnimationSpec.logEvent, then returns an event holding
        // only the timestamp and eventName; the logged text is not kept in the result.
        @JvmStatic
        fun createEvent(logTag: String, message: String, args: Array<out Any?>, timestamp: Long, eventName: String): LogEvent {
            AnimationSpec.logEvent(logTag, message, args)
            return LogEvent(timestamp, eventName)
        }

        // Maps a three-level category map to analytics keys: subcategory_* goes to sub_category_*,
        // category_* goes to main_category_*, and middle_category_* goes to the plain category_*
        // keys.
        @JvmStatic
        fun categoryBundle(data: Serializable?): Bundle {
            // Anything that is not a HashMap, including null, fails the safe cast and yields an
            // empty Bundle. A key missing from the map still produces its bundle key, paired with
            // null.
            val map = data as? HashMap<String, Any>
            return if (map != null) {
                BundleFactory.createBundle(
                    *arrayOf(
                        Pair("sub_category_name", map["subcategory_title"]),
                        Pair("sub_category_id", map["subcategory_id"]),
                        Pair("sub_category_location", map["subcategory_position"]),
                        Pair("main_category_name", map["category_title"]),
                        Pair("main_category_id", map["category_id"]),
                        Pair("main_category_location", map["category_position"]),
                        Pair("category_name", map["middle_category_title"]),
                        Pair("category_id", map["middle_category_id"]),
                        Pair("category_location", map["middle_category_position"])
                    )
                )
            } else {
                Bundle()
            }
        }

        // Returns null when there is no model. Otherwise outOfStock must be non-null, because the
        // !! on it throws before the bundle is built.
        @JvmStatic
        fun productBundle(
            productDetailUiModel: ProductDetailUiModel?,
            productName: String?,
            productId: String?,
            outOfStock: Boolean?,
            currency: String?
        ): Bundle? {
            if (productDetailUiModel == null) {
                return null
            }
            val optionList = productDetailUiModel.optionList
            // Only the first picture counts, and with no pictures the image URL is null.
            val pictureUiModel = productDetailUiModel.pictureList.firstOrNull()
            val mediumImage = pictureUiModel?.mediumImage
            // Keeps the last 60 characters of the medium image path; a shorter string is kept
            // whole.
            val imageUrl = mediumImage?.let { it.takeLast(60) }
            // The price comes from the first option flagged selected, while the color comes from
            // the option whose id, as a string, equals productId. These can be different options.
            // For example, optionId 42 matches productId "42" but not "042".
            val selectedOption = optionList.firstOrNull { it.isSelected }
            val productPriceValue = selectedOption?.amountInfoUiModel?.productPriceValue
            val optionUiModel = optionList.firstOrNull { it.optionId.toString() == productId }
            val name = optionUiModel?.name
            // Reads the "Tarz" entry of the property map; a missing entry gives null.
            val styleCategory = productDetailUiModel.propertyList["Tarz"]
            // is_stock holds the inverse of outOfStock, and the supplier name is trimmed before it
            // is stored as item_category5.
            return BundleFactory.createBundle(
                "product_name" to productName,
                "product_id" to productId,
                "image_url" to imageUrl,
                "product_price" to productPriceValue,
                "color" to name,
                "style_category" to styleCategory,
                "is_outlet" to productDetailUiModel.isOutlet,
                "currency" to currency,
                "brand" to productDetailUiModel.brand,
                "item_category5" to productDetailUiModel.supplier.name.trim(),
                "is_stock" to !outOfStock!!
            )
        }

        // A supplied transform always wins. Otherwise char sequences, chars and other objects are
        // appended directly or through toString.
        @JvmStatic
        @Throws(IOException::class)
        fun appendValue(sb: StringBuilder, obj: Any?, transform: ((Any?) -> CharSequence)?) {
            if (transform != null) {
                sb.append(transform.invoke(obj))
            } else if (obj == null || obj is CharSequence) {
                sb.append(obj as CharSequence?)
            } else if (obj is Char) {
                sb.append(obj)
            } else {
                sb.append(obj.toString())
            }
        }

        // Builds one failed response per request, in request order. Each gets its own
        // FacebookRequestError made from the same exception and connection, and an empty list
        // gives an empty result.
        @JvmStatic
        fun wrapRequests(
            requests: AbstractList<GraphRequest>,
            httpURLConnection: HttpURLConnection?,
            facebookException: FacebookException?
        ): ArrayList<GraphResponse> {
            val responses = ArrayList<GraphResponse>(requests.size)
            for (request in requests) {
                responses.add(
                    GraphResponse(request, httpURLConnection, FacebookRequestError(facebookException))
                )
            }
            return responses
        }

        // No callbacks give a no-op EmptyStateCallback, exactly one is returned itself without
        // wrapping, and two or more are wrapped in a CompositeStateCallback.
        @JvmStatic
        fun combineCallbacks(callbacks: ArrayList<CameraDevice.StateCallback>): CameraDevice.StateCallback {
            return if (callbacks.isEmpty()) {
                EmptyStateCallback()
            } else if (callbacks.size == 1) {
                callbacks[0] as CameraDevice.StateCallback
            } else {
                CompositeStateCallback(callbacks)
            }
        }

        // Expects obj to be one batch element shaped like {"code": int, "body": ...}.
        // originalResult is the whole parsed response and is attached to any error built here.
        @JvmStatic
        @Throws(JSONException::class)
        fun parseResponse(
            graphRequest: GraphRequest,
            httpURLConnection: HttpURLConnection?,
            obj: Any,
            originalResult: Any?
        ): GraphResponse {
            var result: Any = obj
            if (obj is JSONObject) {
                var facebookRequestError: FacebookRequestError? = null
                try {
                    // Without a code field no error is detected, and the element falls through to
                    // body parsing.
                    if (obj.has("code")) {
                        val responseCode = obj.getInt("code")
                        // The body may arrive as a JSON string; the helper parses it, so an object
                        // or array held in that string becomes a real JSON value.
                        val body = Utility.getStringPropertyAsJSON(
                            obj,
                            "body",
                            "FACEBOOK_NON_JSON_RESULT"
                        )
                        if (body is JSONObject) {
                            // Two error layouts are read: a nested error object with type,
                            // message, codes, user texts and is_transient, or flat error_code,
                            // error_msg and error_reason fields. Missing numeric fields default to
                            // -1.
                            if (body.has("error")) {
                                val errorObject =
                                    Utility.getStringPropertyAsJSON(
                                        body,
                                        "error",
                                        null
                                    ) as JSONObject?
                                val errorType = errorObject?.optString("type", null)
                                val errorMessage = errorObject?.optString("message", null)
                                val errorCode = errorObject?.optInt("code", -1) ?: -1
                                val errorSubcode = errorObject?.optInt("error_subcode", -1) ?: -1
                                val errorUserMessage =
                                    errorObject?.optString("error_user_msg", null)
                                val errorUserTitle =
                                    errorObject?.optString("error_user_title", null)
                                val isTransient = errorObject?.optBoolean("is_transient", false) ?: false
                                facebookRequestError = FacebookRequestError(
                                    responseCode, errorCode, errorSubcode, errorType, errorMessage, errorUserTitle,
                                    errorUserMessage,
                                    originalResult,
                                    null, isTransient
                                )
                            } else if (body.has("error_code") || body.has("error_msg") || body.has(
                                    "error_reason"
                                )
                            ) {
                                val errorReason =
                                    body.optString("error_reason", null)
                                val errorMessage =
                                    body.optString("error_msg", null)
                                val errorCode = body.optInt("error_code", -1)
                                val errorSubcode =
                                    body.optInt("error_subcode", -1)
                                facebookRequestError = FacebookRequestError(
                                    responseCode, errorCode, errorSubcode, errorReason, errorMessage, null, null,
                                    originalResult,
                                    null, false
                                )
                            }
                        }
                        // A status outside 200..299 with no recognized error body still becomes an
                        // error with both codes -1. For example, status 404 with body {} gives
                        // errorCode -1 and keeps the HTTP status 404.
                        if (facebookRequestError == null && (responseCode > 299 || 200 > responseCode)) {
                            if (obj.has("body")) {
                                // Only the cast matters here: a body that is not a JSON object fails
                                Utility.getStringPropertyAsJSON(
                                    obj,
                                    "body",
                                    "FACEBOOK_NON_JSON_RESULT"
                                ) as JSONObject?
                            }
                            facebookRequestError = FacebookRequestError(
                                responseCode, -1, -1, null, null, null, null, originalResult, null, false
                            )
                        }
                    }
                } catch (e: JSONException) {
                    // A JSON failure while reading the error drops any partly built error, so the
                    // element is then treated as a normal body.
                    facebookRequestError = null
                }
                if (facebookRequestError != null) {
                    Log.e("bi.d0", facebookRequestError.toString())
                    // Code 190 touches the shared token only when the request used the very token
                    // that is current; requests with another token or no token leave it alone.
                    if (facebookRequestError.errorCode == 190) {
                        val sessionToken = graphRequest.accessToken
                        if (sessionToken != null) {
                            if (sessionToken == AccessToken.getCurrentAccessToken()) {
                                val subErrorCode = facebookRequestError.subErrorCode
                                // Clears the current token, or for subcode 493 replaces it with an expired copy
                                if (subErrorCode != 493) {
                                    AccessTokenManager.getInstance().currentAccessToken = null
                                } else {
                                    val currentAccessToken = AccessToken.getCurrentAccessToken()
                                    // The expired copy is written only while the current token has
                                    // not yet passed its expiry; a token already past it is left
                                    // unchanged.
                                    if (currentAccessToken != null && !Date().after(currentAccessToken.expires)) {
                                        val cachedToken =
                                            AccessTokenManager.getInstance().currentAccessToken
                                        if (cachedToken != null) {
                                            // The copy keeps every field but sets both expiry and
                                            // last refresh to now, and sets the graph domain to
                                            // "facebook".
                                            AccessTokenManager.getInstance().currentAccessToken =
                                                AccessToken(
                                                    cachedToken.token,
                                                    cachedToken.applicationId,
                                                    cachedToken.userId,
                                                    cachedToken.permissions,
                                                    cachedToken.declinedPermissions,
                                                    cachedToken.expiredPermissions,
                                                    cachedToken.source,
                                                    Date(),
                                                    Date(),
                                                    cachedToken.dataAccessExpirationTime,
                                                    "facebook"
                                                )
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return GraphResponse(graphRequest, httpURLConnection, facebookRequestError)
                }
                // On success the body decides the result: an object gives a response with its text
                // and object, an array gives an array response, and anything else becomes a null
                // result.
                val responseBody = Utility.getStringPropertyAsJSON(
                    obj,
                    "body",
                    "FACEBOOK_NON_JSON_RESULT"
                )
                if (responseBody is JSONObject) {
                    return GraphResponse(graphRequest, httpURLConnection, responseBody.toString(), responseBody)
                }
                if (responseBody is JSONArray) {
                    return GraphResponse(graphRequest, httpURLConnection, null, responseBody, null)
                }
                result = JSONObject.NULL
            }
            // Non-object elements also reach this check. Only JSONObject.NULL passes, and any
            // other type, such as a bare string or number, throws.
            if (result !== JSONObject.NULL) {
                throw FacebookException(
                    "Got unexpected object type in response, class: " + result.javaClass.simpleName
                )
            }
            // JSONObject.NULL prints as "null", so the raw text is "null" and no graph object is
            // attached.
            return GraphResponse(graphRequest, httpURLConnection, result.toString(), null)
        }

        // Parses a whole HTTP body into responses in request order. Reading the stream consumes
        // it, so it cannot be read twice.
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun parseResponses(inputStream: InputStream, httpURLConnection: HttpURLConnection, requests: GraphRequestBatch): ArrayList<GraphResponse> {
            val rawResponse = Utility.readStreamToString(inputStream)
            Logger.log(
                LoggingBehavior.INCLUDE_RAW_RESPONSES,
                "Response",
                "Response (raw)\n  Size: %d\n  Response:\n%s\n",
                rawResponse.length,
                rawResponse
            )
            // nextValue returns the first JSON value it finds, which may be an object, an array, a
            // string, a number or JSONObject.NULL.
            val responseJson = JSONTokener(rawResponse).nextValue()
            val order = requests.size
            val responses = ArrayList<GraphResponse>(order)

            // A single request's result is wrapped into the batch format
            var finalResponseObj: Any
            // For one request, the body and HTTP status become [{"body": <json>, "code":
            // <status>}], so a 200 with {"id":"7"} is parsed like a one-element batch.
            if (order == 1) {
                val graphRequest = requests[0]
                try {
                    val wrapperJson = JSONObject()
                    wrapperJson.put("body", responseJson)
                    // responseCode can throw IOException. In that case an error response is added
                    // and the unwrapped JSON goes on to the array check below.
                    wrapperJson.put("code", httpURLConnection.responseCode)

                    val array = JSONArray()
                    array.put(wrapperJson)
                    finalResponseObj = array
                } catch (e: JSONException) {
                    responses.add(GraphResponse(graphRequest, httpURLConnection, FacebookRequestError(e)))
                    finalResponseObj = responseJson
                } catch (e: IOException) {
                    responses.add(GraphResponse(graphRequest, httpURLConnection, FacebookRequestError(e)))
                    finalResponseObj = responseJson
                }
            } else {
                finalResponseObj = responseJson
            }

            // The count must match exactly: a batch of 3 needs a 3-element array, otherwise the
            // whole call throws instead of giving per-request errors.
            if (finalResponseObj !is JSONArray || finalResponseObj.length() != order) {
                throw FacebookException("Unexpected number of results")
            }

            val arrayResponse = finalResponseObj as JSONArray
            for (i in 0 until arrayResponse.length()) {
                val request = requests[i]
                // A failure on one element becomes an error response for that request only, so the
                // remaining elements are still parsed.
                try {
                    val resObj = arrayResponse.get(i)
                    responses.add(parseResponse(request, httpURLConnection, resObj, responseJson))
                } catch (e: JSONException) {
                    responses.add(GraphResponse(request, httpURLConnection, FacebookRequestError(e)))
                } catch (e: FacebookException) {
                    responses.add(GraphResponse(request, httpURLConnection, FacebookRequestError(e)))
                }
            }

            // Logs the finished list under the REQUESTS behavior, together with the batch id and
            // the raw length.
            Logger.log(
                LoggingBehavior.REQUESTS,
                "Response",
                "Response\n  Id: %s\n  Size: %d\n  Responses:\n%s\n",
                requests.id,
                rawResponse.length,
                responses
            )
            return responses
        }
    }
}
