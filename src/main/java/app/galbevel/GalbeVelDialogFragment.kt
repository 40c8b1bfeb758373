/*
 * Shows a bottom sheet whose views come from CriteriaBindingFunction and whose state lives in
 * GalbeVelViewModel. Once the view exists, it sets debounced dismiss clicks on the close image and
 * the action button. It then starts two coroutines in the view lifecycle scope, one for each page
 * type, and each hands off to LifecycleStateCollector.
 */
package app.galbevel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.creditcard.webview.BaseBottomSheetFragment
import app.codec.DefaultMediaCallbacks
import app.view.binding.WebPageBinding
import app.util.viewBinding
import com.belrator.android.R
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener

class GalbeVelDialogFragment : BaseBottomSheetFragment(4) {

    val binding: WebPageBinding by viewBinding(CriteriaBindingFunction)

    val viewModel: GalbeVelViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, or the rounded bottom
        // sheet theme is not applied.
        setStyle(
            0,
            R.style.RoundedBottomSheetDialogTheme
        )
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding
        val imageView = viewBinding.imageView
        // 0x258 is 600, and both buttons pass it as the debounce interval.
        setDebouncedClickListener(imageView, 0x258.toLong(), DismissAction(this, 0))
        val actionButton = viewBinding.actionButton
        setDebouncedClickListener(
            actionButton,
            0x258.toLong(),
            DismissAction(this, 1)
        )
        val handlerScope = viewLifecycleOwner.lifecycleScope
        handlerScope.launch {
            // Page type 0 leads ViewStateCollector to collect uiState, and page type 1 leads it to
            // collect readonlyState.
            LifecycleStateCollector(0, this@GalbeVelDialogFragment).collect()
        }
        val handlerScope2 = viewLifecycleOwner.lifecycleScope
        handlerScope2.launch {
            LifecycleStateCollector(1, this@GalbeVelDialogFragment).collect()
        }
    }

    companion object {
        val DEFAULT_ARGS = DefaultMediaCallbacks(0x1b)
    }
}
