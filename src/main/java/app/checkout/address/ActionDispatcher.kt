package app.checkout.address

import app.action.OnSelectReason
import app.action.OrderReturnFragment
import com.lcw.feature.component.selection.model.SelectionListUiModel
import com.geetest.captcha.GTCaptcha4Client

/**
 * A merged handler chosen by [kind]: 4 is the captcha coroutine's cancellation handler, which
 * stops the GeeTest client so no result reaches a cancelled caller. Other kinds (the sheets'
 * listener 13 and the pick-point map's view model factory, 5) belong to their own callers; 2 is the order
 * return screen's reason sheet listener.
 */
class ActionDispatcher(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(cause: Any?) {
        when (kind) {
            // The order return screen's reason sheet: the picked reason goes to the item last clicked.
            2 -> (cause as SelectionListUiModel).let {
                (target as OrderReturnFragment).viewModel.handleAction(OnSelectReason(it.selectionValue, it.selectionKey))
            }
            4 -> (target as GTCaptcha4Client).cancel()
        }
    }
}
