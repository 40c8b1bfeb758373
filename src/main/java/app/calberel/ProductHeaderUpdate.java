/*
 * Pushes state into the fragment's views: product list state goes to the product adapter, and
 * header state goes to the title text and header view. invoke wraps the emitted value in a new
 * instance through create, then runs invokeSuspend on that instance, which reads the value back
 * from the payload field.
 */
package app.calberel;

import kotlin.Unit;
import app.binding2.HeaderRecyclerBinding;
import app.callbacks.FragmentCallback;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.Continuation;
import app.coroutines.internal.LambdaBase;
import kotlin.jvm.functions.Function2;
import productbox.ProductBoxAdapter;
import kotlin.ResultKt;
import com.lcw.feature.view.header.HeaderComponentView;

// kind 0 renders the product list state, any other kind renders the header state
public final class ProductHeaderUpdate extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * Holds a CalbeRelUiState for kind 0 or a CalbeRelHeaderState otherwise; create sets it before
     * invokeSuspend reads it.
     */
    public Object payload;
    public final int kind;
    public final CalbeRelFragment fragment;

    /**
     * The arity of 2 covers the emitted value and the continuation.
     */
    public ProductHeaderUpdate(int kind, CalbeRelFragment calbeRelFragment, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
        this.fragment = calbeRelFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed resume result before the adapter is touched.
                ResultKt.throwOnFailure(obj);
                // Only the state's product list is handed on; the rest of the state is not read
                // here.
                CalbeRelUiState calbeRelUiState = (CalbeRelUiState) this.payload;
                ((ProductBoxAdapter) this.fragment.getAdapter$delegate.getValue()).updateProducts(calbeRelUiState.productList);
                return Unit.INSTANCE;
            }
            default: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Each call reads the fragment's binding. The title is
                // set before the header view is set up.
                CalbeRelHeaderState headerState = (CalbeRelHeaderState) this.payload;
                ((HeaderRecyclerBinding) this.fragment.getBinding()).titleView.setText(headerState.title);
                // The header view gets the state's header model together with a FragmentCallback
                // built from this fragment.
                HeaderComponentView.setUp(((HeaderRecyclerBinding) this.fragment.getBinding()).headerView, headerState.headerModel, null, new FragmentCallback(this.fragment, 20), false, 50);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (this.kind) {
            case 0:
                // The cast type follows kind, so a kind-0 instance given header state throws
                // ClassCastException.
                return ((ProductHeaderUpdate) create((CalbeRelUiState) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ProductHeaderUpdate) create((CalbeRelHeaderState) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                // create maps kind onto 0 or 1: kind 0 stays 0, and any other value, say 7,
                // becomes 1, which still takes the default branch.
                ProductHeaderUpdate productHeaderUpdate = new ProductHeaderUpdate(0, this.fragment, continuation);
                productHeaderUpdate.payload = obj;
                return productHeaderUpdate;
            }
            default: {
                ProductHeaderUpdate productHeaderUpdate = new ProductHeaderUpdate(1, this.fragment, continuation);
                productHeaderUpdate.payload = obj;
                return productHeaderUpdate;
            }
        }
    }
}
