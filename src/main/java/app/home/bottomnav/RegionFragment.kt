/*
 * Shows the current country and language on the region screen and opens the country or language
 * picker when a row is tapped. Views come from RegionBindingFunction. Two coroutines tied to the
 * view lifecycle collect the view model's viewState and uiState and copy titles and values into
 * the text views. Collection failures other than cancellation are logged instead of crashing.
 */
package app.home.bottomnav

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.checkout.address.HiltBaseFragment
import app.util.viewBinding
import failure.CollectionFlowException as FlowCollectionException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.analytics.AnalyticsLogger
import app.util7.ViewHelpers as ErrorLogger
import checkout.help.updateHeader
import router.AppRouter
import ui.util.setDebouncedClickListener

class RegionFragment : HiltBaseFragment(10) {

    private val binding by viewBinding(RegionBindingFunction)
    override val viewModel: BottomNavViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The header gets an empty title, and its back action pops this screen off the navigation
        // stack.
        binding.hcRegion.updateHeader(title = "", {
            findNavController().popBackStack()
        })

        binding.llCountry.setDebouncedClickListener(600L) {
            findNavController().navigate(AppRouter.toCountry())
        }

        binding.llLanguage.setDebouncedClickListener(600L) {
            findNavController().navigate(AppRouter.toLanguage())
        }

        // repeatOnLifecycle starts collection each time the view reaches STARTED and cancels it
        // when the view drops below that state, so a stopped screen is not updated.
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest cancels an unfinished block when a newer state arrives.
                    viewModel.viewState.collectLatest {
                        binding.tvCountryTitle.text = it.countryTitle
                        binding.tvLanguageTitle.text = it.languageTitle
                    }
                }
            }.onFailure {
                // runCatching also catches CancellationException; rethrowing it keeps coroutine
                // cancellation working instead of logging it as a failure.
                if (it is CancellationException) throw it
                // tag is null when the fragment was added without one, hence the empty-string
                // fallback.
                ErrorLogger.log(FlowCollectionException(tag ?: ""), AnalyticsLogger)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            runCatching {
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.uiState.collectLatest {
                        binding.tvCountryValue.text = it.country
                        binding.tvLanguageValue.text = it.language
                    }
                }
            }.onFailure {
                if (it is CancellationException) throw it
                ErrorLogger.log(FlowCollectionException(tag ?: ""), AnalyticsLogger)
            }
        }

    }

}
