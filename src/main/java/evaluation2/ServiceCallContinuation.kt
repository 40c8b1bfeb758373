package evaluation2

import androidx.activity.OnBackPressedCallback

/** Back on the evaluation success screen does what its start-shopping button does. */
internal class ServiceCallContinuation(private val fragment: ProductEvaluationSuccessFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.viewModel.onContinueShoppingClick()
    }
}
