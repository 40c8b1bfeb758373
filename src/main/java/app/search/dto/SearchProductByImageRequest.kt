package app.search.dto

import kotlinx.serialization.Serializable

/**
 * A serializable class that represents a request to search for products by image.
 *
 * @property fileName    The name of the file to search for.
 * @property detectedObjectNo    The number of the detected object.
 */
@Serializable(with = SearchProductByImageRequestSerializer::class)
data class SearchProductByImageRequest @JvmOverloads constructor(
    val fileName: String? = null,
    val detectedObjectNo: Int? = null
) {
    // Constructor used by the serializer; bits of seen mark the fields present in the input.
    constructor(seen: Int, fileName: String?, detectedObjectNo: Int?) : this(
        if ((seen and 1) == 0) null else fileName,
        if ((seen and 2) == 0) null else detectedObjectNo
    )
}
