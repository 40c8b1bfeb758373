// Stand-in for the CameraX image reader wrapper whose image-available callback the merged listener
// runs (its count and lock are private in the library): counts the images announced under its lock,
// then takes the next image from the reader and keeps it until it is closed.
package cameracore

import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.ImageReaderProxy

class ImageReaderObserver {
    @JvmField val lock = Any()
    @JvmField var imageCount: Int = 0
    @JvmField val images: MutableList<ImageProxy> = ArrayList()

    fun processImage(source: ImageReaderProxy) {
        val image = source.acquireNextImage() ?: return
        synchronized(lock) { images.add(image) }
    }
}
