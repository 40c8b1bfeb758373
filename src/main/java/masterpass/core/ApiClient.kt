/*
 * Sends HTTP requests through one OkHttp client that has body-level logging when enabled,
 * 20-second timeouts and certificate pins for subdomains of masterpassturkiye.com. send builds the
 * URL from MasterPass.baseUrl plus the request type's endpoint path, then merges in the query
 * pairs. It then adds the body, the per-request headers, an optional correlation id and the
 * Authorization token, and enqueues the call asynchronously with a HostFragment wrapping the
 * caller's callback. The companion's correlationId is shared by every instance, so it must be set
 * before send for the two correlated request types to carry it.
 */
package masterpass.core

import androidx.appcompat.app.HostFragment
import com.mirovia.turkiye.MasterPass
import com.mirovia.turkiye.mp.Loggable
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.logging.HttpLoggingInterceptor
import java.net.URI
import java.util.HashMap
import java.util.concurrent.TimeUnit

class ApiClient {

    private val client: OkHttpClient

    init {
        val logging = HttpLoggingInterceptor().apply {
            // Bodies are logged only when logVerbose is exactly true; a null or false value
            // disables logging. The Authorization value is masked in whatever does get logged.
            level = if (MasterPass.logVerbose == true) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
            redactHeader("Authorization")
        }
        // The pinner is built and attached to the client.
        val certificatePinner = CertificatePinner.Builder()
            .add(
                "*.masterpassturkiye.com",
                "sha256/Vy5JDkQg2JD+cI+OSrp5rIDRr2TaQyBNDeq2lN7vSKY=",
                "sha256/hETpgVvaLC0bvcGG3t0cuqiHvr4XyP2MTwCiqhgRWwU=",
                "sha256/cGuxAXyFXFkWm61cF4HPWX8S0srS9j0aSqN0k4AP+4A="
            )
            .build()
        // callTimeout caps the whole call, including redirects and retries, while the other three
        // limits apply to each connect, write or read step.
        client = OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .callTimeout(20L, TimeUnit.SECONDS) // Total call execution time limit
            .addInterceptor(logging)
            .certificatePinner(certificatePinner)
            .build()
    }

    /**
     * query and body may both be null. For a non-GET request with a null body no method is set, so
     * OkHttp's builder keeps its default of GET.
     */
    fun send(request : RequestType , query: HashMap<String,String>?, body: String?, callback: ResponseCallback) {
        var url = MasterPass.baseUrl + request.endpoint.path

        // URL'nin "verify" içerip içermediğini kontrol et
        val shouldLog: Boolean = url.contains("verify", ignoreCase = true)

        // HTTP Methodu belirle
        val httpMethod = request.method
        val method : String = httpMethod.value
        Loggable.pushLog("HTTP Method: $httpMethod")

        // Eğer query varsa url'ye ekle
        query?.let {
            // Var olan query parametreleri bulunuyor mu diye kontrol et
            for ((key, value) in query) {
                // Each pair re-parses the current URL and appends to its existing query, so pairs
                // accumulate. For example, {a=1, b=2} yields "?a=1" and then "?a=1&b=2", in
                // HashMap order. The five-argument URI constructor quotes illegal characters but
                // leaves '&' and '=' as they are, so a value containing '&' splits into extra
                // parameters.
                var queryp = "$key=$value"
                val uri = URI(url)
                val existingQuery = uri.query
                if(existingQuery != null)
                {
                    queryp = "$existingQuery&$queryp"
                }
                url = URI(
                    uri.scheme,
                    uri.authority,
                    uri.path,
                    queryp,
                    uri.fragment
                ).toString()
            }
        }
        Loggable.pushLog("URL: $url")

        // Request oluşturma
        val requestUrl = Request.Builder().url(url)

        // GET değilse ve body varsa body ekle
        if (httpMethod == HttpMethod.GET) {
            requestUrl.method(method, null)
        }else{
            body?.let {
                val requestBody = it.toRequestBody(JSON_MEDIA_TYPE)
                requestUrl.method(method, requestBody)
            }
        }

        // Headers ekleniyor
        for ((key, value) in request.headers) {
            // Headers whose value is null are skipped instead of being sent empty.
            value?.let {
                requestUrl.addHeader(key, it)
            }
        }

        // x-correlation-id yalnızca bu iki istek tipine ekleniyor
        if (correlationId != null &&
            (request == RequestType.CORRELATED_PAYMENT || request == RequestType.CORRELATED_STATUS)) {
            // The non-null assertion is needed because correlationId is a mutable shared var and
            // cannot be smart-cast after the null check.
            requestUrl.addHeader("x-correlation-id", correlationId!!)
        }
        // addHeader appends rather than replaces, so an Authorization entry already present in
        // request.headers would be sent alongside this one.
        requestUrl.addHeader("Authorization", MasterPass.tokenAuthorization)
        requestUrl.build().apply {
            headers.toString()
        }
        val call = client.newCall(requestUrl.build())
        call.toString()

        // The call runs on OkHttp's dispatcher threads, and this method returns before any
        // response arrives.
        call.enqueue(HostFragment(callback,shouldLog))
    }

    companion object{
        val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
        /**
         * Shared state for all ApiClient instances; it stays set until something reassigns it.
         */
        var correlationId: String? = null
    }
}
