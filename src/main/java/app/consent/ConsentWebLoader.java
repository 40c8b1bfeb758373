/*
 * Coroutine body with two roles chosen by label, both working for AppConsentWebViewFragment. Label
 * 0 runs once in a scope: it maps the view model's uiState through FlowMappingCollector and
 * launches collection in that scope, with a label 1 instance as the action. Label 1 runs for each
 * mapped value and loads it into the fragment's web view unless it is blank. create copies role
 * and owner into a new instance holding the argument, and invoke builds such an instance and runs
 * it.
 */
package app.consent;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import app.coroutines.internal.LambdaBase;
import app.deeplink.FlowMappingCollector;
import app.reflect.KProperty;
import kotlin.ResultKt;
import coroutines.CoroutineScope;
import coroutines.flow.Flow2;
import coroutines.flow.FlowKt;
import coroutines.flow.StateFlow;
import coroutines.flow.SuspendingFlowCollector;
import databinding.AppConsentWebViewBinding;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import text.StringUtils;

public final class ConsentWebLoader extends LambdaBase implements Function2<Object, Object, Object> {
    /**
     * A CoroutineScope for label 0 and a URL string for label 1; only create sets it, so
     * invokeSuspend needs an instance made by create.
     */
    public Object receiver;
    public final int label;
    public final AppConsentWebViewFragment owner;

    // Collects the privacy URL from the view model state
    public ConsentWebLoader(Continuation continuation, AppConsentWebViewFragment owner) {
        super(2, continuation);
        this.label = 0;
        this.owner = owner;
    }

    // Loads a received URL into the web view
    public ConsentWebLoader(AppConsentWebViewFragment owner, Continuation continuation) {
        super(2, continuation);
        this.label = 1;
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object receiver, Continuation continuation) {
        switch (this.label) {
            case 0: {
                ConsentWebLoader loader = new ConsentWebLoader(continuation, this.owner);
                loader.receiver = receiver;
                return loader;
            }
            default:
                {
                    ConsentWebLoader loader = new ConsentWebLoader(this.owner, continuation);
                    loader.receiver = receiver;
                    return loader;
                }
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.label) {
            case 0: {
                // The cast fails unless a CoroutineScope is passed to a label 0 instance;
                // invokeSuspend's result is dropped and Unit returned.
                ConsentWebLoader loader = (ConsentWebLoader) create((CoroutineScope) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                loader.invokeSuspend(unit);
                return unit;
            }
            default: {
                ConsentWebLoader loader = (ConsentWebLoader) create((String) value, (Continuation) continuation);
                Unit unit = Unit.INSTANCE;
                loader.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int label = this.label;
        Unit unit = Unit.INSTANCE;
        AppConsentWebViewFragment owner = this.owner;
        switch (label) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failure passed in as the result is rethrown before any work.
                ResultKt.throwOnFailure(result);
                StateFlow uiState = ((ConsentViewModel) owner.viewModel.getValue()).uiState;
                Flow2 mapped = FlowKt.wrap(new FlowMappingCollector(uiState, 1));
                ConsentWebLoader loader = new ConsentWebLoader(owner, null);
                // launchIn returns at once; collection keeps running in scope until that scope is
                // cancelled, and this body returns Unit without waiting.
                FlowKt.launchIn(new SuspendingFlowCollector(mapped, loader, 3), scope);
                return unit;
            }
            default: {
                String url = (String) this.receiver;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // A blank URL skips loading, so the web view keeps whatever page it has.
                if (!StringUtils.isBlank(url)) {
                    KProperty[] properties = AppConsentWebViewFragment.propertyDelegates;
                    ((AppConsentWebViewBinding) owner.binding.getValue(owner, AppConsentWebViewFragment.propertyDelegates[0])).webView.loadUrl(url);
                }
                return unit;
            }
        }
    }
}
