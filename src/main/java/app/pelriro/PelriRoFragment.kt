/*
 * Shows the stylist product screen. Its buttons navigate directly, without going through the view
 * model. On each new view it launches one collector for effects, which go to PelriRoEffectHandler,
 * and one for state, which goes to a renderer. It then sends CardPointInfo. When the view is
 * destroyed, the view model's tempStore is cleared, because that view model outlives the view.
 */
package app.pelriro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.locale.LocalizedStrings
import app.util.viewBinding
import androidx.navigation.fragment.findNavController
import com.lcw.feature.precheckout.presentation.databinding.FragmentDigitalStylistProductBinding
import com.lcw.navigation.ScreenDestination
import contactform.BaseHiltFragment
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.collect.ViewStateSuspendLambda

class PelriRoFragment :
    BaseHiltFragment(2) {

    override val viewModel: PelriRoViewModel by viewModels()

    @Inject
    lateinit var stringResourceManager: LocalizedStrings
    val binding: FragmentDigitalStylistProductBinding by viewBinding(FragmentDigitalStylistProductBinding::bind)

    /**
     * The clear runs before super, on every view teardown, so data in tempStore doesn't carry over
     * to the next view.
     */
    override fun onDestroyView() {
        viewModel.tempStore.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The clicks lead to the same places as the effect handler's cases: the survey route,
        // outfit combines, the profile, the product list as a top-level screen, and a back press.
        with(binding) {
            btnDigitalSurvey.setOnClickListener {
                navigator.navigateToRoute(
                    findNavController(),
                    ScreenDestination.PelriRo.toRoute()
                )
            }
            panel.setOnClickListener {
                navigator.navigateToRoute(
                    findNavController(),
                    ScreenDestination.PelriRoOutfitCombines.toRoute()
                )
            }
            toolbar.setOnClickListener {
                navigator.navigateToRoute(
                    findNavController(),
                    ScreenDestination.PelriRoProfile.toRoute()
                )
            }
            txtShoppingBasket.setOnClickListener {
                navigator.navigateToTopLevel(findNavController(), ScreenDestination.ProductList())
            }
            topClose.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        // Both collectors use the view's lifecycleScope, so they stop when the view is destroyed
        // and are launched again with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // A new handler is made for each view and holds this fragment, and its handle method
            // receives each effect.
            viewModel.bindEventHandler(
                onEffect =
                PelriRoEffectHandler(
                    this@PelriRoFragment
                )::handle
            )
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each state is shown as it comes (the page's renderer, kind 5).
            viewModel.bindState { _, state -> ViewStateSuspendLambda(this@PelriRoFragment, null, 5).invoke(state) }
        }
        // Sent only after both collectors are launched: the screen's start, which loads its content.
        viewModel.onIntent(CardPointInfo)
    }
}
