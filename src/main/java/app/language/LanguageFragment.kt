package app.language

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.checkout.address.HiltBaseFragment
import app.language2.LanguageAdapter
import app.util.viewBinding
import kotlinx.coroutines.launch

/**
 * The language screen (index 6 of its base): the chosen country's languages, a row to pick and
 * save. It follows the country screen on the first launch and opens from the settings.
 */
class LanguageFragment : HiltBaseFragment(6) {

    val binding by viewBinding(BindLanguageFragment)

    override val viewModel: LanguageViewModel by viewModels()

    /** The view model, as the list's tap handler (DispatchingLambda kind 5) reads it. */
    fun viewModel(): LanguageViewModel = viewModel

    /** A row tap goes to the view model as OnAdapterItemClick (what DispatchingLambda kind 5 does). */
    val languageAdapter by lazy {
        LanguageAdapter { item, position -> viewModel.onEvent(OnAdapterItemClick(item, position)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvLanguage.adapter = languageAdapter
        binding.hcLanguage.setHeaderContent(headerTitle = "", onBackClickListener = { navigator.navigateUp(analyticsComponent) })
        binding.fcLanguage.setTextAndClick("") { viewModel.onSaveClick() }

        // One collection each: the state (index 0) and the events (index 1).
        viewLifecycleOwner.lifecycleScope.launch { LanguageFragmentLifecycleCollector(0, this@LanguageFragment, this@LanguageFragment) }
        viewLifecycleOwner.lifecycleScope.launch { LanguageFragmentLifecycleCollector(1, this@LanguageFragment, this@LanguageFragment) }
    }
}
