// Stand-in for Huawei UCS's Base64 decoder (the SDK is not served), as app/support/AppUtils.kt
// decodes URL-safe Base64; a text that does not decode fails with errors.CodecException.
package codec

interface Base64Decoder {
    fun decodeBase64(content: String?): ByteArray
}
