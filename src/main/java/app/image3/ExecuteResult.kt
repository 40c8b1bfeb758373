package app.image3

import datasource.ImageDataSource
import image.Image

/**
 * Outcome of one image load. diskCacheKey may be null.
 */
data class ExecuteResult(
    val image: Image,
    val isSampled: Boolean,
    val dataSource: ImageDataSource,
    val diskCacheKey: String?,
)
