package captions

import android.graphics.Bitmap
import android.text.Layout
import media.Bundleable

/**
 * Stand-in for a media player's text cue under the shrinker's name, as the app's merged creator
 * rebuilds it from a Bundle: its text or bitmap, alignments, line and position, sizes, colours and
 * the vertical type, in the order the creator passes them.
 */
class Caption(
    val text: CharSequence?,
    val textAlignment: Layout.Alignment?,
    val multiRowAlignment: Layout.Alignment?,
    val bitmap: Bitmap?,
    val line: Float,
    val lineType: Int,
    val lineAnchor: Int,
    val position: Float,
    val positionAnchor: Int,
    val textSizeType: Int,
    val textSize: Float,
    val size: Float,
    val bitmapHeight: Float,
    val windowColorSet: Boolean,
    val windowColor: Int,
    val verticalType: Int,
    val shearDegrees: Float,
) : Bundleable
