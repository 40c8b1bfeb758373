package app.digest

/** Hands out a new message digest holder each time it is asked (app.core2.CommonHelper's SHA-256). */
interface DigestSupplier {
    fun createDigest(): Any
}
