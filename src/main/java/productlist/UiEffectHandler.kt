/*
 * Turns each screen event from the product list's view model into a UI action on the fragment.
 * Navigation goes through the fragment's navigator and navController. Bottom sheets and quick-look
 * dialogs are shown on the child fragment manager. Favorite changes refresh one adapter item, and
 * supplier info opens a tooltip. Each emit starts one action and returns, and event types not
 * matched by the when are ignored. It reads the fragment's binding and viewLifecycleOwner, and
 * Android's viewLifecycleOwner throws when the fragment has no view.
 */
package productlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import app.cart.AddToCartBottomSheetFragment
import androidx.lifecycle.lifecycleScope
import com.lcw.navigation.AppNavigator
import com.lcw.navigation.ScreenDestination
import com.belrator.android.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayAnimation
import ui.util.setDebouncedClickListener
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import listeners.BalloonInitializedListener as BalloonInitListener
import app.quicklook.QuickLookFragment
import tooltip.BalloonDismissLambda
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect as TooltipInsets

internal class UiEffectHandler(private val fragment: ProductListFragment) :
    FlowCollector<ScreenEvent> {
    override suspend fun emit(screenEvent: ScreenEvent) {
        when (screenEvent) {
            is NavigateToFilter -> {
                (fragment.navigator as AppNavigator).navigateToRoute(
                    fragment.navController,
                    ScreenDestination.Filter.toRoute()
                )
            }

            is NavigateToProductDetail -> {
                // Product detail opens with the event's model and option ids and the third
                // argument fixed to false.
                fragment.navigator.navigateToDestination(
                    fragment.navController,
                    ScreenDestination.ProductDetail(
                        screenEvent.modelId,
                        screenEvent.optionId,
                        false
                    )
                )
            }

            is NavigateToCombine -> {
                // VelneRio opens with the same ids and the same false flag as product detail.
                fragment.navigator.navigateToDestination(
                    fragment.navController,
                    ScreenDestination.VelneRio(
                        screenEvent.modelId,
                        screenEvent.optionId,
                        false
                    )
                )
            }

            is NavigateToSearch -> {
                (fragment.navigator as AppNavigator).navigateToTopLevel(
                    fragment.navController,
                    ScreenDestination.Search()
                )
            }

            is AddToCartRequest -> {
                // The result listener is assigned on the new sheet instance before show is called.
                AddToCartBottomSheetFragment.newAddToBasketSheet(
                    addToBasketUiModel = screenEvent.addToBasketUiModel,
                    ref = screenEvent.ref,
                ).apply {
                    pendingListener = AddToCartResultLambda(fragment, 0)
                }.show(fragment.childFragmentManager, "AddToCartBottomSheetFragment")
            }

            is ProductFavoriteStatus -> {
                // isFavorite is passed as a RecyclerView payload for the row at position, so
                // onBindViewHolder receives it for a partial rebind of that row.
                fragment.getProductAdapter().notifyItemChanged(
                    screenEvent.position,
                    screenEvent.isFavorite
                )
            }

            is ClickAction -> {
                // Shown on the child fragment manager under the tag QuickLookFragment.
                QuickLookFragment.newQuickLookFragment(
                    screenEvent.modelId,
                    screenEvent.optionId
                ).show(fragment.childFragmentManager, "QuickLookFragment")
            }

            is SupplierInfoRequest -> {
                val supplierInfo = screenEvent.supplierInfo
                // The tooltip is anchored to the supplier-info icon and tied to the view lifecycle
                // owner, so Balloon dismisses it when that lifecycle ends.
                val anchor: View = fragment.binding.ivSupplierInfo
                val lifecycleOwner = fragment.viewLifecycleOwner
                // Zero corner radii give the overlay cutout square corners.
                val overlayInsets = TooltipInsets(0.0f, 0.0f)
                // Fills the inflated view with supplierInfo once it is invoked below.
                val contentBinder = SupplierInfoLambda(0, fragment, supplierInfo)
                // Inflated without a parent; Balloon hosts this view as its layout.
                val view: View = LayoutInflater.from(anchor.context).inflate(R.layout.view_supplier_info, null)
                // Filled in once the balloon is built; read by the click listener and the dismiss job
                val balloonRef = Ref.ObjectRef<Balloon>()
                val context: Context = anchor.context
                // The overlay is visible but transparent (color 0) and ignores clicks, while a
                // click on the balloon itself dismisses it.
                val builder = Balloon.Builder(context)
                    .setLifecycleOwner(lifecycleOwner)
                    .setLayout(view)
                    .setAlpha(1.0f)
                    .setFocusable(false)
                    .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                    .setCornerRadiusResource(R.dimen.dp_0)
                    .setBalloonAnimation(BalloonAnimation.CIRCULAR)
                    .setOverlayShape(overlayInsets)
                    .setOverlayColor(0)
                    .setIsVisibleOverlay(true)
                    .setBalloonOverlayAnimation(BalloonOverlayAnimation.FADE)
                    .setDismissWhenOverlayClicked(false)
                    .setArrowSizeResource(R.dimen.dp_8)
                    .setElevationResource(R.dimen.dp_4)
                    .setDismissWhenClicked(true)
                // Content is bound before build and show, so the balloon appears with the supplier
                // data already in place.
                contentBinder.invoke(view)
                // An inflated view with no parent is its own rootView, so this sets the layout
                // root to white to match the arrow.
                view.rootView.setBackgroundResource(R.color.white)
                builder.setArrowColorResource(R.color.white)
                builder.setMarginLeftResource(R.dimen.dp_40)
                builder.setMarginTopResource(R.dimen.dp_10)
                builder.setMarginRightResource(R.dimen.dp_80)
                // The listener reads balloonRef only when tapped, so the later assignment takes
                // effect. A tap before that does nothing, and repeat taps within 600 ms are
                // dropped.
                view.rootView.setDebouncedClickListener(600L) { balloonRef.element?.dismiss() }
                val balloon = builder.build()
                // The balloon is shown before its init listener is registered and before
                // balloonRef is filled.
                balloon.showAlignBottom(anchor)
                balloon.setOnBalloonInitializedListener(BalloonInitListener(balloon, 3))
                balloonRef.element = balloon
                // The dismiss job runs in the view lifecycle scope, so it is cancelled with that
                // lifecycle. It reaches the balloon through balloonRef, which is filled just
                // before launch.
                lifecycleOwner.lifecycleScope.launch(block = BalloonDismissLambda(balloonRef, null, 0))
            }
        }
    }
}
