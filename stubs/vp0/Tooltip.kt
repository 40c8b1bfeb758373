// Stand-ins for the design system's tooltip under the shrinker's names, as app.tasks.DispatchRunnable
// kind 9 shows one under a super-app menu entry: k_2.a builds a balloon (the served Balloon library)
// with the text, the arrow side (d_2), the side and bottom margins (e_2) and the top margin (dimension
// resources), shows it under the parent view, and calls the listener when it is dismissed.
@file:Suppress("ClassName")

package vp0

import android.content.Context
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon

enum class d_2 { TOP, BOTTOM }

data class e_2(val startMarginRes: Int, val bottomMarginRes: Int, val endMarginRes: Int)

object k_2 {
    @JvmStatic
    fun a(
        parentView: View?,
        context: Context,
        text: String,
        arrowPosition: d_2,
        horizontalMargins: e_2,
        marginTopRes: Int,
        listener: () -> Unit,
    ) {
        if (parentView == null) return
        val builder = Balloon.Builder(context)
            .setText(text)
            .setArrowOrientation(if (arrowPosition == d_2.TOP) ArrowOrientation.TOP else ArrowOrientation.BOTTOM)
            .setMarginLeftResource(horizontalMargins.startMarginRes)
            .setMarginRightResource(horizontalMargins.endMarginRes)
            .setMarginBottomResource(horizontalMargins.bottomMarginRes)
            .setMarginTopResource(marginTopRes)
            .setOnBalloonDismissListener { listener() }
        if (context is LifecycleOwner) builder.setLifecycleOwner(context)
        builder.build().showAlignBottom(parentView)
    }
}
