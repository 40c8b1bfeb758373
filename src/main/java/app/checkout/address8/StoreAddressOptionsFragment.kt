package app.checkout.address8

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.analytics.fragment.BaseFragment
import com.lcw.feature.checkout.domain.model.address.AddressUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import ui.loading.LoadingViewModel

/**
 * The store pick-up choice that the address screen picker opens when no store address is set yet.
 * It keeps the picker's flags in its arguments and hands the chosen address to [mListHeaderAdapter].
 */
class StoreAddressOptionsFragment : BaseFragment(0) {
    override val viewModel: StoreAddressOptionsViewModel by viewModels()

    var mListHeaderAdapter: ((AddressUiModel) -> Unit)? = null

    companion object {
        fun newInstance(
            isStorePickup: Boolean,
            isAddressListEmpty: Boolean?,
            isExpanded: Boolean,
            showHeader: Boolean,
        ): StoreAddressOptionsFragment = StoreAddressOptionsFragment().apply {
            arguments = bundleOf(
                "IS_STORE_PICKUP" to isStorePickup,
                "IS_ADDRESS_LIST_EMPTY" to isAddressListEmpty,
                "EXPANDED_SCREEN_KEY" to isExpanded,
                "SHOW_HEADER" to showHeader,
            )
        }
    }
}

/** The store options page's loading state. */
class StoreAddressOptionsViewModel : LoadingViewModel() {
    /** The page's store addresses, as its list (ActionDispatcher kind 12) reads them: uiState.state.value.items. */
    val uiState = UiStateHolder()

    /** Holds the page's state under the name [state]. */
    class UiStateHolder {
        @JvmField
        val state = MutableStateFlow(StoreAddressOptionsUiState())
    }
}

/** The store addresses the page lists. */
data class StoreAddressOptionsUiState(val items: List<AddressUiModel> = emptyList())
