package app.analytics.fragment

import app.helpers.fragmentViewBinding
import app.nav.NavController
import com.belrator.android.R
import ui.loading.LoadingDialog

internal class BaseAnalyticsFragmentBinding(
    val fragment: BaseSheetFragment,
    val type: Int
) : Function0<Any> {
    /**
     * Type 0 builds the view binding. Any other value builds a loading dialog, which needs the
     * fragment to be attached.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> fragment.fragmentViewBinding<NavController>()
            else -> LoadingDialog(fragment.requireContext(), R.style.LcwDialogTheme)
        }
    }
}
