/*
 * Runs one of three suspend bodies, picked by kind, against the shared AddStoreAddressViewModel,
 * each working on a list argument. create clones the lambda with the same kind and view model and
 * stores the argument in input. invoke casts its first argument to List, builds such a clone and
 * runs its body once with Unit. Kinds 0 and 1 put the list into the view model's state and then
 * send a selection-dialog effect titled with the city or country string. Any other kind sends the
 * first list element as an OnAddressInsert effect.
 */
package app.checkout.address8;

import app.coroutines.internal.LambdaBase;

import com.lcw.feature.checkout.domain.model.address.AddressUiModel;

import com.belrator.android.R;

import kotlin.jvm.functions.Function2;

import java.util.List;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.immutable.ListUtils;

public final class AddressSelectionSuspend extends LambdaBase implements Function2<Object, Object, Object> {

    /**
     * Chooses the body. create maps any value other than 0 and 1 to 2, so every clone carries 0, 1
     * or 2.
     */
    public final int kind;
    /**
     * Set only by create and read as a List by invokeSuspend; it stays null on an instance built
     * directly by the constructor.
     */
    public Object input;
    public final AddStoreAddressViewModel viewModel;

    public AddressSelectionSuspend(AddStoreAddressViewModel addStoreAddressViewModel, Continuation continuation2, int i) {
        super(2, continuation2);
        this.kind = i;
        this.viewModel = addStoreAddressViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.kind) {
            case 0:
                AddressSelectionSuspend addressSelectionSuspend = new AddressSelectionSuspend(this.viewModel, continuation2, 0);
                addressSelectionSuspend.input = obj;
                return addressSelectionSuspend;
            case 1:
                AddressSelectionSuspend addressSelectionSuspend2 = new AddressSelectionSuspend(this.viewModel, continuation2, 1);
                addressSelectionSuspend2.input = obj;
                return addressSelectionSuspend2;
            default:
                AddressSelectionSuspend addressSelectionSuspend3 = new AddressSelectionSuspend(this.viewModel, continuation2, 2);
                addressSelectionSuspend3.input = obj;
                return addressSelectionSuspend3;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        List list = (List) obj;
        Continuation continuation2 = (Continuation) obj2;
        switch (kind) {
            case 0:
                AddressSelectionSuspend addressSelectionSuspend = (AddressSelectionSuspend) create(list, continuation2);
                Unit unit = Unit.a;
                addressSelectionSuspend.invokeSuspend(unit);
                return unit;
            case 1:
                AddressSelectionSuspend addressSelectionSuspend2 = (AddressSelectionSuspend) create(list, continuation2);
                Unit unit2 = Unit.a;
                addressSelectionSuspend2.invokeSuspend(unit2);
                return unit2;
            default:
                AddressSelectionSuspend addressSelectionSuspend3 = (AddressSelectionSuspend) create(list, continuation2);
                Unit unit3 = Unit.a;
                addressSelectionSuspend3.invokeSuspend(unit3);
                return unit3;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object maxValue;
        Object value;
        int kind = this.kind;
        Unit unit = Unit.a;
        AddStoreAddressViewModel addStoreAddressViewModel = this.viewModel;
        switch (kind) {
            case 0:
                List list = (List) this.input;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // invoke passes Unit, which is not a failure, so this throws only when a
                // resumption delivers a failed Result.
                ResultKt.throwOnFailure(obj);
                // Compare-and-set loop. If another writer replaces the state between the read and
                // the set, the copy is rebuilt from the newer value, so that write is kept rather
                // than overwritten.
                do {
                    maxValue = addStoreAddressViewModel.mutableState.getValue();
                } while (!addStoreAddressViewModel.mutableState.compareAndSet(maxValue, UiState.copy((UiState) maxValue, list, null, null, null, null, false, 62)));
                // The state is updated before the dialog effect is sent, and the dialog title
                // comes from R.string.city.
                addStoreAddressViewModel.effectChannel.send(new ShowAddressEntitySelectionDialog(list, addStoreAddressViewModel.stringResourceManager.getString(R.string.city)));
                break;
            case 1:
                List list2 = (List) this.input;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                do {
                    value = addStoreAddressViewModel.mutableState.getValue();
                } while (!addStoreAddressViewModel.mutableState.compareAndSet(value, UiState.copy((UiState) value, null, null, list2, null, null, false, 59)));
                addStoreAddressViewModel.effectChannel.send(new ShowAddressEntitySelectionDialog(list2, addStoreAddressViewModel.stringResourceManager.getString(R.string.country)));
                break;
            default:
                List list3 = (List) this.input;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Only the first element is sent, cast to AddressUiModel; the rest of the list is
                // ignored.
                addStoreAddressViewModel.effectChannel.send(new OnAddressInsert((AddressUiModel) ListUtils.first(list3)));
                break;
        }
        return unit;
    }
}
