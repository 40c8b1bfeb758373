/*
 * Holds a requestBody and a url, built only through a constructor that takes a presence mask: bit
 * 0x1 keeps requestBody, bit 0x2 keeps url, and an unset bit makes the value null. Equality and
 * hash use both values.
 */
package checkout.creditcard2

import kotlinx.serialization.Serializable

@Serializable(with = RedirectWithPostDtoSerializer::class)
class RedirectWithPostDto(
    bitMask: Int,
    requestBody: RequestBodyDto?,
    url: String?
 ) {
    // A value whose bit is not set in the mask was absent from the input
    val requestBody: RequestBodyDto? = if ((bitMask and 0x1) == 0) null else requestBody
    /**
     * With bitMask 0x2, only url is kept.
     */
    val url: String? = if ((bitMask and 0x2) == 0) null else url

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        return when {
            other !is RedirectWithPostDto -> false
            requestBody != other.requestBody -> false
            url != other.url -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        var result = requestBody?.hashCode() ?: 0
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RedirectWithPostDto(requestBody=${requestBody}, url=${url})"
    }

    companion object
}
