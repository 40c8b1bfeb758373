/*
 * Holds one snapshot of the home tab, as HomeTabViewModel keeps it in a flow: refresh and loading
 * flags, the banner template, pinned products, menu and an optional error view state.
 */
package app.home.presentation

import app.home.ErrorViewState
import com.lcw.feature.precheckout.domain.model.home.BannerUiModel
import com.lcw.feature.precheckout.domain.model.home.MenuUiModel
import com.lcw.feature.precheckout.domain.model.home.PinProductUiModel

data class HomeTabState(
    val isRefreshing: Boolean,
    val isLoading: Boolean,
    val banners: BannerUiModel,
    val pinnedProducts: ArrayList<PinProductUiModel>,
    val menu: MenuUiModel?,
    val errorViewState: ErrorViewState? = null,
)
