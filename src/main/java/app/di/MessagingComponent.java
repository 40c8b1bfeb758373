package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;

import country.CountryHelper;

import locale.LocaleHelper;

import app.session4.CustomerSessionStore;

import com.google.firebase.messaging.t_2;

import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

/**
 * Component scoped to one fragment. It keeps the DependencyGraph, the owning AppComponent and that
 * fragment. It implements the injector interface of each fragment whose base casts its component to
 * one.
 */
public final class MessagingComponent implements FragmentComponent, hilt.generated.ComponentTag {
    public final DependencyGraph appModule;
    public final AppComponent appComponent;
    public final Fragment fragment;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    // providerComponent is accepted but never stored. The three providers get `this` before
    // appModule, appComponent and fragment are assigned. They must not read those fields during
    // construction, or they will see null.
    public MessagingComponent(DependencyGraph dependencyGraph, ProviderComponent providerComponent, AppComponent appComponent, Fragment fragment) {
        // These SwitchingProvider instances are built from the AppComponent and this component,
        // using the three-argument form. Their indices 0 to 2 therefore do not refer to the
        // AppComponent providers of the same numbers.
        this.firstProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 0));
        this.secondProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 1));
        this.thirdProvider = DoubleCheck.provider(new SwitchingProvider(appComponent, this, 2));
        this.appModule = dependencyGraph;
        this.appComponent = appComponent;
        this.fragment = fragment;
    }

    // Creates a new t_2 on every call. The locale store is also freshly created each time. The
    // locale helper, country helper and authManager come from the graph's providers and are cast.
    // If a provider returns another type, the cast throws ClassCastException.
    public final t_2 buildMessagingComponent() {
        DependencyGraph dependencyGraph = this.appModule;
        // The arguments are positional. Their order must match the t_2 constructor: locale store,
        // locale helper, country helper, session store, Android id.
        return new t_2(dependencyGraph.createLocaleStore(), (LocaleHelper) dependencyGraph.getLocaleHelper().get(), (CountryHelper) dependencyGraph.getCountryHelper().get(), (CustomerSessionStore) dependencyGraph.getAuthManager().get(), dependencyGraph.getAndroidId());
    }
}
