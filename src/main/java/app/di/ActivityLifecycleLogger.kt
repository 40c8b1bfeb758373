/*
 * Sends an app-background analytics event each time an activity stops, stamped with the current
 * time, the signed-in customer's id, the session id given at construction, the language culture
 * and the current country id; every other lifecycle callback does nothing.
 */
package app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import analytics.AnalyticsTracker
import country.CountryHelper
import app.locale.CountrySettings
import app.locale.LanguageSettings
import locale.LocaleHelper
import app.session4.CustomerSessionStore
import media.snapshot.SnapshotUtils
import analytics.event4.AppBackgroundEvent

class ActivityLifecycleLogger(
    val analytics: AnalyticsTracker,
    val authManager: CustomerSessionStore,
    val localeHelper: LocaleHelper,
    val sessionId: String,
    val countryHelper: CountryHelper,
    localeStore: SnapshotUtils
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) {
        // This runs for every activity that stops, so another of the app's own activities covering
        // this one also sends an event. localeHelper must be a LanguageSettings and countryHelper
        // a CountrySettings, or the casts throw.
        val event = AppBackgroundEvent(
            SnapshotUtils.currentTimestamp(),
            authManager.getCustomerId().toString(),
            sessionId,
            (localeHelper as LanguageSettings).culture,
            (countryHelper as CountrySettings).currentCountryId
        )
        analytics.handleEvent(event)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
