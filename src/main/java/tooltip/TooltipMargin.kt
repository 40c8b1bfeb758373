package tooltip

import androidx.annotation.DimenRes

/** A tooltip's distance from the view it points at, as a dimension resource. */
data class TooltipMargin(@DimenRes val resId: Int)
