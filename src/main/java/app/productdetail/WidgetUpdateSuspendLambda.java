/*
 * Applies state from the SimilarProductsBottomSheet's view model to its views, in one of two modes
 * chosen by kind. With kind 0 it takes a SimilarProductsViewState and updates the header with its
 * title and an action bound to the sheet. With any other kind it takes a SimilarProductsState and
 * binds the product widget with its similarProduct and with callbacks that reference sheet methods
 * by name. create copies the lambda with the collected value, invoke runs the copy at once, and
 * the body never suspends.
 */
package app.productdetail;

import com.lcw.feature.screen.productlist.product.ZentaRoComponentView;
import com.lcw.feature.view.header.HeaderComponentView;

import app.checkout.address.ActionRunner;
import app.checkout.adapter.FunctionReferenceAdapter;
import app.quicklook.ReferenceInvoker;
import app.reference.BiFunctionReference;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import viewbinding.PersonalizationHeaderBinding;

public final class WidgetUpdateSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create. invoke and invokeSuspend cast it to the state type of the kind, so a
     * mismatched value throws ClassCastException.
     */
    public Object input;
    // 0 updates the header, any other value binds the product widget
    public final int kind;
    public final SimilarProductsBottomSheet fragment;

    public WidgetUpdateSuspendLambda(int kind, SimilarProductsBottomSheet bottomSheet, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = bottomSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any non-zero kind is copied as 1, so every non-zero value takes the same branch.
        switch (this.kind) {
            case 0:
                WidgetUpdateSuspendLambda headerLambda = new WidgetUpdateSuspendLambda(0, this.fragment, continuation);
                headerLambda.input = obj;
                return headerLambda;
            default:
                WidgetUpdateSuspendLambda widgetLambda = new WidgetUpdateSuspendLambda(1, this.fragment, continuation);
                widgetLambda.input = obj;
                return widgetLambda;
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                WidgetUpdateSuspendLambda lambda = (WidgetUpdateSuspendLambda) create((SimilarProductsViewState) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                WidgetUpdateSuspendLambda lambda = (WidgetUpdateSuspendLambda) create((SimilarProductsState) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                SimilarProductsViewState state = (SimilarProductsViewState) this.input;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                SimilarProductsBottomSheet bottomSheet = this.fragment;
                // The view binding is fetched from the sheet's delegate on every update rather
                // than held here.
                HeaderComponentView headerComponentView = ((PersonalizationHeaderBinding) bottomSheet.bindingDelegate.getValue(bottomSheet, SimilarProductsBottomSheet.bindingProperties[0])).header;
                String string = state.tvTitle;
                // The header gets the title from the view state and an ActionRunner bound to the
                // sheet.
                HeaderComponentView.updateHeader$default(
                        headerComponentView,
                        string,
                        null,
                        new ActionRunner(bottomSheet, 9),
                        true,
                        50
                );
                return unit;
            default:
                // Runs on each emitted state, so the widget is rebound with the latest
                // similarProduct.
                SimilarProductsState similarProductsState = (SimilarProductsState) this.input;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                SimilarProductsBottomSheet bottomSheet2 = this.fragment;
                // Each callback references a sheet method given by name and JVM signature. The
                // product detail and quick look clicks take a ProductBoxUiModel, and info takes
                // nothing. isFavoriteForBox maps a long id to a boolean, and favourite clicks take
                // the model plus two ints.
                ZentaRoComponentView.bind$default(
                        ((PersonalizationHeaderBinding) bottomSheet2.bindingDelegate.getValue(bottomSheet2, SimilarProductsBottomSheet.bindingProperties[0])).zentaRo,
                        null,
                        new FunctionReferenceAdapter(1, bottomSheet2, SimilarProductsBottomSheet.class, "onProductDetailClick", "onProductDetailClick(Lcom/lcw/feature/product/domain/model/productDetail/model/sliderproducts/ProductBoxUiModel;)V", 0, 24),
                        new FunctionReferenceAdapter(1, bottomSheet2, SimilarProductsBottomSheet.class, "onQuickLookClick", "onQuickLookClick(Lcom/lcw/feature/product/domain/model/productDetail/model/sliderproducts/ProductBoxUiModel;)V", 0, 25),
                        new ReferenceInvoker(0, bottomSheet2, SimilarProductsBottomSheet.class, "onInfoClick", "onInfoClick()V", 0, 17),
                        similarProductsState.similarProduct,
                        new FunctionReferenceAdapter(1, bottomSheet2, SimilarProductsBottomSheet.class, "isFavoriteForBox", "isFavoriteForBox(J)Z", 0, 26),
                        new BiFunctionReference(2, bottomSheet2, SimilarProductsBottomSheet.class, "onFavoriteClick", "onFavoriteClick(Lcom/lcw/feature/product/domain/model/productDetail/model/sliderproducts/ProductBoxUiModel;II)V", 0, 1),
                        false,
                        1);
                return unit;
        }
    }
}
