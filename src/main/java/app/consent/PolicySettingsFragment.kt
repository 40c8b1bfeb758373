/*
 * Shows the cookie policy settings as four expandable sections, kept in step with a consent view
 * model shared through the parent fragment. Section clicks ask the view model to select a
 * category, and the switches and two buttons send their values and events to it. Coroutines tied
 * to the view lifecycle collect its state, which sets the switches and opens the active section.
 * They also collect its effects, which are shown as snackbars or toasts.
 */
package app.consent

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.lcw.common.presentation.databinding.FragmentPolicySettingsBinding
import kotlinx.coroutines.launch
import ui.util.setDebouncedClickListener
import app.util.viewBinding

class PolicySettingsFragment : ConsentBaseFragment(2) {

    val binding by viewBinding(FragmentPolicySettingsBinding::bind)
    /**
     * Scoped to the parent fragment, so any fragment asking that parent for this type gets the
     * same instance, and its state outlives this screen's view.
     */
    override val viewModel: ConsentViewModel by viewModels(ownerProducer = { requireParentFragment() })
    /**
     * The section currently open, or null when none is; selectSection sets it and toggleContent
     * clears it on collapse.
     */
    var expandedSection: ConsentCategory? = null

    /** The binding, as the policy settings' collectors (CookieSelectionCollector) read it. */
    fun getBinding115(): FragmentPolicySettingsBinding = binding

    /** The screen's two buttons go to the shared consent view model. */
    private fun handleEvent(event: ConsentEvent) = viewModel.handleEvent(event)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        with(binding) {
            backImageView.setDebouncedClickListener(600L) { 
                // Pops synchronously, so the fragment leaves at once instead of on a later
                // fragment manager pass.
                parentFragmentManager.popBackStackImmediate() 
            }
            
            compulsoryCookieContainer.setDebouncedClickListener(600L) { viewModel.selectCategory(ConsentCategory.COMPULSORY) }
            performanceCookieContainer.setDebouncedClickListener(600L) { viewModel.selectCategory(ConsentCategory.PERFORMANCE) }
            functionalCookieContainer.setDebouncedClickListener(600L) { viewModel.selectCategory(ConsentCategory.FUNCTIONAL) }
            advertisingCookieContainer.setDebouncedClickListener(600L) { viewModel.selectCategory(ConsentCategory.ADVERTISING) }

            // Only three categories have switches; the advertising section has none.
            compulsorySwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateCompulsory(isChecked)
            }
            performanceSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updatePerformance(isChecked)
            }
            functionalSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateFunctional(isChecked)
            }

            confirmMyChoicesButton.setDebouncedClickListener(600L) {
                handleEvent(ConsentEvent.ConfirmMyChoicesClicked)
            }
            acceptAllCookiesButton.setDebouncedClickListener(600L) {
                handleEvent(ConsentEvent.AcceptAllCookiesClicked)
            }
        }

        // The kept choices onto the switches and the texts onto the labels, while the view is started.
        viewLifecycleOwner.lifecycleScope.launch { PolicyLifecycleCollector(0, this@PolicySettingsFragment, this@PolicySettingsFragment)() }
        viewLifecycleOwner.lifecycleScope.launch { PolicyLifecycleCollector(1, this@PolicySettingsFragment, this@PolicySettingsFragment)() }

        viewLifecycleOwner.lifecycleScope.launch {
            // Starts as null, so the first state always opens its active section; later states
            // open a section only when the category changes.
            var lastCategory: ConsentCategory? = null
            viewModel.state.collect { state ->
                // Synchronize switches with state
                binding.compulsorySwitch.isChecked = state.isCompulsoryEnabled
                binding.performanceSwitch.isChecked = state.isPerformanceEnabled
                binding.functionalSwitch.isChecked = state.isFunctionalEnabled

                if (state.activeCategory != lastCategory) {
                    lastCategory = state.activeCategory
                    selectSection(state.activeCategory)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Effects other than snackbar and toast are ignored on this screen.
            viewModel.effect.collect { effect ->
                when (effect) {
                    is ConsentEffect.ShowSnackbar -> {
                        Snackbar.make(binding.root, effect.message, Snackbar.LENGTH_LONG).show()
                    }
                    is ConsentEffect.ShowToast -> {
                        Toast.makeText(requireContext(), effect.message, Toast.LENGTH_LONG).show()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Flips a section's visibility and turns its icon a further 180 degrees, so rotation
     * accumulates as 0, 180, 360 and looks the same every other call.
     */
    fun applySectionState(category: ConsentCategory) {
        with(binding) {
            when (category) {
                ConsentCategory.COMPULSORY -> {
                    toggleContent(compulsoryCookieContent)
                    compulsoryIcon.rotation += 180f
                }
                ConsentCategory.PERFORMANCE -> {
                    toggleContent(performanceCookieContent)
                    performanceIcon.rotation += 180f
                }
                ConsentCategory.FUNCTIONAL -> {
                    toggleContent(functionalCookieContent)
                    functionalIcon.rotation += 180f
                }
                ConsentCategory.ADVERTISING -> {
                    toggleContent(advertisingCookieContent)
                    advertisingIcon.rotation += 180f
                }
            }
        }
    }

    /**
     * Example: with COMPULSORY open, selecting PERFORMANCE first toggles COMPULSORY shut, then
     * opens PERFORMANCE. Selecting the open section again toggles it shut, which leaves
     * expandedSection null.
     */
    fun selectSection(category: ConsentCategory) {
        // Collapse currently open section if it's different
        expandedSection?.let { current ->
            if (current != category) {
                applySectionState(current)
            }
        }
        
        expandedSection = category
        applySectionState(category)
    }

    /**
     * Clears expandedSection only on collapse, which lets a repeat selection end with nothing
     * open.
     */
    fun toggleContent(view: NestedScrollView) {
        if (view.visibility == View.GONE) {
            view.visibility = View.VISIBLE
        } else {
            expandedSection = null
            view.visibility = View.GONE
        }
    }
}
