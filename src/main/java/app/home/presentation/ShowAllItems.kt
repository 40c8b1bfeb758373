/*
 * Event opening the "see all" list with its redirect address, product cards, page title and button
 * title.
 */
package app.home.presentation

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel

data class ShowAllItems(
    val itemRedirectUrl: String,
    val products: ArrayList<ScrollableProductCardUiModel>,
    val pageTitle: String,
    val buttonTitle: String,
) : HomeTabEvent
