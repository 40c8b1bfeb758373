package app.network3

import okhttp3.Interceptor
import okhttp3.Response

/** The release build's place of the HTTP inspector (Chucker): it hands each request on as it is. */
class PassthroughInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
