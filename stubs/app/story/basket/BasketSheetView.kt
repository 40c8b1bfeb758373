// Stand-in for the stories SDK's basket sheet of a story (outside code, not served): a plain FrameLayout
// keeping the reason it was dismissed by (2: go on to the basket) and the handlers set on it, as
// app.story.views.BottomSheetDismissCallback (variant 1) hands its dismissal on.
package app.story.basket

import android.content.Context
import android.widget.FrameLayout

class BasketSheetView(context: Context) : FrameLayout(context) {
    var dismissReason: Int = 0
    var onBasketButtonClicked: () -> Unit = {}
    var onResume: () -> Unit = {}

    fun resume() = onResume()
}
