// Stand-in for the stories SDK's loading indicator (outside code, not served): a progress bar put in
// the holder it is given, shown and hidden on request.
package og

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

class LoadingView(private val holder: ViewGroup, context: Context) {
    private val progressBar = ProgressBar(context)

    init {
        holder.addView(progressBar, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun show() {
        holder.visibility = View.VISIBLE
    }

    fun hide() {
        holder.visibility = View.GONE
    }
}
