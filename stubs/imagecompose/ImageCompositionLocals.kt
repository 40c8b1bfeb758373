package imagecompose

import coil3.compose.AsyncImageModelEqualityDelegate
import coil3.compose.AsyncImagePainter
import coil3.compose.LocalAsyncImageModelEqualityDelegate

/** Coil's compose pieces under the shrunk names app.support3.CommonUtilsKt uses. */
typealias ModelComparer = AsyncImageModelEqualityDelegate

object ImageCompositionLocals {
    @JvmStatic
    val modelComparer get() = LocalAsyncImageModelEqualityDelegate
}

object ImageDefaults {
    @JvmStatic
    val defaultTransform get() = AsyncImagePainter.DefaultTransform
}
