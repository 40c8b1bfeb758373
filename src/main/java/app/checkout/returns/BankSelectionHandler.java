/*
 * Turns a bank list (kind 0) or a country list (any other kind) into selectable entities and opens
 * a selection dialog for one rule of the IBAN form. create copies the view model, rule index and
 * kind into a fresh instance and stores the emitted list in L$0. invoke then runs invokeSuspend at
 * once. The body rebuilds uiState's rule list in a compare-and-set loop and replaces the rule at
 * $index with a copy carrying the new entities. It then sends ShowEntitySelectionDialog with that
 * rule's selections and placeholder through the view model's eventChannel.
 */
package app.checkout.returns;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.immutable.CollectionUtils;
import app.immutable.ListUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.LambdaBase;
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel;
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixList;
import com.lcw.feature.checkout.domain.model.fenrilix.FenriLixUiModel;
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.GetPageRulesUiModel;
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.BankUiModel;
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnpaymentoption.GetBankList;
import app.locale.CountrySettings;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class BankSelectionHandler extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * Holds the argument handed to create, a GetBankList for kind 0 or a FenriLixList otherwise;
     * invokeSuspend reads it back and casts it by kind.
     */
    public Object L$0;
    /**
     * Chooses the body: 0 handles a bank list, any other value handles a country list and becomes
     * 1 in instances made by create.
     */
    public final int kind;
    public final ReturnOptionViewModel2 viewModel;
    /**
     * Position in accountRuleList of the rule whose entry is replaced and whose selections are
     * then shown.
     */
    public final int $index;

    public BankSelectionHandler(ReturnOptionViewModel2 returnOptionViewModel2, int i, Continuation continuation2, int i2) {
        super(2, continuation2);
        this.kind = i2;
        this.viewModel = returnOptionViewModel2;
        this.$index = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Each call returns a new instance with the same view model, index and kind, so one
        // handler can serve many emissions; the emitted value goes into L$0.
        switch (this.kind) {
            case 0:
                int i = this.$index;
                BankSelectionHandler bankSelectionHandler = new BankSelectionHandler(this.viewModel, i, continuation2, 0);
                bankSelectionHandler.L$0 = obj;
                return bankSelectionHandler;
            default:
                int i2 = this.$index;
                BankSelectionHandler bankSelectionHandler2 = new BankSelectionHandler(this.viewModel, i2, continuation2, 1);
                bankSelectionHandler2.L$0 = obj;
                return bankSelectionHandler2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a fresh instance and returns Unit whatever invokeSuspend
        // returns; the cast of obj fails for any type other than the one the kind expects.
        switch (this.kind) {
            case 0:
                ((BankSelectionHandler) create((GetBankList) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((BankSelectionHandler) create((FenriLixList) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        switch (this.kind) {
            case 0: {
                GetBankList getBankList = (GetBankList) this.L$0;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resumed value carries a failure; otherwise the value is not
                // used.
                ResultKt.throwOnFailure(obj);
                ReturnOptionViewModel2 returnOptionViewModel2 = this.viewModel;
                int i = this.$index;
                MutableStateFlow observableValue = returnOptionViewModel2.uiState;
                StateFlow observableValue2 = returnOptionViewModel2.uiState;
                Object value;
                NewIbanUiState newIbanUiState;
                ArrayList w0;
                // Compare-and-set loop: if another writer changed uiState between getValue and
                // compareAndSet, the list is rebuilt from the newer state and the write is tried
                // again, so a concurrent update is not overwritten.
                do {
                    value = observableValue.getValue();
                    newIbanUiState = (NewIbanUiState) value;
                    w0 = ListUtils.toMutableList((Collection) newIbanUiState.accountRuleList);
                    // An index outside the rule list leaves the copied list unchanged, but a copy
                    // of the state is still written back.
                    if (i >= 0 && i < w0.size()) {
                        GetPageRulesUiModel getPageRulesUiModel = (GetPageRulesUiModel) w0.get(i);
                        ArrayList bankList2 = getBankList.bankList;
                        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(bankList2, 10));
                        for (Object item : bankList2) {
                            BankUiModel bankUiModel2 = (BankUiModel) item;
                            long j = bankUiModel2.bankId;
                            // The lookup reads the current uiState rather than this attempt's
                            // snapshot, and its answer does not depend on the bank, so every
                            // entity built here gets the same rule type.
                            Iterator it = ((Iterable) ((NewIbanUiState) observableValue2.getValue()).accountRuleList).iterator();
                            Object obj3;
                            // first rule of entry type 5, or of entry type 2 with type 108
                            while (true) {
                                if (!it.hasNext()) {
                                    obj3 = null;
                                    break;
                                }
                                obj3 = it.next();
                                GetPageRulesUiModel getPageRulesUiModel2 = (GetPageRulesUiModel) obj3;
                                int i2 = getPageRulesUiModel2.entryType;
                                if (i2 == 5 || (i2 == 2 && getPageRulesUiModel2.type == 108)) {
                                    break;
                                }
                            }
                            GetPageRulesUiModel getPageRulesUiModel3 = (GetPageRulesUiModel) obj3;
                            // The type is -1 when no rule matches. Example: rules with entry type
                            // 2 (type 104) and then entry type 5 (type 107) give 107, because the
                            // first rule is entry type 2 but its type is not 108.
                            long j2 = getPageRulesUiModel3 != null ? getPageRulesUiModel3.type : -1L;
                            // Each bank becomes one entity with its id, the found rule type, its
                            // name and its code, and the entities keep the bank list's order.
                            arrayList.add(new LocationEntityUiModel(j, j2, bankUiModel2.bankName, null, 0.0, 0.0, false, null, bankUiModel2.bankCode, null, null, 1784));
                        }
                        // Only position i is replaced, with a copy of the old rule carrying the
                        // built entities; the other rules keep their places.
                        w0.set(i, GetPageRulesUiModel.copy$default(getPageRulesUiModel, null, 0L, null, null, arrayList, false, null, null, 31457279));
                    }
                } while (!observableValue.compareAndSet(value, NewIbanUiState.copy$default(newIbanUiState, new ArrayList(w0), false, null, 126)));
                // Reads the rule at i again from the state just stored; these get calls have no
                // range check, so i is expected to be a valid index here.
                List list = ((GetPageRulesUiModel) ((NewIbanUiState) observableValue2.getValue()).accountRuleList.get(i)).selections;
                String placeHolder = ((GetPageRulesUiModel) ((NewIbanUiState) observableValue2.getValue()).accountRuleList.get(i)).placeHolder;
                // Asks the screen to open the selection dialog with that rule's selections and
                // placeholder.
                returnOptionViewModel2.eventChannel.send(new ShowEntitySelectionDialog(list, placeHolder));
                return Unit.INSTANCE;
            }
            default: {
                FenriLixList fenriLixList = (FenriLixList) this.L$0;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ReturnOptionViewModel2 returnOptionViewModel22 = this.viewModel;
                // Picks the first country entry whose id equals the current country id; with no
                // such entry obj2 stays null and nothing is updated or sent.
                Iterator it2 = fenriLixList.fenriLixList.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        obj2 = it2.next();
                        if (((FenriLixUiModel) obj2).countryId == ((CountrySettings) returnOptionViewModel22.countryHelper).getCurrentCountryId2()) {
                            break;
                        }
                    } else {
                        obj2 = null;
                        break;
                    }
                }
                FenriLixUiModel fenriLixUiModel2 = (FenriLixUiModel) obj2;
                if (fenriLixUiModel2 != null) {
                    int i3 = this.$index;
                    MutableStateFlow observableValue4 = returnOptionViewModel22.uiState;
                    StateFlow observableValue5 = returnOptionViewModel22.uiState;
                    Object value2;
                    NewIbanUiState newIbanUiState2;
                    ArrayList w02;
                    // Same compare-and-set retry as kind 0, rebuilding from the newest state on
                    // each attempt.
                    do {
                        value2 = observableValue4.getValue();
                        newIbanUiState2 = (NewIbanUiState) value2;
                        w02 = ListUtils.toMutableList((Collection) newIbanUiState2.accountRuleList);
                        if (i3 >= 0 && i3 < w02.size()) {
                            GetPageRulesUiModel getPageRulesUiModel4 = (GetPageRulesUiModel) w02.get(i3);
                            ArrayList fenriLixUiModels = fenriLixList.fenriLixList;
                            ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(fenriLixUiModels, 10));
                            for (Object item : fenriLixUiModels) {
                                FenriLixUiModel fenriLixUiModel3 = (FenriLixUiModel) item;
                                long countryId = fenriLixUiModel3.countryId;
                                Iterator it3 = ((Iterable) ((NewIbanUiState) observableValue5.getValue()).accountRuleList).iterator();
                                Object obj5 = null;
                                // first rule of entry type 5 or 2
                                while (it3.hasNext()) {
                                    Object next = it3.next();
                                    int i4 = ((GetPageRulesUiModel) next).entryType;
                                    // This test is looser than kind 0: any rule of entry type 2
                                    // matches, whatever its type. With the example above it picks
                                    // 104 instead of 107.
                                    if (i4 == 5 || i4 == 2) {
                                        obj5 = next;
                                        break;
                                    }
                                }
                                GetPageRulesUiModel getPageRulesUiModel5 = (GetPageRulesUiModel) obj5;
                                long j3 = getPageRulesUiModel5 != null ? getPageRulesUiModel5.type : -1L;
                                // Every country in the list becomes an entity, not only the
                                // matching one, with its id, the found rule type, its name, its
                                // country code and its IBAN pattern.
                                arrayList2.add(new LocationEntityUiModel(countryId, j3, fenriLixUiModel3.countryName, null, 0.0, 0.0, false, null, null, fenriLixUiModel3.countryCode, fenriLixUiModel3.ibanRegex, 504));
                            }
                            w02.set(i3, GetPageRulesUiModel.copy$default(getPageRulesUiModel4, null, 0L, null, null, arrayList2, false, null, null, 31457279));
                        }
                    } while (!observableValue4.compareAndSet(value2, NewIbanUiState.copy$default(newIbanUiState2, new ArrayList(w02), false, null, 126)));
                    List list2 = ((GetPageRulesUiModel) ((NewIbanUiState) observableValue5.getValue()).accountRuleList.get(i3)).selections;
                    String placeHolder2 = ((GetPageRulesUiModel) ((NewIbanUiState) observableValue5.getValue()).accountRuleList.get(i3)).placeHolder;
                    returnOptionViewModel22.eventChannel.send(new ShowEntitySelectionDialog(list2, placeHolder2));
                }
                // Unit is returned whether or not a matching country was found.
                return Unit.INSTANCE;
            }
        }
    }
}
