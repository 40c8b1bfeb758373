package viewfactory

import android.content.Context
import android.widget.FrameLayout

/**
 * Builds, on first use, a view of a bar item chosen by [kind]: 28 is the frame that wraps the
 * group's cover, 29 the frame of the gradient laid over it.
 */
class ContextViewFactory(private val context: Context, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        28, 29 -> FrameLayout(context)
        else -> throw IllegalArgumentException("No view of kind $kind")
    }
}
