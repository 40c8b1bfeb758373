/*
 * Holds three suspend lambda bodies for the order list fragment in one class, chosen by classId.
 * Id 0 reacts to search text, id 1 renders an OrderListState, and any other id renders an
 * OrderListViewState. create makes a new instance with the same id and fragment and stores the
 * incoming value in L$0; invoke then runs that instance's body at once with Unit. No branch
 * suspends, so each call finishes its view updates before returning Unit.
 */
package app.checkout.orderlist;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.CoroutineContinuation;
import app.image6.ImageViewExtensionsKt;
import app.tasks2.DispatchRunnable;
import app.view.binding.HeightDto;
import app.view2.ViewUtils;

import checkout.ui.adapter.OrderListAdapter;

import com.lcw.feature.checkout.presentation.model.orderlist.RedirectButtonMessageUiModel;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import kotlin.Unit;

public final class SuspendContinuation extends CoroutineContinuation implements Function2 {
    /**
     * Holds the value passed to create, which invokeSuspend casts back according to classId; it is
     * set only on the copies made by create.
     */
    public Object L$0;
    public final int classId;
    public final OrderListFragment fragment;

    public SuspendContinuation(int classId, OrderListFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.classId) {
            case 0:
                SuspendContinuation suspendContinuation = new SuspendContinuation(0, this.fragment, continuation);
                suspendContinuation.L$0 = obj;
                return suspendContinuation;
            case 1:
                SuspendContinuation stateContinuation = new SuspendContinuation(1, this.fragment, continuation);
                stateContinuation.L$0 = obj;
                return stateContinuation;
            default:
                SuspendContinuation viewStateContinuation = new SuspendContinuation(2, this.fragment, continuation);
                viewStateContinuation.L$0 = obj;
                return viewStateContinuation;
        }
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        switch (this.classId) {
            case 0:
                SuspendContinuation suspendContinuation = (SuspendContinuation) create((String) obj, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                suspendContinuation.invokeSuspend(unit);
                return unit;
            case 1:
                SuspendContinuation stateContinuation = (SuspendContinuation) create((OrderListState) obj, (Continuation) continuation);
                Unit stateUnit = Unit.INSTANCE;
                stateContinuation.invokeSuspend(stateUnit);
                return stateUnit;
            default:
                SuspendContinuation viewStateContinuation = (SuspendContinuation) create((OrderListViewState) obj, (Continuation) continuation);
                Unit viewStateUnit = Unit.INSTANCE;
                viewStateContinuation.invokeSuspend(viewStateUnit);
                return viewStateUnit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        OrderListFragment fragment = this.fragment;
        switch (this.classId) {
            case 0:
                String str = (String) this.L$0;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before any view is
                // touched.
                ResultKt.throwOnFailure(obj);
                // Only an emptied field triggers a search here, re-running it with an empty query.
                // Non-empty text reaches the view model through case 0 of OnEditorActionHandler.
                if (str.length() == 0) {
                    ViewUtils.showClearIcon(fragment.getBinding4().searchInput);
                    fragment.getViewModel().onEvent(new SearchTextChanged(str));
                }
                return Unit.INSTANCE;
            case 1:
                OrderListState orderListState = (OrderListState) this.L$0;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Quick filters are set from the model's modelId before the items are submitted. A
                // DispatchRunnable built from id 1, the fragment and the state is passed to
                // submitItems alongside the items.
                fragment.getBinding4().quickFilterView.setQuickFilterList(orderListState.orderListUiModel.modelId);
                ((OrderListAdapter) fragment.adapter.getValue()).submitItems(orderListState.orderListUiModel.orderItems, new DispatchRunnable(1, fragment, orderListState));
                RedirectButtonMessageUiModel redirection = orderListState.redirection;
                HeightDto binding = fragment.getBinding4();
                String iconUrl = redirection.iconUrl;
                // The redirect image is loaded only for a non-empty icon URL, while the message
                // and button texts are overwritten on every emission.
                if (iconUrl.length() > 0) {
                    ImageViewExtensionsKt.loadImage(binding.redirectImage, iconUrl, null, null, 6);
                }
                binding.redirectMessageText.setText(redirection.message);
                binding.redirectButtonText.setText(redirection.buttonText);
                return Unit.INSTANCE;
            default:
                OrderListViewState orderListViewState = (OrderListViewState) this.L$0;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                HeightDto viewBinding = fragment.getBinding4();
                // Copies the three view-state texts onto the header, the sort button and the
                // search hint on every emission.
                viewBinding.headerTitleText.setText(orderListViewState.headerTitle);
                viewBinding.sortButtonText.setText(orderListViewState.sortText);
                viewBinding.searchInput.setHint(orderListViewState.searchHintText);
                return Unit.INSTANCE;
        }
    }
}
