package app.checkout.orderlist

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.lcw.widget.LcwEditText

/**
 * Calls [handler] with the field when a touch ends on the field's end drawable (the clear icon
 * that showClearIcon puts on the right, or on the left in RTL); other touches go to the field.
 */
@SuppressLint("ClickableViewAccessibility")
fun LcwEditText.setDrawableClickHandler(handler: (LcwEditText) -> Unit) {
    setOnTouchListener { _, event ->
        val isRtl = layoutDirection == View.LAYOUT_DIRECTION_RTL
        val onDrawable = compoundDrawables[if (isRtl) 0 else 2] != null &&
            if (isRtl) event.x <= totalPaddingLeft else event.x >= width - totalPaddingRight
        if (onDrawable && event.action == MotionEvent.ACTION_UP) handler(this)
        onDrawable
    }
}
