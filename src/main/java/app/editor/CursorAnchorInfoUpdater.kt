/*
 * Builds a CursorAnchorInfo from the editor's selection, composition, editor bounds and visible
 * lines, and sends it to the input method manager of the holder's primary view. The caller stores
 * the field value, text layout, offset mapping and the two rectangles in the public fields and
 * sets the show flags. updateCursorAnchorInfo then reads those fields plus the layout coordinates
 * from the session host. One builder, one float array and one Matrix are kept and reset on each
 * call, so calls must not overlap. Nothing is sent while the view is not the active input target
 * or any of the five inputs is null.
 */
package app.editor

import android.graphics.Matrix
import android.os.Build
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import android.view.inputmethod.EditorBoundsInfo

import bounds.RectChecks
import direction.ResolvedDirection
import geometry.BoundsRect
import graphics.AndroidGraphics
import graphics.MatrixOps
import input.FieldValue
import input.OffsetMap
import layout.LayoutCoords
import mathutil.MathUtils
import text.TextLayout
import text.TextSpan
import text.TextSpans

class CursorAnchorInfoUpdater(
    @JvmField val state: InputSessionHost,
    @JvmField val view: MultiRoleHolder
) {

    @JvmField
    var isDirty: Boolean = false

    /**
     * Cleared only after an update has been sent to the input method. A call that returns early,
     * because the view is inactive or an input is missing, leaves it unchanged.
     */
    @JvmField
    var isPending: Boolean = false

    /**
     * Each show flag turns on one section of the built info. Insertion markers and composition
     * bounds are added at any API level, editor bounds only from API 33 and visible line bounds
     * only from API 34.
     */
    @JvmField
    var showInsertionMarkers: Boolean = false

    @JvmField
    var showComposition: Boolean = false

    @JvmField
    var showEditorBounds: Boolean = false

    @JvmField
    var showLineBounds: Boolean = false

    /**
     * The five nullable inputs below are checked together once and then read with !!. Each must be
     * set before an update can be built.
     */
    @JvmField
    var textFieldValue: FieldValue? = null

    @JvmField
    var textLayout: TextLayout? = null

    @JvmField
    var offsetMapping: OffsetMap? = null

    /**
     * Visible area used for every visibility flag and for choosing which lines are reported. When
     * it is empty, no line bounds are added.
     */
    @JvmField
    var cursorRect: BoundsRect? = null

    /**
     * Its top-left corner is subtracted in the transform, and the whole rectangle is reported as
     * both the editor bounds and the handwriting bounds.
     */
    @JvmField
    var innerBounds: BoundsRect? = null

    @JvmField
    val lock: Any = Any()

    /**
     * Reused for every update and reset before filling, so no bounds from an earlier call leak
     * into the next one.
     */
    @JvmField
    val builder: CursorAnchorInfo.Builder = CursorAnchorInfo.Builder()

    /**
     * Float matrix values that are rebuilt on each call and then copied into matrix, which is the
     * form CursorAnchorInfo.Builder.setMatrix accepts.
     */
    @JvmField
    val transform: FloatArray = MatrixOps.create()

    @JvmField
    val matrix: Matrix = Matrix()

    /** Builds the cursor anchor info from the current layout state and sends it to the input method. */
    fun updateCursorAnchorInfo() {
        val holder: MultiRoleHolder = view
        val imm = holder.inputMethodManager
        val targetView: View = holder.primary as View
        // An inactive view, or any missing input, skips the whole update and leaves isPending set.
        if (imm.isActive(targetView) && textFieldValue != null && offsetMapping != null && textLayout != null && cursorRect != null && innerBounds != null) {
            val values: FloatArray = transform
            // Back to identity first, because the array still holds the previous call's transform.
            MatrixOps.reset(values)
            var coordinates = state.textState.coordinatesState.value as LayoutCoords?
            if (coordinates != null) {
                // Detached coordinates are treated as absent, so only the inner-bounds translation
                // ends up in the matrix.
                if (!coordinates.isAttached()) {
                    coordinates = null
                }
                if (coordinates != null) {
                    coordinates.transformToScreen(values)
                }
            }
            val bounds: BoundsRect = innerBounds!!
            val translateX: Float = -bounds.left
            // Folds in the negated top-left of innerBounds, so that a point at that corner lands
            // on the transformed origin.
            MatrixOps.translate(values, translateX, -innerBounds!!.top)
            val screenMatrix: Matrix = matrix
            AndroidGraphics.setFrom(screenMatrix, values)
            val fieldValue: FieldValue = textFieldValue!!
            val selection: Long = fieldValue.selection
            val mapping: OffsetMap = offsetMapping!!
            val layout: TextLayout = textLayout!!
            val paragraphs = layout.paragraphs
            val visibleBounds: BoundsRect = cursorRect!!
            val visibleBottom: Float = visibleBounds.bottom
            val visibleTop: Float = visibleBounds.top
            val editorBounds: BoundsRect = innerBounds!!
            val includeInsertionMarker: Boolean = showInsertionMarkers
            val includeComposition: Boolean = showComposition
            val includeEditorBounds: Boolean = showEditorBounds
            val includeLineBounds: Boolean = showLineBounds
            val cursorAnchorInfoBuilder: CursorAnchorInfo.Builder = builder
            cursorAnchorInfoBuilder.reset()
            cursorAnchorInfoBuilder.setMatrix(screenMatrix)
            val composition: TextSpan? = fieldValue.composition
            val selectionStart: Int = TextSpan.start(selection)
            cursorAnchorInfoBuilder.setSelectionRange(selectionStart, TextSpan.end(selection))
            // A negative selection start means there is no cursor to mark, so the insertion marker
            // is left out.
            if (includeInsertionMarker && selectionStart >= 0) {
                val lineOffset: Int = mapping.originalToTransformed(selectionStart)
                val rect: BoundsRect = layout.cursorRect(lineOffset)
                // The x position is kept inside the layout width, taken from the high 32 bits of
                // layout.size. For a width of 200, a left of -3 becomes 0 and a left of 250
                // becomes 200.
                val x: Float = MathUtils.clampFloat(rect.left, 0.0f, (layout.size shr 32).toInt().toFloat())
                val topVisible: Boolean = RectChecks.containsPoint(visibleBounds, x, rect.top)
                val bottomVisible: Boolean = RectChecks.containsPoint(visibleBounds, x, rect.bottom)
                val isRtl: Int = if (layout.directionAt(lineOffset) == ResolvedDirection.Rtl) 1 else 0
                // The flags are the CursorAnchorInfo region flags. With both ends visible the
                // value is 1, with one end visible it is 1|2 = 3, and with neither visible it is
                // 0|2 = 2.
                var flags: Int = if (!topVisible && !bottomVisible) 0 else 1
                if (!topVisible || !bottomVisible) {
                    flags = flags or 2
                }
                // Bit 4 is FLAG_IS_RTL, set when the text at the cursor resolves to right-to-left.
                val markerFlags: Int = if (isRtl != 0) flags or 4 else flags
                cursorAnchorInfoBuilder.setInsertionMarkerLocation(x, rect.top, rect.bottom, rect.bottom, markerFlags)
            }
            if (includeComposition) {
                var end = -1
                // With no composition, index is -1 and end is -1, so the check below skips the
                // whole block.
                var index: Int = if (composition != null) TextSpan.start(composition.packed) else -1
                if (composition != null) {
                    end = TextSpan.end(composition.packed)
                }
                // An absent or empty composition, where start is not below end, adds neither
                // composing text nor character bounds.
                if (index >= 0 && index < end) {
                    cursorAnchorInfoBuilder.setComposingText(index, fieldValue.annotatedText.text.subSequence(index, end))
                    val startOffset: Int = mapping.originalToTransformed(index)
                    val endOffset: Int = mapping.originalToTransformed(end)
                    // There are four floats per transformed character. A composition mapped to
                    // offsets 3..6 needs 12 floats.
                    val boxes = FloatArray((endOffset - startOffset) * 4)
                    paragraphs.fillBoundingBoxes(TextSpans.pack(startOffset, endOffset), boxes)
                    while (index < end) {
                        val characterOffset: Int = mapping.originalToTransformed(index)
                        // Each character's box is found by its transformed offset relative to the
                        // start. Transformed offset 4 with start 3 reads floats 4 to 7.
                        val boxIndex: Int = (characterOffset - startOffset) * 4
                        val left: Float = boxes[boxIndex]
                        val top: Float = boxes[boxIndex + 1]
                        val right: Float = boxes[boxIndex + 2]
                        val bottom: Float = boxes[boxIndex + 3]
                        // The value is 1 only when the character box overlaps the visible
                        // rectangle on both axes; otherwise it is 0.
                        var flags: Int = (if (visibleBounds.left < right) 1 else 0) and
                            (if (left < visibleBounds.right) 1 else 0) and
                            (if (visibleTop < bottom) 1 else 0) and
                            (if (top < visibleBottom) 1 else 0)
                        // Bit 2 is added when either the top-left or the bottom-right corner falls
                        // outside the visible area, so a box that is cut off carries 3.
                        if (!RectChecks.containsPoint(visibleBounds, left, top) || !RectChecks.containsPoint(visibleBounds, right, bottom)) {
                            flags = flags or 2
                        }
                        if (layout.directionAt(characterOffset) == ResolvedDirection.Rtl) {
                            flags = flags or 4
                        }
                        // Bounds are reported under the original text index, although the box was
                        // looked up by its transformed offset.
                        cursorAnchorInfoBuilder.addCharacterBounds(index, left, top, right, bottom, flags)
                        index++
                    }
                }
            }
            val sdkInt: Int = Build.VERSION.SDK_INT
            // EditorBoundsInfo and setEditorBoundsInfo exist only from API 33.
            if (sdkInt >= 33 && includeEditorBounds) {
                cursorAnchorInfoBuilder.setEditorBoundsInfo(
                    EditorBoundsInfo.Builder()
                        .setEditorBounds(AndroidGraphics.toRectF(editorBounds))
                        .setHandwritingBounds(AndroidGraphics.toRectF(editorBounds))
                        .build()
                )
            }
            // addVisibleLineBounds exists only from API 34.
            if (sdkInt >= 34 && includeLineBounds && !visibleBounds.isEmpty()) {
                var line: Int = paragraphs.lineForVertical(visibleTop)
                val lastLine: Int = paragraphs.lineForVertical(visibleBottom)
                if (line <= lastLine) {
                    while (true) {
                        cursorAnchorInfoBuilder.addVisibleLineBounds(
                            layout.lineLeft(line),
                            paragraphs.lineTop(line),
                            layout.lineRight(line),
                            paragraphs.lineBottom(line)
                        )
                        // The exit test comes after adding, so lastLine itself is included. When
                        // the first line equals the last, exactly one line is added.
                        if (line == lastLine) {
                            break
                        }
                        line++
                    }
                }
            }
            val info: CursorAnchorInfo = cursorAnchorInfoBuilder.build()
            holder.inputMethodManager.updateCursorAnchorInfo(targetView, info)
            isPending = false
        }
    }
}
