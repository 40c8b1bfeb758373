/*
 * Holds a lazily resolved FirebaseAnalytics instance for the given application context, along with
 * the country, locale and event collaborators it receives. The constructor reads the instance at
 * once to turn collection on, so the lazy value is created during construction.
 */
package firebase;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import country.CountryHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

import locale.LocaleHelper;

import app.events.EventSender;

public final class FirebaseAnalyticsHolder {
    public final LocaleHelper preferences;
    public final CountryHelper analyticsConfig;
    public final EventSender consentProvider;
    public final Context appContext;
    public final Lazy<FirebaseAnalytics> analyticsLazy;

    public FirebaseAnalyticsHolder(
            CountryHelper analyticsConfig,
            LocaleHelper preferences,
            EventSender consentProvider,
            Context appContext
    ) {
        this.analyticsConfig = analyticsConfig;
        this.preferences = preferences;
        this.consentProvider = consentProvider;
        this.appContext = appContext;
        // The app's Firebase Analytics instance is what analyticsLazy produces.
        this.analyticsLazy = LazyKt.lazy(() -> FirebaseAnalytics.getInstance(appContext));
        // Forces the lazy value immediately; analytics collection is enabled each time a holder is
        // built.
        getAnalytics().setAnalyticsCollectionEnabled(true);
    }

    /**
     * Lazy caches its value, so every call returns the same instance.
     */
    public final FirebaseAnalytics getAnalytics() {
        return this.analyticsLazy.getValue();
    }
}
