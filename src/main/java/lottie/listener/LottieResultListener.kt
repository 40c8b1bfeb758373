package lottie.listener

import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieListener
import com.belrator.android.R
import viewbinding.PopupDialogBinding

internal class LottieResultListener(
    private val target: ViewBinding,
    private val type: Int
) : LottieListener<Throwable> {

    /**
     * On any load error, the animation view is hidden.
     */
    override fun onResult(result: Throwable) {
        // Type 0 needs the popup dialog's binding, and any other type a binding (the order
        // confirmation's) whose animation view has the same id. Otherwise the cast throws.
        when (type) {
            0 -> {
                target as PopupDialogBinding
                target.lottieImageType.isVisible = false
            }
            else -> {
                target.root.findViewById<View>(R.id.lottieImageType)?.isVisible = false
            }
        }
    }
}
