package app.analytics.fragment

import android.app.AlertDialog
import kotlinx.coroutines.flow.FlowCollector
import result.ListEventEffect
import result.LoadingState

/**
 * BaseFragment's collectors of its view model: kind 0 shows the loading dialog while the state is
 * loading, kind 1 shows a failed load's first error (the other effects are the screen's to handle).
 */
class FragmentFlowCollector(private val fragment: BaseFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 0) {
            if ((value as LoadingState).isLoading) fragment.dialogLazy.show() else fragment.dialogLazy.dismiss()
        } else if (value is ListEventEffect) {
            AlertDialog.Builder(fragment.requireContext())
                .setMessage(value.listEvent.firstOrNull()?.message)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
    }
}
