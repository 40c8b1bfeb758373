/*
 * Turns each ProductAction from a flow into a UI step on the held fragment. It navigates up or to
 * product detail through the fragment's navigator, and shows share, quick look or add-to-cart
 * sheets in the child fragment manager. It can also scroll the pager and list, or refresh one
 * thumbnail's favorite state. As a FlowCollector it is passed to a flow's collect, and each emit
 * runs in that collecting coroutine. Actions with no branch in the when are ignored.
 */
package velnerio

import app.cart.AddToCartBottomSheetFragment
import app.productshare.ShareSheetFragment
import app.quicklook.QuickLookFragment
import com.lcw.navigation.AppNavigator
import com.lcw.navigation.ScreenDestination
import app.header.HeaderType
import kotlinx.coroutines.flow.FlowCollector
import velnerio.OpenBasketAction as AddToCartResultListener
import velnerio.PreviewSmoothScrollToPosition as PreviewSmoothScroll

class NavigationEventCollector(val _fragment: VelneRioFragment) : FlowCollector<ProductAction> {


    override suspend fun emit(value: ProductAction) {
        when (value) {

            // The navigator is cast to AppNavigator to reach navigateUp; any other navigator type
            // throws ClassCastException here.
            ProductAction.NavigateUp -> {
                (_fragment.navigator() as AppNavigator).navigateUp(_fragment.navController())
            }

            is ShowShareProduct -> {
                // Each show adds a new sheet to the child fragment manager under the fixed tag
                // ShareBottomSheetFragment.
                ShareSheetFragment.newShareFragment(
                    value.shareUrl,
                    value.encodedShareUrl,
                    value.title
                ).show(_fragment.childFragmentManager, "ShareBottomSheetFragment")
            }

            is PreviewSmoothScroll -> {
                // The pager and the list are moved to the same position, the pager with smooth
                // scrolling on, so the two stay in step.
                _fragment.binding.productPager.setCurrentItem(value.position, true)
                _fragment.binding.productList.smoothScrollToPosition(value.position)

            }

            is ProductFavoriteStatus -> {
                // isFavorite goes in as the change payload, so the thumbnail adapter receives it
                // in its payload bind for that one item.
                _fragment.thumbnailAdapter.value.notifyItemChanged(value.position, value.isFavorite)
            }

            is NavigateToQuickLook -> {
                QuickLookFragment.newQuickLookFragment(
                    value.quickLookUiModel,
                    value.title,
                    HeaderType.COMBINE,
                    value.customItemListId, value.customItemListName
                ).show(_fragment.childFragmentManager, "QuickLookFragment")
            }

            is OpenProductDetail -> {
                // Product detail opened from here always has virtual fit turned off.
                _fragment.navigator().navigateToTopLevel(
                    _fragment.navController(), ScreenDestination.ProductDetail(
                        modelId = value.modelId,
                        optionId = value.optionId,
                        isVirtualFitVisible = false,
                    )
                )
            }

            is ShowAddToCart -> {
                // The two trailing arguments are passed as null. The result listener is set on the
                // sheet before show, so it is in place when the sheet appears.
                AddToCartBottomSheetFragment.newAddToBasketSheet(
                    value.slideBasketUiModel,
                    value.lastUpdaterPrice,
                    null,
                    null
                ).apply { this.pendingListener = AddToCartResultListener(_fragment) }.show(_fragment.childFragmentManager, "AddToCartBottomSheetFragment")
            }
        }
    }

}
