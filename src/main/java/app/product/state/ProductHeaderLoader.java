/*
 * Coroutine body that acts on SearchResultFragment. It has two behaviors picked by stage:
 * rendering a ViewState into the header views, or handing a UiState's products to the adapter and
 * emitting a list-view event. create builds a fresh instance and stores the emitted value in item.
 * invoke calls create and then runs invokeSuspend at once with Unit. Because invokeSuspend reads
 * item, it must run on an instance produced by create.
 */
package app.product.state;

import analytics.event3.ViewItemListEvent;
import app.checkout.address.ActionRunner;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.LambdaBase;
import app.reflect.KProperty;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.lcw.feature.view.header.HeaderComponentView;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import productbox.ProductBoxAdapter;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class ProductHeaderLoader extends LambdaBase implements Function2 {
    // 0 renders a ViewState into the header; any other value submits a UiState's product list.
    public final int stage;
    /**
     * Supplies the bindings, adapter and view model that both stages write to.
     */
    public final SearchResultFragment owner;
    /**
     * Set only in create. It holds the ViewState or UiState that invokeSuspend casts according to
     * stage.
     */
    public Object item;

    public ProductHeaderLoader(int stage, SearchResultFragment owner, Continuation continuation) {
        super(2, continuation);
        this.stage = stage;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.stage) {
            case 0: {
                ProductHeaderLoader headerLoader = new ProductHeaderLoader(0, this.owner, continuation);
                headerLoader.item = value;
                return headerLoader;
            }
            default: {
                // Any nonzero stage becomes 1 in the copy, which still takes the default branch.
                ProductHeaderLoader headerLoader = new ProductHeaderLoader(1, this.owner, continuation);
                headerLoader.item = value;
                return headerLoader;
            }
        }
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.stage) {
            case 0: {
                // arg1 must be a ViewState here and a UiState in the other branch; a value of
                // another type throws ClassCastException.
                ProductHeaderLoader headerLoader = (ProductHeaderLoader) create((ViewState) arg1, (Continuation) arg2);
                Unit unit = Unit.INSTANCE;
                // The body runs to completion inside invoke without suspending, and Unit is
                // returned whatever happened.
                headerLoader.invokeSuspend(unit);
                return unit;
            }
            default: {
                ProductHeaderLoader headerLoader = (ProductHeaderLoader) create((UiState) arg1, (Continuation) arg2);
                Unit unit = Unit.INSTANCE;
                headerLoader.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int k = this.stage;
        Unit unit = Unit.INSTANCE;
        SearchResultFragment owner = this.owner;
        switch (k) {
            case 0: {
                ViewState uiState = (ViewState) this.item;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed result is a failure, before any view is touched.
                ResultKt.throwOnFailure(result);
                HeaderComponentView.updateHeader(owner.getBinding45().headerView, uiState.titleText, null, new ActionRunner(owner, 17), false, 58);
                // Flag 0 is Base64.DEFAULT. A string that is not valid Base64 makes decode throw
                // IllegalArgumentException, and the texts below are then not set.
                byte[] decodedBytes = Base64.decode(uiState.image, 0);
                // decodeByteArray returns null when the bytes are not a decodable image, so
                // setImageBitmap then shows no bitmap.
                Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                owner.getBinding45().imageView.setImageBitmap(bitmap);
                owner.getBinding45().changeSelectionTextView.setText(uiState.changeSelectionText);
                owner.getBinding45().descriptionTextView.setText(uiState.descriptionText);
                owner.getBinding45().newPhotoButton.setText(uiState.newPhotoButtonText);
                return unit;
            }
            default: {
                UiState event = (UiState) this.item;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                KProperty[] kPropertyArr = SearchResultFragment.bindingProperties;
                ((ProductBoxAdapter) owner.adapter.getValue()).submitList(event.productList);
                SearchResultViewModel viewModel = owner.getViewModel();
                ArrayList productList = event.productList;
                // The event takes the size of the same list just given to the adapter. For
                // example, a three-item list emits ViewItemListEvent(3, productList).
                int productListSize = productList.size();
                viewModel.navigator.emit(new ViewItemListEvent(productListSize, productList));
                return unit;
            }
        }
    }
}
