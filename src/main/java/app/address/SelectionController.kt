/*
 * Turns drag gestures on a text field into selection changes. The two-argument constructor gives
 * kind 0, which moves one existing selection handle; the one-argument constructor gives kind 1,
 * which starts a selection at a point and extends it while dragging. Both variants read and write
 * state on the SelectionManager passed in: drag start, accumulated distance, current drag
 * position, dragging handle and previous selection range. onHandleStart (kind 0) or onDragTo (kind
 * 1) must set the drag start before onDrag adds deltas to it. onStop and onCancel end the gesture,
 * and for kind 1 they go through clearSelection.
 */
package app.address

import adjustment.Adjustment
import geometry.Point
import text.TextSpan
import text.TextSpans
import textfield.DragObserver
import textfield.Handle
import textfield.HandleState
import textinput.TextValue
import visibility.HandleVisibility

class SelectionController : DragObserver {
    /**
     * Ends a kind-1 gesture. It clears the dragging handle and drag position and calls
     * updateToolbar(true). It then picks Cursor or Selection from the current selection and sets
     * each handle's visibility from that state. The start and end handles can show only in
     * Selection state, and the cursor handle only in Cursor state; HandleVisibility must also
     * agree. The start and cursor handles query it with true, the end handle with false.
     */
    fun clearSelection() {
        textState.draggingHandle.value = null
        textState.currentDragPosition.value = null

        textState.updateToolbar(true)
        // A selection of 3..3 is collapsed and gives Cursor; 3..7 gives Selection.
        val handleState = if (TextSpan.isCollapsed(textState.currentValue().selection)) HandleState.Cursor else HandleState.Selection
        textState.setHandleState(handleState)
        val startState = textState.state
        if (startState != null) {
            val showStart = handleState != HandleState.Cursor && HandleVisibility.isVisible(textState, true)
            startState.showStartHandle.value = showStart
        }

        val endState = textState.state
        if (endState != null) {
            val showEnd = handleState != HandleState.Cursor && HandleVisibility.isVisible(textState, false)
            endState.showEndHandle.value = showEnd
        }

        val cursorState = textState.state
        if (cursorState != null) {
            val showCursor = handleState == HandleState.Cursor && HandleVisibility.isVisible(textState, true)
            cursorState.showCursorHandle.value = showCursor
        }

        // handleStart is still true only if onDragTo began on text and no later onDrag produced a
        // range different from the remembered one. In that case the remembered range is applied
        // again.
        if (this.handleStart) {
            SelectionManager.applySelection(textState, textState.previousSelectionRange)
        }
        // This is cleared on every path, so the next onDrag sees no previous range and takes the
        // branch for a fresh gesture.
        textState.previousSelectionRange = null
    }

    /**
     * Kind 0 only resets the dragging handle and drag position and calls updateToolbar(true); it
     * leaves handle visibility and previousSelectionRange alone. Kind 1 does the full
     * clearSelection.
     */
    override fun onStop() {
        when (kind) {
            0 -> {
                SelectionManager.setDraggingHandle(textState, null)
                SelectionManager.setDragPosition(textState, null)
                textState.updateToolbar(true)
            }
            else -> clearSelection()
        }
    }

    /**
     * Kind 0 does nothing on cancel, so the dragging handle and drag position stay set.
     */
    override fun onCancel() {
        when (kind) {
            0 -> {
            }
            else -> clearSelection()
        }
    }

    /**
     * delta is a packed point added to the running total. The drag position is always the recorded
     * start plus that total, never the previous position plus delta.
     */
    override fun onDrag(delta: Long) {
        when (kind) {
            0 -> {
                // Example: start (10,20), deltas (5,0) then (3,-2) give a total of (8,-2) and a
                // position of (18,18).
                textState.dragTotalDistance = Point.add(textState.dragTotalDistance, delta)
                val position = Point.add(textState.dragBeginPosition, textState.dragTotalDistance)
                textState.currentDragPosition.value = Point(position)

                val value = textState.currentValue()
                val dragPosition = textState.dragPosition()!!
                // For kind 0, handleStart was fixed at construction and is passed through
                // unchanged with the handleDrag adjustment.
                SelectionManager.updateSelection(
                    textState,
                    value,
                    dragPosition.packedValue,
                    false,
                    this.handleStart,
                    SelectionAdjustments.handleDrag,
                    true
                )
                textState.updateToolbar(false)
            }
            else -> {
                val word: Adjustment = SelectionAdjustments.word
                // Returns before the total grows, so drags on a disabled field or empty text leave
                // no trace in dragTotalDistance.
                if (!textState.isEnabled() || textState.currentValue().annotatedText.plainText.length == 0) return

                textState.dragTotalDistance = Point.add(textState.dragTotalDistance, delta)
                val state = textState.state
                if (state != null) {
                    val layoutResult = state.layoutResult()
                    if (layoutResult != null) {
                        val position = Point.add(textState.dragBeginPosition, textState.dragTotalDistance)
                        textState.currentDragPosition.value = Point(position)

                        // Character-or-word choice applies only when no range was remembered and
                        // the point is off the text. Otherwise the word adjustment is used.
                        // newRange is the range that updateSelection returns in whichever branch
                        // runs.
                        val newRange: Long = if (textState.previousSelectionRange == null &&
                            !layoutResult.isOnText(textState.dragPosition()!!.packedValue)
                        ) {
                            // Dragging outside the text: pick the adjustment by whether start and end offsets match.
                            val startOffset = textState.offsetMapping.transformedToOriginal(
                                layoutResult.offsetAt(textState.dragBeginPosition, true)
                            )
                            val offsetMapping = textState.offsetMapping
                            val endPosition = textState.dragPosition()!!
                            val adjustment: Adjustment =
                                if (startOffset == offsetMapping.transformedToOriginal(layoutResult.offsetAt(endPosition.packedValue, true))) {
                                    SelectionAdjustments.character
                                } else {
                                    word
                                }
                            val value = textState.currentValue()
                            val dragPosition = textState.dragPosition()!!
                            SelectionManager.updateSelection(textState, value, dragPosition.packedValue, false, false, adjustment, true)
                        } else {
                            val previous = textState.previousSelectionRange
                            // A packed range keeps its start in the high 32 bits. For (3 shl 32)
                            // or 9, this yields 3.
                            val startOffset = if (previous != null) {
                                (previous.packedValue shr 32).toInt()
                            } else {
                                layoutResult.offsetAt(textState.dragBeginPosition, false)
                            }
                            val currentPosition = textState.dragPosition()!!
                            val endOffset = layoutResult.offsetAt(currentPosition.packedValue, false)
                            // With nothing remembered and both points on the same offset, onDrag
                            // returns early. It skips updateSelection and also the toolbar update
                            // at the end.
                            if (textState.previousSelectionRange == null && startOffset == endOffset) {
                                return
                            }
                            val value = textState.currentValue()
                            val dragPosition = textState.dragPosition()!!
                            SelectionManager.updateSelection(textState, value, dragPosition.packedValue, false, false, word, true)
                        }

                        // Once the range differs from the remembered one, handleStart is cleared,
                        // so clearSelection will no longer restore the old range.
                        if (!TextSpan.equalsRange(newRange, textState.previousSelectionRange)) {
                            this.handleStart = false
                        }
                    }
                }

                textState.updateToolbar(false)
            }
        }
    }

    /**
     * Kind 1 starts a gesture here. The call is ignored when the field is disabled or a handle is
     * already being dragged. The end handle is marked as dragging, and handleStart is set before
     * the branch below may clear it again.
     */
    override fun onDragTo(position: Long) {
        when (kind) {
            0 -> {
            }
            else -> {
                if (!textState.isEnabled() || textState.draggingHandle.value != null) return

                val handle = Handle.SelectionEnd
                textState.draggingHandle.value = handle
                textState.previousRawDragOffset = -1
                this.handleStart = true
                textState.requestFocus()

                val state = textState.state
                val layoutResult = state?.layoutResult()
                // On text, the word selection is computed from a copy of the value whose selection
                // is TextSpan.ZERO, and the result is remembered as previousSelectionRange for
                // onDrag and clearSelection.
                if (layoutResult != null && layoutResult.isOnText(position)) {
                    if (textState.currentValue().annotatedText.plainText.length == 0) return
                    textState.enterSelectionMode(false)
                    val range = SelectionManager.updateSelection(
                        textState,
                        TextValue.copyWith(textState.currentValue(), null, TextSpan.ZERO, 5),
                        position,
                        true,
                        false,
                        SelectionAdjustments.word,
                        true
                    )
                    textState.previousSelectionRange = TextSpan(range)
                } else {
                    val state1 = textState.state
                    if (state1 != null) {
                        val layoutResult1 = state1.layoutResult()
                        if (layoutResult1 != null) {
                            val offset = layoutResult1.offsetAt(position, true)
                            // offsetAt works in layout (transformed) offsets, so the result is
                            // mapped back before building the value.
                            val original = textState.offsetMapping.transformedToOriginal(offset)
                            val value = SelectionManager.createValue(
                                textState.currentValue().annotatedText,
                                TextSpans.create(original, original)
                            )
                            textState.enterSelectionMode(false)
                            val haptics = textState.hapticFeedback
                            if (haptics != null) {
                                haptics.perform()
                            }
                            textState.onValueChange.invoke(value)
                            textState.pendingSelection = TextSpan(value.selection)
                        }
                    }
                    // No range is remembered on this path, so clearSelection must not reapply
                    // anything.
                    this.handleStart = false
                }

                // Both branches finish by making this point the drag origin with zero distance, so
                // onDrag measures from here.
                textState.setHandleState(HandleState.None)
                textState.dragBeginPosition = position
                textState.currentDragPosition.value = Point(position)
                textState.dragTotalDistance = 0L
            }
        }
    }

    /**
     * Kind 0 does the same reset as onStop; kind 1 ignores collapse.
     */
    override fun onCollapse() {
        when (kind) {
            0 -> {
                SelectionManager.setDraggingHandle(textState, null)
                SelectionManager.setDragPosition(textState, null)
                textState.updateToolbar(true)
            }
            else -> {
            }
        }
    }

    /**
     * Kind 0 begins moving a handle from that handle's current position, converted to decoration
     * coordinates. The dragging handle is set before the layout check. Without a layout, the
     * origin, distance and toolbar stay untouched.
     */
    override fun onHandleStart() {
        when (kind) {
            0 -> {
                val isStart = this.handleStart
                val handle = if (isStart) Handle.SelectionStart else Handle.SelectionEnd
                textState.draggingHandle.value = handle
                val handlePosition = HandlePositions.adjusted(textState.handlePosition(isStart))
                val state = textState.state
                if (state != null) {
                    val layoutResult = state.layoutResult()
                    if (layoutResult != null) {
                        textState.dragBeginPosition = layoutResult.toDecorationPosition(handlePosition)
                        textState.currentDragPosition.value = Point(textState.dragBeginPosition)
                        textState.dragTotalDistance = 0L
                        textState.previousRawDragOffset = -1
                        val touchState = textState.state
                        if (touchState != null) {
                            touchState.touchMode.value = true
                        }
                        textState.updateToolbar(false)
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * For kind 0 this chooses the start or end handle. For kind 1 it records whether
     * clearSelection should restore previousSelectionRange.
     */
    var handleStart: Boolean = false
    /**
     * Each override branches on this: 0 comes from the two-argument constructor, 1 from the
     * one-argument constructor.
     */
    val kind: Int
    val textState: SelectionManager

    /**
     * handleStart starts true here; onDragTo sets it again at each gesture start.
     */
    constructor(c2: SelectionManager) {
        this.kind = 1
        this.textState = c2
        this.handleStart = true
    }
    constructor(c2: SelectionManager, b: Boolean) {
        this.kind = 0
        this.textState = c2
        this.handleStart = b
    }
}
