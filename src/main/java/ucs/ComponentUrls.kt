package ucs

/** The addresses of the UCS credential service and its component file, and the context it runs in. */
interface ComponentUrls {
    fun getCredentialUrl(): String

    fun getComponentUrl(): String

    fun getContext(): Any?
}
