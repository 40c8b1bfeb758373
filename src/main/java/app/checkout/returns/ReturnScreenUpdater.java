/*
 * Coroutine bodies that connect the return option screen with its view model. Kinds 0 and 1
 * forward each new input text as an InputTextChanged event. Kind 2 renders the simulation list,
 * refund options, payment options and ID hint from a ReturnOptionUiState. The remaining kind fills
 * the screen's labels from a ReturnOptionViewState. create makes a fresh instance holding the
 * emitted value in L$0, invoke runs its body at once, and every kind returns Unit.
 */
package app.checkout.returns;

import android.view.View;

import app.checkout.adapter3.OrderItemsAdapter;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.LambdaBase;
import app.tasks2.DispatchRunnable;
import app.view.binding.FormScreenBinding;
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.SimulationResultUiModel;
import com.belrator.android.R;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import java.util.Collection;
import java.util.List;

// kind 0 and 1: input text changes, 2: return option state, other: screen texts
public final class ReturnScreenUpdater extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * Holds the emitted value handed to create; invokeSuspend casts it by kind.
     */
    public Object L$0;
    public final int kind;
    /**
     * The fragment whose view model receives events and whose views are updated.
     */
    public final ReturnOptionFragment this$0;

    public ReturnScreenUpdater(int kind, ReturnOptionFragment returnOptionFragment, Continuation continuation2) {
        super(2, continuation2);
        this.kind = kind;
        this.this$0 = returnOptionFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.kind) {
            case 0: {
                ReturnScreenUpdater updater = new ReturnScreenUpdater(0, this.this$0, continuation2);
                updater.L$0 = obj;
                return updater;
            }
            case 1: {
                ReturnScreenUpdater updater = new ReturnScreenUpdater(1, this.this$0, continuation2);
                updater.L$0 = obj;
                return updater;
            }
            case 2: {
                ReturnScreenUpdater updater = new ReturnScreenUpdater(2, this.this$0, continuation2);
                updater.L$0 = obj;
                return updater;
            }
            default: {
                // Any kind other than 0, 1 or 2 becomes 3 in the new instance, which invokeSuspend
                // treats as the label case.
                ReturnScreenUpdater updater = new ReturnScreenUpdater(3, this.this$0, continuation2);
                updater.L$0 = obj;
                return updater;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                ReturnScreenUpdater updater = (ReturnScreenUpdater) create((String) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                updater.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                ReturnScreenUpdater updater = (ReturnScreenUpdater) create((String) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                updater.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                // The cast fixes the emission type per kind: String for 0 and 1,
                // ReturnOptionUiState for 2, ReturnOptionViewState otherwise.
                ReturnScreenUpdater updater = (ReturnScreenUpdater) create((ReturnOptionUiState) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                updater.invokeSuspend(unit);
                return unit;
            }
            default: {
                ReturnScreenUpdater updater = (ReturnScreenUpdater) create((ReturnOptionViewState) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                updater.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ReturnOptionFragment fragment = this.this$0;
        switch (kind) {
            case 0: {
                String text = (String) this.L$0;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Kinds 0 and 1 run the same body: the text goes to the view model unchanged,
                // empty strings included.
                fragment.getViewModel().onEvent(new InputTextChanged(text));
                return unit;
            }
            case 1: {
                String text = (String) this.L$0;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                fragment.getViewModel().onEvent(new InputTextChanged(text));
                return unit;
            }
            case 2: {
                ReturnOptionUiState returnOptionUiState = (ReturnOptionUiState) this.L$0;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                View simulationContainer = fragment.getBinding().simulationContainer;
                SimulationResultUiModel simulationResult = returnOptionUiState.simulationResult;
                List items = simulationResult.items;
                // 0 is View.VISIBLE and 8 is View.GONE, so the container shows only when the
                // simulation has items.
                simulationContainer.setVisibility(!((Collection) simulationResult.items).isEmpty() ? 0 : 8);
                int size = items.size();
                FormScreenBinding binding = fragment.getBinding();
                // a single item wraps its content, more items scroll inside a fixed height
                if (size == 1) {
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. Example: 1 item gets a wrapped
                    // height with no nested scrolling, while 0 or 3 items get the fixed dp_200
                    // height with nested scrolling; with 0 items the container is already hidden.
                    binding.simulationList.getLayoutParams().height = -2;
                    binding.simulationList.setNestedScrollingEnabled(false);
                } else {
                    binding.simulationList.getLayoutParams().height = fragment.getResources().getDimensionPixelSize(R.dimen.dp_200);
                    binding.simulationList.setNestedScrollingEnabled(true);
                }
                // The height was changed on the existing layout params object, which does not
                // start a new layout by itself, so one is requested.
                binding.simulationList.requestLayout();
                ((OrderItemsAdapter) fragment.itemsAdapter.getValue()).submitList(items);
                // Refund options are bound again on every state, each time with a new callback
                // built from the fragment and this state.
                fragment.getRefundOptionsView().bind(returnOptionUiState.refundOptions, new DispatchRunnable(24, fragment, returnOptionUiState));
                fragment.getPaymentOptionsView().setItems(returnOptionUiState.paymentOptions);
                fragment.getBinding().nationalIdInput.setHint(returnOptionUiState.idNumberHint);
                return unit;
            }
            default: {
                ReturnOptionViewState returnOptionViewState = (ReturnOptionViewState) this.L$0;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                FormScreenBinding binding = fragment.getBinding();
                // Which view shows which text is set only by these assignments; the view names do
                // not match the texts they receive.
                binding.totalText.setText(returnOptionViewState.itemsSummaryTitle);
                binding.phoneText.setText(returnOptionViewState.returnMethodTitle);
                binding.titleText.setText(returnOptionViewState.paymentMethodTitle);
                binding.hintText.setText(returnOptionViewState.returnOption);
                binding.noteText.setText(returnOptionViewState.paymentMethodSummaryTitle);
                binding.nameText.setText(returnOptionViewState.dependingOnSelections);
                binding.discountText.setText(returnOptionViewState.returnNationalIdTitle);
                binding.oldPriceText.setText(returnOptionViewState.returnNationalIdDescription);
                binding.countryTitleText.setText(returnOptionViewState.selectCountryTitle);
                binding.spinnerView.setSpinnerPlaceHolder(returnOptionViewState.selectCountryPlaceholder);
                binding.priceText.setText(returnOptionViewState.nationalIdTitle);
                binding.subtitleText.setText(returnOptionViewState.validIdNumberHint);
                binding.quantityText.setText(returnOptionViewState.addNewAccount);
                binding.addressText.setText(returnOptionViewState.returnNationalIdHeader);
                // noteText and linkText both show paymentMethodSummaryTitle.
                binding.linkText.setText(returnOptionViewState.paymentMethodSummaryTitle);
                return unit;
            }
        }
    }
}
