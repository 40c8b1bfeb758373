/*
 * A FrameLayout holding a lazily created text view, plus a selection flag and a helper that builds
 * a float property animator for a text view.
 */
package og

import android.animation.ObjectAnimator
import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

class TextViewContainer(context: Context) : FrameLayout(context) {

    internal val textView: AppCompatTextView by lazy {
        object : AppCompatTextView(context) {

        }
    }

    @JvmField
    var isSelected = false

    companion object {
        @JvmStatic
        fun createFloatAnimator(textView: AppCompatTextView, propertyName: String,
                                values: List<Number>, duration: Long, interpolator: DecelerateInterpolator): ObjectAnimator =
            ObjectAnimator.ofFloat(textView, propertyName, values[0].toFloat(), values[1].toFloat()).apply {
                this.interpolator = interpolator
                this.duration = duration
            }
    }
}
