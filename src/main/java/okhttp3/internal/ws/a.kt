@file:Suppress("ClassName")

package okhttp3.internal.ws

import com.skydoves.balloon.Balloon
import kotlin.jvm.internal.Ref

/**
 * A tooltip's click on its content under the shrinker's name (app/text2/TooltipKt.kt: kind 1 for
 * showTooltip, 3 for showBottomTooltip): the tap dismisses the balloon the ref holds once shown.
 */
class a(private val balloonRef: Ref.ObjectRef<Balloon>, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        balloonRef.element?.dismiss()
        return Unit
    }
}
