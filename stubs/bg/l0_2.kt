// Stand-in for the stories SDK's shrunk layer view (outside code, not served) as
// app.scatter.MultiActionLambda (kind 10) drives it: B gives the view the layer shows over its
// content, r closes it.
@file:Suppress("ClassName", "FunctionName")

package bg

import android.content.Context
import android.view.View
import android.widget.FrameLayout

open class l0_2(context: Context) : FrameLayout(context) {
    @JvmField val overlay: View = View(context)

    companion object {
        @JvmStatic
        fun B(view: l0_2): View = view.overlay

        @JvmStatic
        fun r(view: l0_2) {
            view.overlay.visibility = View.GONE
        }
    }
}
