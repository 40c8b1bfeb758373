/*
 * Hosts the no-stock screen. Once its view exists, it starts three lifecycle-bound collectors for
 * the view model's viewState, uiState and navigation flows, and it attaches click handlers. The
 * state collectors read the injected fields and call applyTopMargin, so those fields must be set
 * before the view is created.
 */
package app.nostock

import app.checkout.adapter3.ReturnOptionAction
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.quicklook.LayoutFragmentBase
import ui.util.setDebouncedClickListener
import app.config2.ConfigRepository
import com.lcw.feature.databinding.FragmentNoStockBinding
import kotlinx.coroutines.launch
import app.locale.LocalizedStrings
import app.validation.TextFieldValidator
import app.util.viewBinding

class NoStockFragment : LayoutFragmentBase(24) {

    lateinit var stringResourceManager: LocalizedStrings

    lateinit var emailValidator: TextFieldValidator

    lateinit var configManager: ConfigRepository

    val binding: FragmentNoStockBinding by viewBinding(NoStockBindingFunction)

    override val viewModel: NoStockViewModel by viewModels()

    fun applyTopMargin() {
        // The error text is read, but the margin is applied either way
        binding.c.errorValue.length
        // Converts 10 dp to pixels and truncates the result: at density 2.75 this gives 27.5,
        // which is stored as 27.
        val layoutParams = binding.b.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = (10 * resources.displayMetrics.density).toInt()
        binding.b.layoutParams = layoutParams
    }

    override fun onDestroyView() {
        // Removes the saved no-stock model from the view model's saved state each time the view is
        // destroyed, before the base class does its own teardown.
        viewModel.savedStateHandle.remove("KEY_NO_STOCK_MODEL")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each collector restarts its flow whenever the view lifecycle reaches STARTED and stops
        // when it falls below that state; variants 0, 1 and 2 select viewState, uiState and
        // navigation.
        viewLifecycleOwner.lifecycleScope.launch {
            RepeatOnStartedCollector(this@NoStockFragment, this@NoStockFragment, 0).collect()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            RepeatOnStartedCollector(this@NoStockFragment, this@NoStockFragment, 1).collect()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            RepeatOnStartedCollector(this@NoStockFragment, this@NoStockFragment, 2).collect()
        }

        binding.run {
            // Both listeners are given the same 600 ms debounce interval.
            d.setDebouncedClickListener(600L, BasketSessionContext(this@NoStockFragment, 0))
            b.setDebouncedClickListener(
                600L,
                ReturnOptionAction(14, this@NoStockFragment, this),
            )
        }
    }
}
