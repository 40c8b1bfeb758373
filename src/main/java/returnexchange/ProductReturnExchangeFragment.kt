/*
 * Shows a two-tab panel for exchange/return info and shipping fees. The view model's state and its
 * one-shot events both end in showTab, which fills the list and styles the two tab headers. Taps
 * on the tab headers go to the view model as actions, and it answers with events that switch the
 * tab. Both collectors run on the view lifecycle scope, so they stop when the view is destroyed.
 */
package returnexchange

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.belrator.android.R
import dagger.hilt.android.AndroidEntryPoint
import contactform.BaseHiltFragment
import kotlinx.coroutines.launch
import app.binding2.FragmentProductReturnExchangeBinding
import app.diff2.DiffCallback
import app.util.viewBinding
import com.lcw.feature.product.domain.model.productDetail.model.PropertiesReturnUiModel
import ui.util.setDebouncedClickListener

@AndroidEntryPoint
class ProductReturnExchangeFragment : BaseHiltFragment(10) {

    /**
     * Scoped to this fragment, so the same instance and its stored properties survive view
     * recreation.
     */
    override val viewModel: ProductReturnExchangeViewModel by viewModels()
    private val binding by viewBinding(FragmentProductReturnExchangeBinding::bind)
    /** Rows are the same item when their titles match, and unchanged when they are equal. */
    private val adapter by lazy {
        ProductReturnAdapter(DiffCallback<PropertiesReturnUiModel>({ old, new -> old.title == new.title }, { old, new -> old == new }))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collectors start before initViews. The state flow already holds a value, so showTab
        // can run before the recycler view has its adapter, and the lazy adapter simply keeps the
        // submitted list.
        observeEvent()
        observeStates()
        initViews()
    }

    private fun initViews() {
        val recyclerView = binding.assistReturnRecyclerView
        recyclerView.adapter = adapter
        // The adapter is a fragment property that outlives the view, so it is detached when the
        // view lifecycle ends and the recycler view no longer holds on to it.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                recyclerView.adapter = null
            }
        })
        // Taps within 600 ms are collapsed into one action.
        binding.assistFreeExchangeTitleTextView.setDebouncedClickListener(600L) {
            viewModel.handleAction(
                ProductReturnExchangeFragmentAction.OnExchangeAndReturnClicked)
        }

        binding.shippingFeeTitleTextView.setDebouncedClickListener(600L) {
            viewModel.handleAction(
                ProductReturnExchangeFragmentAction.OnShippingFeesClicked)
        }
    }

    private fun observeStates() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Every state with a non-null properties model redraws the exchange-and-return tab, so
            // a new emission switches back to that tab even while shipping fees is shown.
            viewModel.uiState.collect { state ->
                state.propertiesCargoReturnUiModel?.let { it ->
                    showTab(
                        ReturnExchangeTab.EXCHANGE_AND_RETURN,
                        it.descriptionText.orEmpty(),
                        it.returnMessages.orEmpty()
                    )
                }
            }
        }
    }

    private fun observeEvent() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is ProductDetailEvent.Close -> {
                        // Leaves this screen by popping it off the navigation back stack.
                        findNavController().popBackStack()
                    }

                    is ProductDetailEvent.ShowExchangeAndReturnInfo -> {
                        showTab(
                            ReturnExchangeTab.EXCHANGE_AND_RETURN,
                            event.title,
                            event.listSubTitleHeader.orEmpty()
                        )
                    }

                    is ProductDetailEvent.ShowShippingFees -> {
                        showTab(
                            ReturnExchangeTab.SHIPPING_FEES,
                            event.title,
                            event.listSubTitleHeader.orEmpty()
                        )
                    }
                }
            }
        }
    }

    /** Highlights the selected tab and shows its title and items. */
    private fun showTab(tab: ReturnExchangeTab, title: String, items: List<PropertiesReturnUiModel>) {
        // Both branches submit the list, then swap underline and black/gray color between the two
        // headers. Only the exchange branch sets the recycler view visible, and the shipping
        // branch leaves its visibility as it was.
        when (tab) {
            ReturnExchangeTab.EXCHANGE_AND_RETURN -> {
                adapter.submitList(items)
                binding.shippingFeeTitleTextView.setUnderLine(false)
                binding.assistFreeExchangeTitleTextView.setUnderLine(true)
                binding.assistFreeExchangeTitleTextView.setTextColor(requireContext().getColor(R.color.lcwNewBlack))
                binding.shippingFeeTitleTextView.setTextColor(requireContext().getColor(R.color.lcwNewGray))
                binding.headerTitleTextView.text = title
                binding.assistReturnRecyclerView.visibility = View.VISIBLE
            }

            ReturnExchangeTab.SHIPPING_FEES -> {
                adapter.submitList(items)
                binding.shippingFeeTitleTextView.setUnderLine(true)
                binding.assistFreeExchangeTitleTextView.setUnderLine(false)
                binding.assistFreeExchangeTitleTextView.setTextColor(requireContext().getColor(R.color.lcwNewGray))
                binding.shippingFeeTitleTextView.setTextColor(requireContext().getColor(R.color.lcwNewBlack))
                binding.headerTitleTextView.text = title
            }
        }
    }
}
