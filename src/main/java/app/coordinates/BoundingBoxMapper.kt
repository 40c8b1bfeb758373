package app.coordinates

import kotlin.math.roundToInt

/** Maps a detected object's bounding box from the photo onto the view that shows the photo. */
class BoundingBoxMapper {
    companion object {
        /**
         * One box value ([raw], photo pixels, as the search answer writes it) scaled to the view
         * and moved by the centering [offset] of the photo's axis it lies on.
         */
        @JvmStatic
        fun scaleCoordinate(raw: String, scale: Double, offset: Int): Int =
            (raw.trim().toDouble() * scale).roundToInt() + offset
    }
}
