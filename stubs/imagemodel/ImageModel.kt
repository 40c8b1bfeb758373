package imagemodel

import coil3.ImageLoader
import coil3.compose.AsyncImageModelEqualityDelegate

/**
 * The shrunk name of Coil's compose image state (kept internal by Coil), as app.support3.CommonUtilsKt
 * builds it: the model to show, how models compare, and the loader that fetches it.
 */
class ImageModel(
    @JvmField val model: Any?,
    @JvmField val modelEqualityDelegate: AsyncImageModelEqualityDelegate,
    @JvmField val imageLoader: ImageLoader?
)
