/*
 * Routes View touch events to one of several handlers chosen by kind, casting target to the type
 * that handler expects, so a target of the wrong type fails with a ClassCastException. Kinds 0 and
 * 1 return their handler's result. The other kinds act on the event and return false, so the touch
 * is not consumed and the view's normal handling continues. Kinds 1, 3 and 4 need a non-null
 * event, and kind 1 also needs a non-null view.
 */
package com.mirovia.turkiye.view

import app.activation.OtpFragment
import checkout.address2.AddAddressFragment
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.checkout.address4.ValidatableField
import app.galbevel.GalbeVelDialogFragment
import app.ui2.ProductLayerView as l_2

// kind selects which target's touch handling runs
class ViewTouchListener(
    val target: Any,
    val kind: Int
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return when (kind) {
            // The result of MPCheckBox.handleTouch decides whether the touch is consumed.
            0 -> MPCheckBox.handleTouch(target as MPCheckBox, v, event)

            1 -> {
                // The balloon's overlay touch listener hands the touch to its block.
                @Suppress("UNCHECKED_CAST")
                return (target as (View, MotionEvent) -> Boolean)(v!!, event!!)
            }

            2 -> {
                (target as AddAddressFragment).let { addAddressFragment ->
                    val adapter = addAddressFragment.adapter
                    for (i in 0 until adapter.itemCount) {
                        // findViewHolderForAdapterPosition gives null for positions that are not
                        // currently laid out, so only bound holders that are ValidatableField lose
                        // focus.
                        val h = addAddressFragment.binding.recyclerView.findViewHolderForAdapterPosition(i)
                        if (h != null && h is ValidatableField) {
                            h.clearFocus2()
                        }
                    }
                    false
                }
            }

            3 -> {
                (target as OtpFragment).let {
                    val defaultArgs = OtpFragment.Companion
                    // Only the press starts the check; moves and releases pass through untouched.
                    if (event!!.action == MotionEvent.ACTION_DOWN) {
                        val currentView = it.dialog?.currentFocus
                        if (currentView is EditText) {
                            val r = android.graphics.Rect()
                            val loc = IntArray(2).also { l -> currentView.getLocationOnScreen(l) }
                            // Builds the EditText's bounds in screen coordinates to match rawX and
                            // rawY, which are screen-relative no matter which view received the
                            // touch.
                            r.set(loc[0], loc[1], loc[0] + currentView.width, loc[1] + currentView.height)

                            // A press outside the focused field drops its focus and hides the soft
                            // keyboard; a press inside leaves both alone.
                            if (!r.contains(event.rawX.toInt(), event.rawY.toInt())) {
                                currentView.clearFocus()
                                val imm =
                                    it.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                                imm?.hideSoftInputFromWindow(currentView.windowToken, 0)
                            }
                        }
                    }
                    false
                }
            }

            4 -> {
                (target as GalbeVelDialogFragment).let {
                    val defaultArgs = GalbeVelDialogFragment.DEFAULT_ARGS
                    when (event!!.action) {
                        // On press the container asks its parents not to intercept, so the gesture
                        // stays with it. On release this request is lifted and a click is
                        // performed on the container.
                        MotionEvent.ACTION_DOWN -> it.binding.container.requestDisallowInterceptTouchEvent(
                            true
                        )

                        MotionEvent.ACTION_UP -> {
                            it.binding.container.requestDisallowInterceptTouchEvent(false)
                            it.binding.container.performClick()
                        }
                    }
                    false
                }
            }

            else -> {
                (target as l_2).let {
                    // Every other kind, including any unknown value, treats target as l_2 and
                    // reports a drag to its onBottomSheetDrag callback on each event, whatever its
                    // action.
                    it.onBottomSheetDrag.invoke()
                    false
                }
            }
        }
    }
}
