/*
 * Hosts the outfit combines list. It wires OutfitCombinesAdapter's callbacks to view-model
 * actions, pushes each emitted ViewState into the adapter, and passes each one-off effect to a
 * HeaderBinding2 built for this fragment. Scrolling toggles a scroll-to-top button, and the cancel
 * and back buttons finish or back out of the activity. Loading starts by sending OnScreenLoad,
 * after both collectors have been launched.
 */
package app.outfit

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FragmentOutfitCombinesBinding
import app.checkout.address.HiltBaseFragment
import app.locale.LocalizedStrings
import app.util.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OutfitCombinesFragment : HiltBaseFragment(24) {

    private val binding by viewBinding(FragmentOutfitCombinesBinding::bind)

    override val viewModel: OutfitCombinesViewModel by viewModels()

    /**
     * Built lazily on first use in onViewCreated, after Hilt has injected stringResourceManager,
     * which the constructor reads at once.
     */
    internal val adapterDelegate by lazy {
        OutfitCombinesAdapter(
            stringResourceManager,
            { option ->
                viewModel.handleAction(OnOutfitClicked(option.sku, option.modelId))
            },
            { option ->
                viewModel.handleAction(OnCombineClicked(option.sku, option.modelId))
            },
            {
                viewModel.handleAction(OnHeaderActionClicked)
            },
            { viewModel.handleAction(OnFooterClicked) }
        )
    }

    @Inject
    lateinit var stringResourceManager: LocalizedStrings

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerView) {
            adapter = adapterDelegate
            setHasFixedSize(true)
            // Keeps up to 80 scrolled-off item views cached, so scrolling back reuses them without
            // rebinding.
            setItemViewCacheSize(80)
        }

        val views = binding
        views.saveButton.setOnClickListener {
            views.recyclerView.smoothScrollToPosition(0)
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is true whenever the list is not at its top, so the
                // button appears only after scrolling down.
                binding.saveButton.isVisible = recyclerView.canScrollVertically(-1)
            }
        })

        binding.cancelButton.setOnClickListener {
            requireActivity().finish()
        }

        binding.backButton.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Collection is tied to the view lifecycle and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.viewState.collect { state ->
                adapterDelegate.bannerUrl = state.elsivaBannerUrl
                // The header takes position 0 in place of the first item, so the outfits follow a slot for it.
                val outfits = state.relevantOutfits?.products?.optionSummaries.orEmpty()
                // Example: outfits [A, B, C] are submitted as [A, A, B, C], with the first A
                // hidden under the header. An empty list stays empty, so no header row shows
                // either.
                adapterDelegate.submitList(if (outfits.isEmpty()) outfits else listOf(outfits.first()) + outfits)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { effect -> HeaderBinding2(this@OutfitCombinesFragment).invoke(effect) }
        }

        viewModel.handleAction(OnScreenLoad)
    }
}
