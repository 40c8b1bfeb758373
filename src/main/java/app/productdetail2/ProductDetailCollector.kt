package app.productdetail2

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.analytics.AnalyticsLogger
import app.cart.AddToCartBottomSheetFragment
import app.dispatch5.FeatureFactory
import com.lcw.navigation.AppNavigator
import app.flow4.EventBus
import app.gallery.UiStateCollector
import com.lcw.navigation.ScreenDestination
import app.util7.ViewHelpers
import com.belrator.android.R
import com.lcw.feature.precheckout.presentation.productdetail.image.compose.PhotoViewActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException

/**
 * The product detail screen's collectors, run in its view's lifecycle scope while the view is at
 * least STARTED: kind 0 renders each ui state (UiStateCollector kind 3), kind 1 carries out each
 * screen action of the view model.
 */
internal class ProductDetailCollector(
    private val fragment: ProductDetailFragment,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    /** The screen's form: the fragment, no continuation yet, the fragment again, then the kind. */
    constructor(fragment: ProductDetailFragment, continuation: Continuation<*>?, host: ProductDetailFragment, kind: Int) :
        this(host, kind)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val failure = runCatching {
            fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                when (kind) {
                    0 -> fragment.viewModel.uiState.collect(UiStateCollector(3, this, fragment))
                    else -> fragment.viewModel.screenActions.collect { onAction(it) }
                }
            }
        }.exceptionOrNull()
        if (failure is CancellationException) throw failure
        // A failed collection is reported under the fragment's tag, as the other screens do.
        if (failure != null) ViewHelpers.dispatchEvent(EventBus(fragment.tag ?: ""), AnalyticsLogger)
    }

    private fun onAction(action: ScreenAction) {
        when (action) {
            is NavigateToAllComments ->
                fragment.analyticsComponent.navigate("allComments/${action.optionId}")

            is SmoothScrollToPosition ->
                fragment.binding.rvProductDetailComponent.smoothScrollToPosition(action.position)

            // The size finder's form over the page; its result sheet then takes its view model from the page.
            is ShowExploreBody -> if (action.isBustSize) {
                app.bodysize.ExploreBustFragment().show(fragment.childFragmentManager, "ExploreBustSizeFragment")
            } else {
                app.findbody.form.ExploreGarmentFragment().show(fragment.childFragmentManager, "ExploreGarmentFragment")
            }

            is ShowInfoDialog -> ProductDetailFragment.showPopupDialog(
                fragment,
                iconDrawable = R.drawable.ic_pop_up_black_warning,
                buttonText = fragment.stringResourceManager.getString(R.string.okey),
                description = action.message,
            )

            is CloseProductDetail -> (fragment.navigator as AppNavigator).navigateUp(fragment.analyticsComponent)

            is ShowShareProduct -> FeatureFactory.instance.newShareFragment(action.shareUrl, action.encodedShareUrl, action.title)
                .show(fragment.childFragmentManager, "ProductDetailFragment")

            is NavigateToBigImages -> fragment.startActivity(
                Intent(fragment.requireContext(), PhotoViewActivity::class.java)
                    .putExtra("selected_image_position", action.position)
                    .putStringArrayListExtra("image_list", ArrayList(action.pictureList.map { it.imageUrl })),
            )

            is NavigateToProductDescription ->
                fragment.navigator.navigate(fragment.analyticsComponent, ScreenDestination.ProductDescription)

            is OpenVelneRio ->
                fragment.navigator.navigate(fragment.analyticsComponent, ScreenDestination.VelneRio(action.modelId, action.optionId))

            is OpenProductDetailFragment ->
                fragment.navigator.navigate(fragment.analyticsComponent, ScreenDestination.ProductDetail(action.modelId, action.optionId))

            is NavigateToProductReturnExchange ->
                fragment.navigator.navigate(fragment.analyticsComponent, ScreenDestination.ProductReturnExchange)

            is NavigateToProductCampaign ->
                fragment.navigator.navigate(fragment.analyticsComponent, ScreenDestination.ProductCampaign)

            is ShowStoreStockSize ->
                fragment.navigator.navigate(fragment.analyticsComponent, ScreenDestination.StoreStockSize)

            is ShowAddToCart -> AddToCartBottomSheetFragment.newAddToBasketSheet(
                action.slideBasketUiModel,
                action.lastUpdatedPrice,
                action.customItemListName,
                action.customItemListId,
            ).show(fragment.childFragmentManager, "AddToCartBottomSheetFragment")
        }
    }
}
