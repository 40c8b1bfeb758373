/*
 * Turns an inflated view into its DialogGiftboxWarningBinding, serving as the function
 * GiftboxWarningDialog hands to viewBinding.
 */
package app.dispatch5

import android.view.View
import com.lcw.feature.checkout.presentation.databinding.DialogGiftboxWarningBinding

/**
 * Binds the giftbox warning dialog layout.
 */
object GiftboxWarningBinder : (View) -> DialogGiftboxWarningBinding {
    override fun invoke(view: View): DialogGiftboxWarningBinding =
        DialogGiftboxWarningBinding.bind(view)
}
