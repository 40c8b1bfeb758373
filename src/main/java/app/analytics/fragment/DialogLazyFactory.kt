package app.analytics.fragment

import androidx.navigation.fragment.findNavController
import com.belrator.android.R
import ui.loading.LoadingDialog

internal class BaseAnalyticsFragmentBinding(
    val fragment: BaseFragment,
    val type: Int
) : Function0<Any> {
    /**
     * Type 0 finds the fragment's navigation controller. Any other value builds a loading dialog, which needs the
     * fragment to be attached.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> fragment.findNavController()
            else -> LoadingDialog(fragment.requireContext(), R.style.LcwDialogTheme)
        }
    }
}
