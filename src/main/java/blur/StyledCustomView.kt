package blur

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The view that a [BlurView] blurs its root into; BlurView sizes, places and hides it as a view. */
open class StyledCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs)
