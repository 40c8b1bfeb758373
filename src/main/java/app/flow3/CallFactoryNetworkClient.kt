/*
 * Executes one HTTP request as a suspending call: the shared request becomes an OkHttp call, is
 * enqueued through the Firebase Performance OkHttp wrapper, and the coroutine waits for its
 * response. That response is mapped to the shared type and handed to the caller's handler. The
 * `use` block closes it once the handler returns or throws, so the handler must read any body
 * before returning.
 */
package app.flow3

import androidx.compose.runtime.w0
import app.flow3.OkHttpBridge.toHttpResponse
import app.flow3.OkHttpBridge.toOkHttpRequest
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.suspendCancellableCoroutine
import network.NetworkClient
import network.NetworkRequest
import network.NetworkResponse
import okhttp3.OkHttpClient
import okhttp3.Response

public data class CallFactoryNetworkClient(
  private val callFactory: OkHttpClient,
) : NetworkClient {
  internal companion object {
    public suspend fun <R : Any> executeCall(
      callFactory: OkHttpClient,
      request: NetworkRequest,
      handler: suspend (NetworkResponse) -> R,
    ): R {
      val call = callFactory.newCall(request = request.toOkHttpRequest())
      val response = suspendCancellableCoroutine<Response> { continuation ->
        // One callback resumes the coroutine with the response and cancels the call on cancellation.
        val callback = w0(6, call, continuation)
        FirebasePerfOkHttpClient.enqueue(call, callback)
        continuation.invokeOnCancellation(callback)
      }
      return response.use {
        handler(it.toHttpResponse())
      }
    }
  }
}
