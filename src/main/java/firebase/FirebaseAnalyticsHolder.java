package firebase;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import checkout.orderlist.ServiceFactory;

import country.CountryHelper;

import gestures.GestureHandlers;

import helpers.ByteUtil;

import locale.LocaleHelper;

import tracking.EventSender;

public final class FirebaseAnalyticsHolder {
    public final LocaleHelper preferences;
    public final CountryHelper analyticsConfig;
    public final EventSender consentProvider;
    public final Context appContext;
    public final GestureHandlers analyticsLazy;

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
        // ServiceFactory(24) supplies the value that analyticsLazy produces.
        this.analyticsLazy = ByteUtil.lazy(new ServiceFactory(24));
        // Calling getAnalytics here resolves the lazy value during construction, so creation is
        // not deferred to first use.
        getAnalytics().a.zzq(true);
    }

    public final FirebaseAnalytics getAnalytics() {
        // Throws ClassCastException if the factory yields anything other than FirebaseAnalytics.
        return (FirebaseAnalytics) this.analyticsLazy.getValue();
    }
}
