// Compose UI's shrunk reader of a view's composition context (WindowRecomposer), as
// app.suspend.SuspendActionRunner (kind 19) checks whether a view still refers to its recomposer:
// hands on to the served View.compositionContext.
package platform

import android.view.View
import androidx.compose.ui.platform.compositionContext

object CompositionContexts {
    @JvmStatic
    fun find(view: View): Any? = view.compositionContext
}
