/*
 * Flow collector that pushes state into WaitingEvaluationFragment's views, with kind choosing
 * which state type it expects. Kind 0 takes a WaitingEvaluationViewState and sets two texts in the
 * empty layout. Every other kind takes a WaitingEvaluationUiState. For those kinds it submits the
 * evaluation list to the lazily built adapter and toggles the list's visibility. It then binds the
 * slider with the products, method references and localized strings, and toggles the scroll view.
 */
package app.functions;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.p0_2;

import app.checkout.adapter.FunctionReferenceAdapter;
import app.product.review.WaitingEvaluationAdapter;
import com.lcw.feature.component.widgets.WidgetSliderComponentView;
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel;
import com.lcw.widget.LcwTextView;
import com.belrator.android.R;

import java.util.Collection;
import java.util.List;

public final class ProductSliderBinder implements kotlinx.coroutines.flow.FlowCollector {
	public final WaitingEvaluationFragment fragment;
	public final int kind;

	public ProductSliderBinder(WaitingEvaluationFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}


	@Override
	public final Object c(Object value, vv0.d_2 continuation) {
		// The default branch is written first but still handles every kind other than 0. It ends
		// in break so it does not fall into case 0.
		switch (kind) {
			default: {
				WaitingEvaluationUiState state = (WaitingEvaluationUiState) value;
				// adapterLazy.getValue() creates the adapter on first use and returns that same
				// instance afterwards.
				p0_2 adapter = (WaitingEvaluationAdapter) this.fragment.adapterLazy.getValue();
				List evaluationList = state.evaluationList;
				SliderProductsUiModel sliderProducts = state.sliderProductsUiModel;
				adapter.b(evaluationList);
				// 0 is View.VISIBLE and 8 is View.GONE, so the list shows only when it has items.
				// The scroll view uses the same rule with the slider's product list.
				this.fragment.getBinding().rvWaitingEvaluations.setVisibility(!((Collection) state.evaluationList).isEmpty() ? 0 : 8);
				WidgetSliderComponentView slider = (WidgetSliderComponentView) this.fragment.getBinding().emptyLayout.sliderComponent;

				// Each reference names a fragment method and its JVM signature, with a trailing
				// number from 1 to 4 that differs per callback.
				FunctionReferenceAdapter onProductClick = new FunctionReferenceAdapter(1, this.fragment, WaitingEvaluationFragment.class, "onProductClick",
																  "onProductClick(Lcom/lcw/feature/product/domain/model/productDetail/model/sliderproducts/ProductBoxUiModel;)V",
																  0, 1
				);

				FunctionReferenceAdapter isFavorite = new FunctionReferenceAdapter(1, this.fragment, WaitingEvaluationFragment.class, "isFavorite", "isFavorite(J)Z", 0, 2);
				// Maps seven string resource ids to their localized text, and the map returned by
				// b() is what bindProductList receives.
				sv0.e_2 translations = new sv0.e_2();
				translations.put(new Integer(R.string.addToCart), this.fragment.getStringResourceManager().getString(R.string.addToCart));
				translations.put(new Integer(R.string.colorOption), this.fragment.getStringResourceManager().getString(R.string.colorOption));
				translations.put(new Integer(R.string.wordInParentheses), this.fragment.getStringResourceManager().getString(R.string.wordInParentheses));
				translations.put(new Integer(R.string.productFormat), this.fragment.getStringResourceManager().getString(R.string.productFormat));
				translations.put(new Integer(R.string.accessibilityFavoriteSelected),
						   this.fragment.getStringResourceManager().getString(R.string.accessibilityFavoriteSelected));
				translations.put(new Integer(R.string.accessibilityFavoriteNotSelected),
						   this.fragment.getStringResourceManager().getString(R.string.accessibilityFavoriteNotSelected));
				translations.put(new Integer(R.string.quickLook), this.fragment.getStringResourceManager().getString(R.string.quickLook));
				sv0.e_2 builtTranslations = translations.b();
				FunctionReferenceAdapter onCombineClick = new FunctionReferenceAdapter(1, this.fragment, WaitingEvaluationFragment.class, "onCombineClick",
															  "onCombineClick(Lcom/lcw/feature/product/domain/model/productDetail/model/sliderproducts/ProductBoxUiModel;)V",
															  0, 3
				);
				FunctionReferenceAdapter onAddToCartClick = new FunctionReferenceAdapter(1, this.fragment, WaitingEvaluationFragment.class, "onAddToCartClick",
															   "onAddToCartClick(Lcom/lcw/feature/product/domain/model/productDetail/model/sliderproducts/ProductBoxUiModel;)V",
															   0, 4
				);
				// The t_2 object built from the fragment and 1 is passed alongside the four method
				// references, the built translations and true.
				WidgetSliderComponentView.bindProductList$default(slider, sliderProducts, new androidx.compose.runtime.t_2(this.fragment, 1), onProductClick,
									 onCombineClick, onAddToCartClick, isFavorite, builtTranslations, true, 1312
				);
				((NestedScrollView) this.fragment.getBinding().emptyLayout.scrollView).setVisibility(!((Collection) sliderProducts.productList).isEmpty() ? 0 : 8);

			}
			break;
			case 0: {
				// Kind 0 replaces only the not-found and start-shopping texts, leaving the list,
				// adapter and slider untouched.
				WaitingEvaluationViewState viewState = (WaitingEvaluationViewState) value;
				((LcwTextView) this.fragment.getBinding().emptyLayout.tvNotFound).setText(viewState.tvNotFound);
				((LcwTextView) this.fragment.getBinding().emptyLayout.tvStartShopping).setText(viewState.startShopping);
			}
		}

		// Both branches return the same d0_2.a value once binding is done.
		return qv0.d0_2.a;
	}
}
