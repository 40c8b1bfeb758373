package app.cache2

import kotlinx.serialization.Serializable

/**
 * A field absent from the input decodes to null through the mask constructor. A missing sdkVersion
 * therefore becomes null, not the primary constructor's default.
 */
@Serializable(with = InternalMetaDataSerializer::class)
internal data class InternalMetaData(
    val eTag: String? = null,
    val cacheEndTs: Long? = null,
    val cacheHash: String? = null,
    val sdkVersion: String? = "4.17.0"
) {
    // Used by the serializer: a field whose bit is not set in the seen mask stays null.
    constructor(
        seen: Int,
        cacheEndTs: Long?,
        eTag: String?,
        cacheHash: String?,
        sdkVersion: String?
    ) : this(
        if ((seen and 1) == 0) null else eTag,
        if ((seen and 2) == 0) null else cacheEndTs,
        if ((seen and 4) == 0) null else cacheHash,
        if ((seen and 8) == 0) null else sdkVersion
    )
}
