/*
 * Two coroutine bodies for ReturnOptionViewModel2, chosen by kind. Kind 0 takes a GetPageRule and
 * writes its rules into uiState as the rule list, and kind 1 takes an InsertBankAccountUiModel and
 * sends its bank account to the screen as AddNewIban. create makes a fresh instance holding the
 * emitted value in L$0, and invoke runs the body at once and returns Unit. The rule list kind 0
 * writes is the one BankSelectionHandler later updates by index.
 */
package app.checkout.returns;

import kotlinx.coroutines.flow.MutableStateFlow;
import app.checkout.returnpayment.InsertBankAccountUiModel;
import app.immutable.CollectionUtils;
import app.immutable.ListUtils;
import app.locale.CountrySettings;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.internal.LambdaBase;
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.GetPageRule;
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption.GetPageRulesUiModel;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import java.util.ArrayList;

public final class RuleListUpdater extends LambdaBase implements Function2<Object, Object, Object> {
    public Object L$0;
    /**
     * 0 handles page rules; any other value handles an inserted bank account and becomes 1 in
     * instances made by create.
     */
    public final int kind;
    public final ReturnOptionViewModel2 viewModel;

    public RuleListUpdater(ReturnOptionViewModel2 returnOptionViewModel2, Continuation continuation2, int kind) {
        super(2, continuation2);
        this.kind = kind;
        this.viewModel = returnOptionViewModel2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        switch (this.kind) {
            case 0:
                RuleListUpdater ruleListUpdater = new RuleListUpdater(this.viewModel, continuation2, 0);
                ruleListUpdater.L$0 = obj;
                return ruleListUpdater;
            default:
                RuleListUpdater ruleListUpdater2 = new RuleListUpdater(this.viewModel, continuation2, 1);
                ruleListUpdater2.L$0 = obj;
                return ruleListUpdater2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((RuleListUpdater) create((GetPageRule) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((RuleListUpdater) create((InsertBankAccountUiModel) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                GetPageRule getPageRule = (GetPageRule) this.L$0;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ReturnOptionViewModel2 returnOptionViewModel2 = this.viewModel;
                MutableStateFlow observableValue = returnOptionViewModel2.uiState;
                Object value;
                NewIbanUiState newIbanUiState;
                ArrayList rules;
                // Retried until no other writer changed uiState between reading and setting it;
                // each attempt copies the rules again from the incoming GetPageRule.
                do {
                    value = observableValue.getValue();
                    newIbanUiState = (NewIbanUiState) value;
                    // The new list is built from the incoming rules, not from the current state,
                    // so changes made to the old rules, such as entities stored by
                    // BankSelectionHandler, are dropped.
                    ArrayList list = getPageRule.getPageRuleList;
                    ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
                    for (Object item : list) {
                        GetPageRulesUiModel rule = (GetPageRulesUiModel) item;
                        // Every rule takes the geo-blocking flag from the current state, whatever
                        // the incoming rule held.
                        boolean isGeoBlocking = newIbanUiState.isGeoBlocking;
                        int type = rule.type;
                        // rules of type 110 are prefilled with the current country code
                        arrayList.add(GetPageRulesUiModel.copy$default(rule, null, 0L, null, null, null, isGeoBlocking, type == 110 ? ((CountrySettings) returnOptionViewModel2.countryHelper).getCurrentCountryCode2() : "", null, 20971519));
                    }
                    rules = new ArrayList();
                    ListUtils.toCollection(arrayList, rules);
                } while (!observableValue.compareAndSet(value, NewIbanUiState.copy$default(newIbanUiState, rules, false, null, 126)));
                return Unit.INSTANCE;
            default:
                InsertBankAccountUiModel insertBankAccountUiModel = (InsertBankAccountUiModel) this.L$0;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ReturnOptionViewModel2 returnOptionViewModel22 = this.viewModel;
                // Only the bank account is forwarded; uiState is not changed for this kind.
                returnOptionViewModel22.eventChannel.send(new AddNewIban(insertBankAccountUiModel.bankAccount));
                return Unit.INSTANCE;
        }
    }
}
