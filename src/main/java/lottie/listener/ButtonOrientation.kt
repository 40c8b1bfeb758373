package lottie.listener

import android.widget.LinearLayout

/** How the popup dialog lays out its two buttons: the orientation of their LinearLayout. */
enum class ButtonOrientation(val orientation: Int) {
    HORIZONTAL(LinearLayout.HORIZONTAL),
    VERTICAL(LinearLayout.VERTICAL),
}
