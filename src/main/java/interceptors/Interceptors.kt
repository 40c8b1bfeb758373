package interceptors

/** An interceptor of the location kit's HTTP client, of a kind given by [type]. */
class TypedInterceptor(val type: Int)

/** The location kit's interceptor that counts the requests it passed on. */
class CountingInterceptor {
    @JvmField
    var count = 0
}
