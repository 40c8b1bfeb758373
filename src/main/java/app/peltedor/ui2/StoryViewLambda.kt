/*
 * Turns one argument into a storyView action chosen by kind: kind 0 reads a MotionEvent as tap,
 * double tap, long-press timing or a four-way swipe, kind 1 jumps to a story index, and any other
 * kind sets the current item's duration. Touch state (startPoint, currentType, lastType) lives on
 * actionManager.state and carries across events, so one gesture is read correctly only when DOWN,
 * then MOVE, then UP or CANCEL arrive in that order. Both handlers are Lazy and are fetched
 * through value on each use.
 */
package app.peltedor.ui2

import android.os.Handler
import android.util.Log
import android.view.MotionEvent
import android.widget.FrameLayout
import app.functions.ReferenceInvoker
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt
import peltedor.touch.GestureType
import peltedor.touch.PressRunnable

/**
 * A single class serves every kind, so invoke must cast value to the type its kind expects; a
 * wrong type throws ClassCastException.
 */
internal class StoryViewLambda(
    val storyView: PeltedorReelsGroupView,
    val kind: Int)
    : Function1<Any?, Unit>, Lambda<Unit>(1) {
    override fun invoke(value: Any?) {
        when(kind) {
        // Touch handling: turns raw motion events into click and swipe gestures
        0 -> {
            val event = value as MotionEvent?
            with(storyView) {
                with(actionManager) {
                    val width = (binding.root as FrameLayout).width
                    val height = (binding.root as FrameLayout).height
                    // With no state object, every touch event is ignored.
                    val listener = state
                    if (listener != null) {
                        val longPressHandler = listener.longPressHandler as Lazy<*>
                        val clickHandler = listener.clickHandler as Lazy<*>
                        Log.d("TAG", "onTouchEvent: ${event?.action}")
                        if(event != null) {
                            // The current raw screen position, sent to gestureInvoker next to the
                            // start point (the run receiver).
                            val point = Pair(event.rawX, event.rawY)
                            when(event.action) {
                                MotionEvent.ACTION_DOWN -> {
                                    // The long-press runnable fires 200 ms later unless a MOVE
                                    // past 30 px or an UP first clears every callback on that
                                    // handler.
                                    listener.startPoint = Pair(event.rawX, event.rawY)
                                    (longPressHandler.value as Handler).postDelayed(
                                        PressRunnable(listener, 1), 200
                                    )
                                }

                                MotionEvent.ACTION_MOVE -> {
                                    // If DOWN was missed, the first MOVE becomes the start point,
                                    // so its distance is 0.
                                    if(listener.startPoint == null) {
                                        listener.startPoint = Pair(event.rawX, event.rawY)
                                    }
                                    (listener.startPoint as Pair<*, *>?)?.run {
                                        val x1 = (this.first as Number).toFloat()
                                        val y1 = (this.second as Number).toFloat()
                                        // Straight-line distance from the start, e.g. start
                                        // (100,100), now (130,140): sqrt(900+1600) = 50.
                                        val distance = sqrt(
                                            (event.rawX - x1).pow(2) + (event.rawY - y1).pow(2))
                                        // Once a gesture is SwipeDown, each later move below the
                                        // start reports progress again; other swipe types are
                                        // reported only once, when they are chosen.
                                        if(listener.currentType == GestureType.SwipeDown && event.rawY > y1) {
                                            (listener.gestureInvoker as ReferenceInvoker?)?.invoke(
                                                GestureType.SwipeDown,
                                                this,
                                                point,
                                                distance = distance
                                            )
                                        }
                                        // The direction is chosen once per gesture, at the first
                                        // move more than 30 px from the start.
                                        if(listener.currentType == null && distance > 30) {
                                            (longPressHandler.value as Handler).removeCallbacksAndMessages(
                                                null)
                                            // atan2 gives -180..180 degrees and abs folds it to
                                            // 0..180, so up and down mirror. E.g. dx=40, dy=-30:
                                            // atan2 ≈ -36.87°, which becomes 36 and counts as
                                            // horizontal.
                                            val angle = abs(
                                                Math.toDegrees(
                                                    atan2((event.rawY - y1).toDouble(), (event.rawX - x1).toDouble()).toFloat()
                                                        .toDouble()
                                                )
                                            ).toInt()
                                            // 0..45 and 135..180 count as horizontal, 46..134 as
                                            // vertical; toInt truncates, so 45.9° is still
                                            // horizontal.
                                            if(angle in 0..45 || angle in 135..180) {
                                                // The sign of dx picks the side; with 36° and dx=40
                                                // this is SwipeRight.
                                                if(event.rawX > x1) {
                                                    listener.currentType = GestureType.SwipeRight
                                                    (listener.gestureInvoker as ReferenceInvoker?)?.invoke(
                                                        GestureType.SwipeRight,
                                                        this,
                                                        point,
                                                        distance = distance
                                                    )
                                                } else if(event.rawX < x1) {
                                                    listener.currentType = GestureType.SwipeLeft
                                                    (listener.gestureInvoker as ReferenceInvoker?)?.invoke(
                                                        GestureType.SwipeLeft,
                                                        this,
                                                        point,
                                                        distance = distance
                                                    )
                                                }
                                            } else {
                                                // Screen Y grows downward, so a larger rawY means a
                                                // downward swipe.
                                                if(event.rawY > y1) {
                                                    listener.currentType = GestureType.SwipeDown
                                                    (listener.gestureInvoker as ReferenceInvoker?)?.invoke(
                                                        GestureType.SwipeDown,
                                                        this,
                                                        point,
                                                        distance = distance
                                                    )
                                                } else if(event.rawY < y1) {
                                                    listener.currentType = GestureType.SwipeUp
                                                    (listener.gestureInvoker as ReferenceInvoker?)?.invoke(
                                                        GestureType.SwipeUp,
                                                        this,
                                                        point,
                                                        distance = distance
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                                // Release stops the long press; nothing else runs unless a start
                                // point was recorded.
                                MotionEvent.ACTION_UP -> {
                                    (longPressHandler.value as Handler).removeCallbacksAndMessages(null)
                                    (listener.startPoint as Pair<*, *>?)?.run {
                                        // No swipe type means a tap: the 350 ms click timer
                                        // restarts, and the tap is read from lastType as left by
                                        // the previous release.
                                        if(listener.currentType == null) {
                                            (clickHandler.value as Handler).removeCallbacksAndMessages(
                                                null)
                                            (clickHandler.value as Handler).postDelayed(PressRunnable(listener, 0), 350)
                                            // A tap after a Click or DoubleClick counts as a
                                            // double click, so a third quick tap is also a
                                            // DoubleClick.
                                            val nextGesture =
                                                if(listener.lastType == GestureType.Click ||
                                                    listener.lastType == GestureType.DoubleClick) {
                                                    (listener.onDoubleClick as ((Any?) -> Unit)?)?.invoke(this)
                                                    GestureType.DoubleClick
                                                } else {
                                                    (listener.onClick as ((Any?) -> Unit)?)?.invoke(this)
                                                    GestureType.Click
                                                }
                                            // Stored here so the copy into lastType below records
                                            // the tap kind.
                                            listener.currentType = nextGesture
                                        } else if(listener.currentType == GestureType.SwipeDown) {
                                            (listener.gestureInvoker as ReferenceInvoker?)?.invoke(
                                                GestureType.SwipeDown,
                                                this,
                                                point,
                                                distance = Float.NaN
                                            )
                                        } else {
                                            (listener.onCancel as (() -> Unit)?)?.invoke()
                                        }
                                        // lastType keeps this gesture's result for the next tap;
                                        // clearing currentType and startPoint lets the next DOWN
                                        // start fresh.
                                        listener.lastType = listener.currentType
                                        listener.currentType = null
                                        listener.startPoint = null
                                    }
                                }
                                // CANCEL leaves lastType and the click timer as they are, so a tap
                                // right after it can still count as a double click.
                                MotionEvent.ACTION_CANCEL -> {
                                    (listener.onCancel as (() -> Unit)?)?.invoke()
                                    (longPressHandler.value as Handler).removeCallbacksAndMessages(null)
                                    listener.startPoint = null
                                    listener.currentType = null
                                }
                            }
                        }
                    }
                }
            }
        }
        // Jump to the story at the given position
        1 -> {
            // Any Number is accepted and truncated to an Int index.
            val position = (value as Number).toInt()
            with(storyView) {
                // resetState runs before the index changes, and loadStoryItem runs after it, so it
                // loads the new position.
                resetState()
                currentIndex = position
                loadStoryItem()
            }
        }
        // Update the current story's duration
        else -> {
            // A null duration clears the item's duration.
            val duration = value as Int?
            with(storyView) {
                peltedorItem?.duration = duration?.toLong()
                // onViewed runs even when peltedorItem is null and nothing was set.
                onViewed()
            }
        }
        }
    }
}
