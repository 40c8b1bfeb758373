/*
 * Collects ProductViewEvent values from a flow and turns each one into a UI effect on the
 * fragment. The effect is a navigation, a bottom sheet or dialog, or a reset of a slider's
 * favorite state. emit casts the value, tests its type in a fixed order and returns Unit once a
 * branch has handled it. Navigation uses the fragment's navigator, with getAnalyticsComponent
 * supplying the NavController. Sheets are shown on the child fragment manager under fixed tags.
 */
package app.functions;

import app.cart.AddToCartBottomSheetFragment;
import app.codec.DefaultMediaCallbacks;
import app.core2.CommonHelper;
import app.file.IllegalBranchException;
import app.navigation2.AppNavigator;
import app.quicklook.QuickLookFragment;
import product.sheet.SimilarProductFragment;
import androidx.navigation.NavController;
import com.lcw.feature.component.widgets.WidgetSliderComponentView;
import com.lcw.feature.product.domain.model.productDetail.model.AddToBasketUiModel;
import com.lcw.navigation.ScreenDestination;

import java.util.ArrayList;

public final class ProductEventHandler implements kotlinx.coroutines.flow.FlowCollector {
	public final WaitingEvaluationFragment fragment;

	public ProductEventHandler(WaitingEvaluationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
		// A value that is not a ProductViewEvent fails this cast with ClassCastException before
		// any branch runs.
		ProductViewEvent event = (ProductViewEvent) value;
		if (event instanceof ProductEvaluationEvent) {
			AppNavigator navigator = this.fragment.getNavigator();
			NavController navController = this.fragment.getAnalyticsComponent();
			// navigateToTopLevel takes the destination object itself, not a route string.
			ScreenDestination.ProductEvaluation evaluation = ScreenDestination.ProductEvaluation.INSTANCE;
			((com.lcw.navigation.AppNavigatorImpl) navigator).navigateToTopLevel(navController, evaluation);
			return kotlin.Unit.INSTANCE;
		} else if (event instanceof AddressSelectionResult) {
			AppNavigator navigator = this.fragment.getNavigator();
			NavController navController = this.fragment.getAnalyticsComponent();
			// Home is reached through a route string, unlike the top-level evaluation destination
			// above.
			String route = com.google.android.play.core.appupdate.b_2.f(ScreenDestination.Home.INSTANCE);
			((com.lcw.navigation.AppNavigatorImpl) navigator).navigateToRoute(navController, route);
			return kotlin.Unit.INSTANCE;
		} else if (event instanceof OpenProductDetail) {
			OpenProductDetail detail = (OpenProductDetail) event;
			// ProductDetail takes modelId before optionId, the reverse of the order in
			// OpenProductDetail's constructor. The trailing false and the two nulls are passed as
			// they are.
			this.fragment.getNavigator().navigate(this.fragment.getAnalyticsComponent(),
				new ScreenDestination.ProductDetail(detail.modelId, detail.optionId, false, null, null), false);
			return kotlin.Unit.INSTANCE;
		} else if (event instanceof OpenSimilarProductListBottomSheet) {
			// The event's list goes to the sheet factory with null as the first argument. The tag
			// lets the child fragment manager look the sheet up later.
			ArrayList productList = ((OpenSimilarProductListBottomSheet) event).getProductList();
			SimilarProductFragment.Companion.create(null, productList).show(
				this.fragment.getChildFragmentManager(), "SimilarProductListBottomSheet");
			return kotlin.Unit.INSTANCE;
		} else if (event instanceof OpenQuickLookFragment) {
			OpenQuickLookFragment action = (OpenQuickLookFragment) event;
			// The model and the header title come from the event, and the last two factory
			// arguments are null.
			QuickLookFragment.Companion.newQuickLookFragmentWithDefaults(action.getQuickLookUiModel(), action.getHeaderTitle(), null, null)
				.show(this.fragment.getChildFragmentManager(), "QuickLookFragment");
			return kotlin.Unit.INSTANCE;
		} else if (event instanceof ShowAddToCart) {
			ShowAddToCart action = (ShowAddToCart) event;
			AddToBasketUiModel basketModel = action.getSlideBasketUiModel();
			String lastUpdatedPrice = action.getLastUpdatedPrice();
			AddToCartBottomSheetFragment sheet = DefaultMediaCallbacks.newAddToBasketSheet(basketModel, lastUpdatedPrice, null, null);
			// The sheet's basket button runs BasketNavigation for the same fragment.
			sheet.pendingListener = new BasketNavigation(this.fragment);
			// The listener is assigned before show, so it is already in place when the sheet
			// appears.
			sheet.show(this.fragment.getChildFragmentManager(), "AddToCartBottomSheetFragment");
			return kotlin.Unit.INSTANCE;
		} else if (event instanceof FavoriteFailed) {
			// Resets the slider item at this position to the favorite state the delegate now
			// reports for optionId, so the view matches the delegate after the failed change.
			WidgetSliderComponentView slider = (WidgetSliderComponentView) this.fragment.getBinding().getNotWaitingEvaluation().bottomSheet;
			FavoriteFailed failed = (FavoriteFailed) event;
			int position = failed.position;
			long optionId = failed.optionId;
			slider.updateFavoriteState(position, this.fragment.getDelegate().isFavoriteById(optionId));
			return kotlin.Unit.INSTANCE;
		} else {
			// Any ProductViewEvent type without a branch above ends here, so a new event type
			// needs its own branch.
			throw new IllegalBranchException(0);
		}
	}
}
