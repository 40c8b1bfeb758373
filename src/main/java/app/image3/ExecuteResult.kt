/*
 * Carries a Coil image with its sampling flag, data source and optional disk-cache key.
 */
package app.image3

import coil3.decode.DataSource as ImageDataSource
import coil3.Image

data class ExecuteResult(
    val image: Image,
    val isSampled: Boolean,
    val dataSource: ImageDataSource,
    val diskCacheKey: String?,
)
