/*
 * Holds one optional small image string, and the mask constructor keeps it only when bit 1 is set.
 */
package pelriro.model

import java.io.Serializable

@kotlinx.serialization.Serializable(with = PictureSerializer::class)
public data class Picture
public constructor(
    val smallImage: String? = null
) : Serializable {
    constructor(seenMask: Int, smallImage: String?) : this(if ((seenMask and 1) == 0) null else smallImage)
}
