/*
 * Holds the landing page's loading flag, banners, optional error state and position.
 */
package app.home

import com.lcw.feature.precheckout.domain.model.home.BrandsUiModel

data class LandingPageUiModel(
    val isLoading: Boolean,
    val banners: BrandsUiModel,
    val errorViewState: ErrorViewState? = null,
    val position: Int
)
