/*
 * UI action that opens a bottom sheet listing similar products, passed in as a mutable ArrayList.
 */
package app.ui.actions

import com.lcw.feature.view.scrollableProductCard.ScrollableProductCardUiModel
import java.util.ArrayList

data class OpenSimilarProductListBottomSheet(val productList: ArrayList<ScrollableProductCardUiModel>) :
    UiAction
