package app.network.headers

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AcceptHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val request: Request.Builder = chain.request().newBuilder()
        // header() replaces any Accept value already on the request instead of adding a second
        // one.
        request.header("Accept", "*/*")
        return chain.proceed(request.build())
    }
}
