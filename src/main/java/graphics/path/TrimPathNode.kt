/*
 * Keeps a path built from pathData and draws it, optionally trimmed to part of its length, with
 * startBrush and then with endBrush using a StrokeStyle. draw rebuilds the source path when
 * pathInvalid is set and retrims when either flag is set, then clears both flags. The StrokeStyle
 * is cached and rebuilt only when strokeStyleDirty is set or none exists yet. Changes to pathData
 * or the trim values take effect only after the matching flag is set.
 */
package graphics.path

import android.graphics.Path
import app.draw.DrawScope
import app.draw.StrokeStyle
import app.immutable.EmptyLists
import compose.graphics.Brush
import compose.graphics.PathFactory
import util.ByteUtil

class TrimPathNode : AddressFragment() {
    var pendingTrimUpdate = false

    val sourcePath = PathFactory.create()
    /**
     * Starts as sourcePath itself; updateTrimmedPath compares against sourcePath to decide whether
     * a separate target path is needed.
     */
    var trimmedPath = sourcePath

    var pathData: List<*> = EmptyLists.modelId

    var pathInvalid = true

    var startBrush: Brush?= null

    var startAlpha = 1.0f

    var endBrush: Brush?= null

    var endAlpha = 1.0f

    var strokeStyleDirty = true

    var strokeWidth = 0f

    var strokeCap = 0

    var strokeJoin = 0

    var strokeMiter = 4f

    var strokeStyle: StrokeStyle? = null

    val pathMeasure = ByteUtil.lazyOf(LazyThreadSafetyMode.NONE, PathMeasureFactory.pathMeasureFactory)

    var trimPathStart = 0f

    var trimPathEnd = 1f

    var trimPathOffset = 0f

    override fun draw(drawScope: DrawScope) {
        // A rebuilt source path always gets a new trim, so the pending-trim flag is checked only
        // when no rebuild happens.
        if (pathInvalid) {
            BasketArgs.addNodesToPath(pathData, sourcePath)
            updateTrimmedPath()
        } else if (pendingTrimUpdate) {
            updateTrimmedPath()
        }
        pathInvalid = false
        pendingTrimUpdate = false

        startBrush?.let {
            drawScope.drawPath(trimmedPath, it, startAlpha)
        }
        endBrush?.let {
            var style = strokeStyle
            if (strokeStyleDirty || style == null) {
                style = StrokeStyle(strokeWidth, strokeCap, strokeMiter, strokeJoin)
                strokeStyle = style
                strokeStyleDirty = false
            }
            drawScope.drawPath(trimmedPath, it, endAlpha, style)
        }
    }

    fun updateTrimmedPath() {
        val start = trimPathStart
        val source = sourcePath
        // The full 0 to 1 range draws the source path directly, with no copy or measuring;
        // trimPathOffset is ignored in this case.
        if (start == 0.0f && trimPathEnd == 1.0f) {
            trimmedPath = source
            return
        }

        // The path is trimmed: get an empty target path (new, or the old one reset with its fill type)
        // and copy the wanted segments of the source path into it.

        if (trimmedPath == source) {
            trimmedPath = PathFactory.create()
        } else {
            val isEvenOddFill = trimmedPath.androidPath.fillType == Path.FillType.EVEN_ODD
            trimmedPath.androidPath.rewind()
            trimmedPath.androidPath.fillType = if (isEvenOddFill) Path.FillType.EVEN_ODD else Path.FillType.WINDING
        }

        pathMeasure.value.androidPathMeasure.setPath(source.androidPath, false)

        val length: Float = pathMeasure.value.androidPathMeasure.length
        val offset = trimPathOffset
        // Fractions wrap past 1. With length 100, start 0.6, end 0.9 and offset 0.2, startLength
        // is 80 and endLength is 1.1 % 1 * 100 = 10.
        val startLength = (trimPathStart + offset) % 1.0f * length
        val endLength = (trimPathEnd + offset) % 1.0f * length

        // In a wrapped range such as 80 to 10, two pieces are copied: 80 to 100, then 0 to 10.
        // With start 0.2, end 1.0 and offset 0, the end wraps to 0, and the pieces are 20 to 100
        // plus an empty one.
        if (startLength > endLength) {
            pathMeasure.value.getSegment(startLength, length, trimmedPath)
            pathMeasure.value.getSegment(0.0f, endLength, trimmedPath)
        } else {
            pathMeasure.value.getSegment(startLength, endLength, trimmedPath)
        }
    }

    /**
     * Describes the untrimmed source path.
     */
    override fun toString(): String = sourcePath.toString()
}
