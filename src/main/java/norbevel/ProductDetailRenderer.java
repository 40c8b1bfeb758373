/*
 * Copies screen state into NorbeVelFragment's views. create copies the label into a new instance
 * and keeps the incoming state in data. invoke casts the state, builds that instance and runs
 * invokeSuspend at once with Unit. The list branch does several things: it sets the product count
 * text and the visibility and enabled flags, and it submits the product, sub-filter and filter
 * lists to the fragment's three adapters. It then binds the empty-state slider with its callbacks
 * and a map of localized texts.
 */
package norbevel;

import android.view.View;
import android.widget.TextView;

import app.coroutines.internal.LambdaBase;
import app.peltedor.ui2.ReferenceCallback;
import app.tasks2.DispatchRunnable;
import app.locale.LocalizedStrings;

import app.parcel2.ComponentType;

import com.lcw.feature.component.widgets.WidgetSliderComponentView;
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.SliderProductsUiModel;
import com.lcw.feature.view.search.SearchBarComponentView;
import com.lcw.widget.LcwButtonPrimary;
import com.lcw.widget.LcwButtonSecondary;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwNestedScrollView;
import com.lcw.widget.LcwTextView;
import com.belrator.android.R;

import kotlin.collections.builders.MapBuilder;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;

/**
 * One class serves two state collectors. Label 0 renders NorbeVelViewState texts, and any
 * other label renders NorbeVelUiState. The label must match the state type passed in, or
 * the cast in invoke fails.
 */
public final class ProductDetailRenderer extends LambdaBase implements Function2<Object, Object, Object> {

    /**
     * Holds the state object given to create. invokeSuspend casts it back according to the label.
     */
    public Object data;
    public final NorbeVelFragment fragment;
    /**
     * create turns any label other than 0 into 1: an instance with label 5 makes copies with label
     * 1, and those still take the list branch.
     */
    public final int label;

    public ProductDetailRenderer(int i, NorbeVelFragment norbeVelFragment, Continuation continuation) {
        super(2, continuation);
        this.label = i;
        this.fragment = norbeVelFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.label) {
            case 0:
                ProductDetailRenderer productDetailRenderer = new ProductDetailRenderer(0, this.fragment, continuation);
                productDetailRenderer.data = obj;
                return productDetailRenderer;
            default:
                ProductDetailRenderer productDetailRenderer2 = new ProductDetailRenderer(1, this.fragment, continuation);
                productDetailRenderer2.data = obj;
                return productDetailRenderer2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.label) {
            case 0:
                ProductDetailRenderer productDetailRenderer = (ProductDetailRenderer) create((NorbeVelViewState) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                productDetailRenderer.invokeSuspend(unit);
                return unit;
            default:
                ProductDetailRenderer productDetailRenderer2 = (ProductDetailRenderer) create((NorbeVelUiState) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                productDetailRenderer2.invokeSuspend(unit2);
                return unit2;
        }
    }

    // label 0 binds the static texts, any other label binds the list state
    @Override
    public final Object invokeSuspend(Object obj) {
        // The label 0 case returns from inside the switch. The code after the switch therefore
        // runs only for the other labels.
        int currentLabel = this.label;
        Unit unit = Unit.INSTANCE;
        switch (currentLabel) {
          case 0 -> {
            NorbeVelViewState state = (NorbeVelViewState) this.data;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            NorbeVelFragment fragment1 = this.fragment;
            fragment1.getBinding().getTvTitle().setText(state.getTitle());
            fragment1.getBinding().getTvDateInfo().setText(state.getDateInfo());
            ((LcwTextView) fragment1.getBinding().getIncEmptyLayout().sheetContainer).setText(state.getEmptyTitleText());
            ((LcwButtonPrimary) fragment1.getBinding().getIncEmptyLayout().bottomSheet).setText(state.getEmptyButtonText());
            ((LcwButtonSecondary) fragment1.getBinding().getIncFilterLayout().getBtnClose()).setText(state.getClearFilterButtonText());
            ((LcwButtonPrimary) fragment1.getBinding().getIncFilterLayout().getBtnApply()).setText(state.getApplyFilterButtonText());
            return unit;
          }
        }
        // A one-slot argument array for formatString, filled with the product count below.
        String[] format = new String[1];
        NorbeVelUiState state2 = (NorbeVelUiState) this.data;
        CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        NorbeVelFragment fragment2 = this.fragment;
        TextView textView = fragment2.getBinding().getTvProductCount();
        LocalizedStrings stringResourceManager = fragment2.getStringResourceManager();
        int productCount = state2.getProductCount();
        List productList = state2.getProductList();
        // A count of 12 becomes the text "12", passed as the only format argument of
        // productFormat.
        format[0] = String.valueOf(productCount);
        textView.setText(stringResourceManager.formatString(R.string.productFormat, format));
        // A zero count hides the label entirely, so it takes no space.
        fragment2.getBinding().getTvProductCount().setVisibility(state2.getProductCount() != 0 ? View.VISIBLE : View.GONE);
        // An empty product list hides the list layout. The empty layout is driven separately by
        // emptyLayoutVisibility, not by this check.
        fragment2.getBinding().getGroupListView().setVisibility(!productList.isEmpty() ? View.VISIBLE : View.GONE);
        ((SearchBarComponentView) fragment2.getBinding().getIncFilterLayout().fifthView).setVisibility(state2.isFilterItemSearchBarVisible() ? View.VISIBLE : View.GONE);
        ((LcwButtonSecondary) fragment2.getBinding().getIncFilterLayout().getBtnClose()).setEnabled(state2.getClearFilterEnabled());
        // The product list is submitted with a runnable built from the state and the fragment. The
        // two filter lists are submitted without one.
        fragment2.getProductAdapter().submitList(productList, new DispatchRunnable(26, state2, fragment2));
        fragment2.getSubFilterAdapter().submitList(state2.getFilterList());
        fragment2.getFilterAdapter().submitList(state2.getFilterItemList());
        ((LcwConstraintLayout) fragment2.getBinding().getIncFilterLayout().rootLayout).setVisibility(state2.isFilterItemLayoutVisible() ? View.VISIBLE : View.GONE);
        ((LcwNestedScrollView) fragment2.getBinding().getIncEmptyLayout().rootView).setVisibility(state2.getEmptyLayoutVisibility() ? View.VISIBLE : View.GONE);
        // The slider sits inside the empty layout, and the cast requires stickyContainer to be a
        // WidgetSliderComponentView.
        WidgetSliderComponentView widgetSliderComponentView = (WidgetSliderComponentView) fragment2.getBinding().getIncEmptyLayout().stickyContainer;
        SliderProductsUiModel sliderProductsUiModel = state2.getSliderProductsUiModel();
        androidx.compose.runtime.t_2 sliderCallback = new androidx.compose.runtime.t_2(fragment2, 4);
        // Box clicks and box action clicks go back to the fragment's onProductBoxClick and
        // onProductBoxActionClick.
        ReferenceCallback referenceCallback = new ReferenceCallback(1, fragment2, NorbeVelFragment.class, "onProductBoxClick", "onProductBoxClick(Lcom/lcw/feature/product/domain/model/productDetail/model/sliderproducts/ProductBoxUiModel;)V", 0, 5);
        ReferenceCallback referenceCallback2 = new ReferenceCallback(1, fragment2, NorbeVelFragment.class, "onProductBoxActionClick", "onProductBoxActionClick(Lcom/lcw/feature/product/domain/model/productDetail/model/sliderproducts/ProductBoxUiModel;)V", 0, 6);
        // Favorite state for slider items is looked up through the fragment's isFavoriteById by option
        // id.
        ReferenceCallback referenceCallback3 = new ReferenceCallback(1, fragment2, NorbeVelFragment.class, "isFavoriteById", "isFavoriteById(J)Z", 0, 7);
        // Keys are the string resource ids and values are their localized texts from the
        // fragment's string manager. build() turns the builder into the map given to the slider.
        MapBuilder stringMap = new MapBuilder();
        stringMap.put(new Integer(R.string.addToCart), fragment2.getStringResourceManager().getString(R.string.addToCart));
        stringMap.put(new Integer(R.string.colorOption), fragment2.getStringResourceManager().getString(R.string.colorOption));
        stringMap.put(new Integer(R.string.wordInParentheses), fragment2.getStringResourceManager().getString(R.string.wordInParentheses));
        stringMap.put(new Integer(R.string.productCountFormat), fragment2.getStringResourceManager().getString(R.string.productCountFormat));
        stringMap.put(new Integer(R.string.accessibilityFavoriteSelected), fragment2.getStringResourceManager().getString(R.string.accessibilityFavoriteSelected));
        stringMap.put(new Integer(R.string.accessibilityFavoriteNotSelected), fragment2.getStringResourceManager().getString(R.string.accessibilityFavoriteNotSelected));
        stringMap.put(new Integer(R.string.quickLook), fragment2.getStringResourceManager().getString(R.string.quickLook));
        // The slider is bound again on every list-state emission, even when only the filter state
        // has changed. The null fills the fifth callback slot.
        widgetSliderComponentView.bindProductList(sliderProductsUiModel, sliderCallback, (Function1) referenceCallback, (Function1) referenceCallback2, null, (Function1) referenceCallback3, stringMap.build(), ComponentType.SLIDER_PRODUCT_LIST, false);
        return unit;
    }
}
