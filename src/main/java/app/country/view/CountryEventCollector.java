/*
 * Coroutine lambda that reacts to one-off country screen events by changing the fragment's views
 * or navigating. invoke uses create to build a fresh copy bound to the incoming event and
 * continuation, then runs invokeSuspend on that copy. invokeSuspend picks a branch by the event's
 * runtime type. Every copy shares the same fragment, and its binding, navigator and analytics
 * component are read at the moment the event arrives.
 */
package app.country.view;

import app.coroutines.internal.LambdaBase;
import app.file.IllegalBranchException;

import com.lcw.navigation.ScreenDestination;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CountryEventCollector extends LambdaBase implements Function2<Object, Object, Object> {
    public Object event;
    public final CountryFragment owner;

    public CountryEventCollector(CountryFragment countryFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = countryFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CountryEventCollector countryEventCollector = new CountryEventCollector(this.owner, continuation);
        countryEventCollector.event = obj;
        return countryEventCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((CountryEventCollector) create((CountryUiEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CountryUiEvent countryUiEvent = (CountryUiEvent) this.event;
        // throwOnFailure rethrows a failed resume result before any view is touched.
        ResultKt.throwOnFailure(obj);
        if (countryUiEvent instanceof ClearSearchText) {
            this.owner.getBinding().getSearchInput().setText("");
            this.owner.getBinding().getSearchInput().clearFocus();
        } else if (countryUiEvent instanceof NavigateToLanguage) {
            this.owner.getNavigator().navigate(this.owner.getAnalyticsComponent(), new ScreenDestination.Language(false), false);
        } else {
            // Only CountryNavigateBack reaches navigateUp; an event of any other type not handled
            // above throws instead of being ignored.
            if (!(countryUiEvent instanceof CountryNavigateBack)) {
                throw new IllegalBranchException(0);
            }
            this.owner.getNavigator().navigateUp(this.owner.getAnalyticsComponent());
        }
        return Unit.INSTANCE;
    }
}
