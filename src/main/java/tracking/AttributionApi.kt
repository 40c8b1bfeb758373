package tracking

import crypto.CipherSpec

/** What an attribution platform supports: a sampler rate, a float setting, and its cipher. */
interface AttributionApi {
    fun supports(samplerRate: Float): Boolean

    fun supportsFloat(f: Float): Boolean

    fun cipherSpec(): CipherSpec
}
