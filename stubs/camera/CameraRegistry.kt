// Stand-ins for CameraX's camera repository (the completer of its deinit, under its lock) and its
// image reader's listener and source, as app.dispatch2.TaskRouter implements and reads them.
package camera

import androidx.concurrent.futures.CallbackToFutureAdapter
import image.ImageFrame

class CameraRegistry {
    val lock = Any()
    var deinitCompleter: CallbackToFutureAdapter.Completer<Any?>? = null
}

fun interface ImageAvailableListener {
    fun onImageAvailable(source: ImageSource)
}

/** An image reader: [acquireLatestImage] hands out the newest image and drops older ones. */
class ImageSource {
    private val images = ArrayDeque<ImageFrame>()

    fun post(image: ImageFrame) {
        images.addLast(image)
    }

    fun acquireLatestImage(): ImageFrame? {
        val latest = images.removeLastOrNull()
        while (images.isNotEmpty()) images.removeFirst().close()
        return latest
    }
}
