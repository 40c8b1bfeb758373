package app.calberel

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.codec.DefaultMediaCallbacks
import app.quicklook.QuickLookFragment
import app.util.viewBinding
import com.lcw.navigation.ScreenDestination
import contactform.BaseHiltFragment
import kotlinx.coroutines.launch
import productbox.ProductBoxAdapter

/** The combine suggestions screen (BaseHiltFragment's index 12, layout fragment_combine_suggestion). */
class CalbeRelFragment : BaseHiltFragment(12) {

    val binding by viewBinding(CalbeRelBinder.INSTANCE)

    override val viewModel: CalbeRelViewModel by viewModels()

    /** Favourite taps carry the row; product and quick look taps and the favourite marks go through CalbeRelCallback. */
    val adapter by lazy {
        ProductBoxAdapter(
            primaryClick = { product, position -> viewModel.onAction(OnFavoriteClick(product, position)) },
            productDetailClick = { CalbeRelCallback(this, 0)(it) },
            // The adapter hands its tertiary click to the box's quick look icon.
            secondaryClick = null,
            tertiaryClick = { CalbeRelCallback(this, 2)(it) },
            isFavorite = { optionId -> CalbeRelCallback(this, 1)(optionId ?: -1L) as Boolean },
            layoutType = -1,
            strings = CalbeRelViewModel.ADAPTER_STRING_IDS.zip(viewModel.viewState.value.listAdapterStrings).toMap(),
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvCombine.adapter = adapter
        // State, texts and effects each in their own coroutine, all ending with the view.
        for (variant in 0..2) {
            viewLifecycleOwner.lifecycleScope.launch { CalbeRelLifecycleCollector(this@CalbeRelFragment, this@CalbeRelFragment, variant).collect() }
        }
    }

    fun onUiState(state: CalbeRelUiState) {
        adapter.submitList(state.productList)
    }

    fun onViewState(state: CalbeRelViewState) {
        binding.headerComponentView.setTitle(state.header)
        binding.tvCombineInfo.text = state.title
    }

    fun onEffect(effect: CalbeRelEffect) {
        when (effect) {
            is NavigateToProductDetail ->
                navigator.navigate(analyticsComponent, ScreenDestination.ProductDetail(effect.modelId, effect.optionId))
            // The favourite flag goes as the row's payload, so only its icon is rebound.
            is ProductFavoriteStatus -> adapter.notifyItemChanged(effect.position, effect.favorite)
            is NavigateToQuickLook -> QuickLookFragment().apply {
                arguments = bundleOf(
                    "KEY_QUICK_LOOK_MODEL" to effect.quickLookUiModel,
                    "KEY_QUICK_LOOK_HEADER_TITLE" to effect.title,
                    "KEY_CUSTOM_ITEM_LIST_NAME" to effect.customItemListName,
                    "KEY_CUSTOM_ITEM_LIST_ID" to effect.customItemListId,
                )
            }.show(parentFragmentManager, "QuickLookFragment")
            is ShowAddToCart -> DefaultMediaCallbacks.newAddToBasketSheet(effect.slideBasketUiModel, effect.lastUpdatedPrice, null, null)
                .apply { pendingListener = { navigator.navigate(analyticsComponent, ScreenDestination.Basket) } }
                .show(parentFragmentManager, "AddToCartBottomSheetFragment")
        }
    }

    companion object
}
