/*
 * Holds one optional image string and compares, hashes and prints by that string alone, with a
 * null image hashing to 0. UploadImageSearchRequestSerializer builds it through the two-argument
 * constructor.
 */
package app.search.dto

import kotlinx.serialization.Serializable

@Serializable(UploadImageSearchRequestSerializer::class)
class UploadImageSearchRequest(val image: String? = null) {

    // Constructor used by the serializer; bit 0 of seen tells whether image was present.
    constructor(seen: Int, image: String?) : this(if ((seen and 1) == 0) null else image)

    override fun toString(): String {
        return "UploadImageSearchRequest(image=" + this.image + ')'
    }

    override fun hashCode(): Int {
        return if (this.image == null) 0 else this.image.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UploadImageSearchRequest) {
            return false
        }
        return this.image == other.image
    }
}
