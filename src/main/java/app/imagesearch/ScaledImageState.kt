package app.imagesearch

import android.graphics.Bitmap

/** The photo as it is sent, scaled to the upload size, for the screen to show while the search runs. */
data class ScaledImageState(val bitmap: Bitmap) : Listener
