/*
 * UI event for the CVV info tooltip, whose ImageView may be null.
 */
package app.checkout6

import android.widget.ImageView

data class ShowCvvInfoTooltip(val view: ImageView?): UiEvent
