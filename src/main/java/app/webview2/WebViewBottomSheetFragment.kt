/*
 * Shows web content in a bottom sheet sized to the whole screen. It collects the view model's
 * state into the view binding while the view lives. When the view is destroyed, it drops the
 * cached content that the view model read from the shared store.
 */
package app.webview2

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.creditcard.webview.BaseBottomSheetFragment
import app.creditcard.webview.BottomSheetShowListener
import app.util.viewBinding
import kotlinx.coroutines.launch

internal class WebViewBottomSheetFragment : BaseBottomSheetFragment(2) {

    private val viewModel: WebViewViewModel by viewModels()
    private val binding by viewBinding(WebViewBindingFunction.BINDER)

    override fun onDestroyView() {
        // Clears the entry WebViewViewModel reads at init, so a later sheet opened without fresh
        // content does not show this one's.
        viewModel.tempStore.data.remove("WEBVIEW_DATA")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view lifecycle and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            collectState(viewModel, binding)
        }

        requireDialog().setOnShowListener(
            BottomSheetShowListener(2)
        )

        // The sheet always takes the full screen height.
        val height = Resources.getSystem().displayMetrics.heightPixels
        with(binding.root) {
            // Layout params are read, changed and set back so that the view applies the new
            // height.
            val params = layoutParams
            params.height = height
            layoutParams = params
        }
    }
}
