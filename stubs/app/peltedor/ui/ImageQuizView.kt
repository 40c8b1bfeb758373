// Stand-in for the stories SDK's image quiz layer view (outside code, not served): a plain FrameLayout
// that keeps the load-failure handler set on it (app.peltedor.ui.LayerLoadFailRunnable runs it).
package app.peltedor.ui

import android.content.Context
import android.widget.FrameLayout

class ImageQuizView(context: Context) : FrameLayout(context) {
    var onLayerLoadFail: () -> Unit = {}
}
