/*
 * Camera capture action: the frame plus the lens and rotation values used to orient it.
 */
package app.imagesearch

import androidx.camera.core.ImageProxy

data class OnImageCapture constructor(
    val image: ImageProxy, val lensFacing: Int, val sensorRotation: Int, val displayRotation: Int
) : ImageSearchAction
