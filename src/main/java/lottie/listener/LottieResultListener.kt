package lottie.listener

import androidx.core.view.isVisible
import app.view.binding.OrderConfirmationBinding
import com.airbnb.lottie.LottieListener
import ga.LottieTarget
import viewbinding.LottieImageBinding

internal class LottieResultListener(
    private val target: LottieTarget,
    private val type: Int
) : LottieListener<Throwable> {

    /**
     * On any load error, the animation view is hidden.
     */
    override fun onResult(result: Throwable) {
        // Type 0 needs a LottieImageBinding target, and any other type needs an
        // OrderConfirmationBinding. Otherwise the cast throws.
        when (type) {
            0 -> {
                target as LottieImageBinding
                target.lottieImageType.isVisible = false
            }
            else -> {
                target as OrderConfirmationBinding
                target.lottieImageType.isVisible = false
            }
        }
    }
}
