package app.checkout6

import android.widget.ImageView

/** An order summary row's info icon was tapped; the tooltip points at [view]. */
data class OnInfoIconClick(val view: ImageView) : UiEvent
