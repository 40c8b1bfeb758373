package app.checkout6

/**
 * Effect carrying the public key and client secret that start the ObreMex SDK.
 */
data class InitObreMexSdk(val publicKey: String, val clientSecret: String) : CheckoutEffect
