package crypto

import java.security.Provider

/** Makes the crypto engine of an algorithm, from [provider] when one is given. */
fun interface EngineFactory {
    fun getInstance(algorithm: String?, provider: Provider?): Any?
}
