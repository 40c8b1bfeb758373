// Stand-in for the OtpTextView widget (a one-time-password entry view), which no registry serves.
// A plain layout that keeps the code set on it.
package `in`.aabhasjindal.otptextview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class OtpTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var otp = ""

    fun setOTP(otp: CharSequence?) {
        this.otp = otp?.toString() ?: ""
    }

    fun getOTP(): String = otp

    /** The entry box that has the focus: the one after the code typed so far. */
    var focusedBox = 0
        private set

    companion object {
        /** The widget's setFocus under the shrinker's accessor name: box [index] gets the focus. */
        @JvmStatic
        fun a(view: OtpTextView, index: Int) {
            view.focusedBox = index
        }
    }
}
