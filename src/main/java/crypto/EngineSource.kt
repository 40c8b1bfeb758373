package crypto

/** Gives the crypto engine of an algorithm, and says whether the device has it. */
interface EngineSource {
    fun getInstance(algorithm: String?): Any?

    fun isSupported(): Boolean
}
