package app.country.view;

import app.navigation2.AppNavigator;

import com.lcw.navigation.DefaultNavigator;
import com.lcw.navigation.ScreenDestination;

import qv0.d0_2;

/**
 * Turns one CountryUiEvent into a UI or navigation step; create stores the event on a fresh
 * instance.
 */
public final class CountryEventCollector extends xv0.i implements gw0.e_2 {
    public Object event;
    public final CountryFragment owner;

    public CountryEventCollector(CountryFragment countryFragment, vv0.d_2 continuation) {
        this.owner = countryFragment;
        super(2, continuation);
    }

    @Override
    public final vv0.d_2 create(Object obj, vv0.d_2 continuation) {
        CountryEventCollector countryEventCollector = new CountryEventCollector(this.owner, continuation);
        countryEventCollector.event = obj;
        return countryEventCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((CountryEventCollector) create((CountryUiEvent) obj, (vv0.d_2) obj2)).invokeSuspend(d0_2.a);
        return d0_2.a;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CountryUiEvent countryUiEvent = (CountryUiEvent) this.event;
        wv0.a coroutineSingletons = wv0.a.COROUTINE_SUSPENDED;
        tt.g_2.k(obj);
        if (countryUiEvent instanceof ClearSearchText) {
            // Text is cleared before focus is dropped.
            this.owner.getBinding().searchInput.setText("");
            this.owner.getBinding().searchInput.clearFocus();
        } else if (countryUiEvent instanceof NavigateToLanguage) {
            // Language opens with false as its first argument.
            AppNavigator.navigate(this.owner.getNavigator(), this.owner.getAnalyticsComponent(), new ScreenDestination.Language(false, 1, null));
        } else {
            // Any CountryUiEvent subtype not handled above ends in a throw, so new subtypes need a
            // branch here.
            if (!(countryUiEvent instanceof CountryNavigateBack)) {
                throw new ac.a(0);
            }
            ((DefaultNavigator) this.owner.getNavigator()).navigateUp(this.owner.getAnalyticsComponent());
        }
        return d0_2.a;
    }
}
