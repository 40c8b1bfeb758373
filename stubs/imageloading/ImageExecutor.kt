package imageloading

import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.ImageResult

/**
 * Stand-in for Coil's image loader internals (RealImageLoader's execute, private to the library) as
 * app.checkout.flow.CheckoutLambda (case 15) calls it: runs a request, whatever its call type, through
 * the loader's public execute.
 */
class ImageExecutor(private val imageLoader: ImageLoader) {
    suspend fun execute(request: ImageRequest, type: Int): ImageResult = imageLoader.execute(request)
}
