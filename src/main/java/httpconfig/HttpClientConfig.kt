package httpconfig

/** How the location kit's HTTP client is set up: which interceptors it runs, in which list. */
class HttpClientConfig(
    @JvmField var addInterceptors: Boolean = true,
    @JvmField var addTrailingInterceptor: Boolean = true,
    @JvmField var addCountingInterceptor: Boolean = true,
    @JvmField var interceptors: MutableList<Any>? = null,
)
