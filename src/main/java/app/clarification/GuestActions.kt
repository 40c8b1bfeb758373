/*
 * Runs one of three fragment actions picked by index when invoked: 0 returns the parent fragment,
 * 1 launches a MultiStepSuspendLambda coroutine, and any other index sends a TabSelectEvent for
 * AuthTabs.REGISTER to the view model.
 */
package app.clarification

import androidx.lifecycle.lifecycleScope
import app.auth3.TabSelectEvent
import app.checkout.orderlist.MultiStepSuspendLambda
import com.lcw.feature.checkout.presentation.auth.profile.AuthTabs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GuestActions(
    private val fragment: GuestFragment,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                fragment.requireParentFragment()
            }

            1 -> {
                // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled when
                // the fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch(block = MultiStepSuspendLambda(fragment, null, 16) as suspend CoroutineScope.() -> Unit)
                Unit
            }

            else -> {
                fragment.getViewModel().send(TabSelectEvent(AuthTabs.REGISTER))
                Unit
            }
        }
    }
}
