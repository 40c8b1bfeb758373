/*
 * Hosts the tutorial screen: it forwards lifecycle moments to TutorialViewModel, starts three
 * view-scoped collectors and wires six debounced buttons and a pager page transformer. On view
 * creation the model logs the screen view and marks the tutorial as shown, and on each resume it
 * hides the bottom navigation.
 */
package app.onboarding

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.CompositePageTransformer

import databinding.FragmentTutorialBinding

import app.util.viewBinding

import ui.util.setDebouncedClickListener

import app.checkout6.HiltFragment

import kotlinx.coroutines.launch

import messages.MessageJob

import app.tutorial.TutorialImageAdapter

class TutorialFragment : HiltFragment(2) {

    val binding by viewBinding(FragmentTutorialBinding::bind)
    override val viewModel: TutorialViewModel by viewModels()
    val graphList by lazy { TutorialImageAdapter() }

    fun showMessage(message: Int, text: String) {
        // Runs on the fragment's lifecycleScope rather than the view's, so the job is tied to the
        // fragment and can outlive a destroyed view.
        lifecycleScope.launch(block = MessageJob(this, message, text, null))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just once, so the bottom navigation is hidden again each time
        // this screen returns to the foreground.
        viewModel.handleEvent(ClickAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.handleEvent(CategoryClickAction)

        // Each collector suspends until the view is destroyed, so each needs its own launch; they
        // differ only in the variant passed.
        viewLifecycleOwner.lifecycleScope.launch {
            ViewLifecycleCollector(this@TutorialFragment, this@TutorialFragment, 0).collect()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            ViewLifecycleCollector(this@TutorialFragment, this@TutorialFragment, 1).collect()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            ViewLifecycleCollector(this@TutorialFragment, this@TutorialFragment, 2).collect()
        }

        // All buttons share a 600 ms debounce; the second argument selects which action the click
        // triggers.
        binding.buttonLogin.setDebouncedClickListener(600L, TutorialNavigationAction(this, 3))

        binding.buttonRegister.setDebouncedClickListener(600L, TutorialNavigationAction(this, 4))

        binding.buttonSkip.setDebouncedClickListener(600L, TutorialNavigationAction(this, 2))

        binding.buttonBack.setDebouncedClickListener(600L, TutorialNavigationAction(this, 0))

        binding.buttonNext.setDebouncedClickListener(600L, TutorialNavigationAction(this, 1))

        binding.buttonClose.setDebouncedClickListener(600L, TutorialNavigationAction(this, 5))

        val pager = binding.viewPager
        val transformer = CompositePageTransformer()
        transformer.addTransformer(ViewPagerPageTransformer())
        pager.setPageTransformer(transformer)
    }
}
