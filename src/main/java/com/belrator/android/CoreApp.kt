/*
 * Application class that builds the app-wide DependencyGraph once, copies its analytics, crash,
 * session and lifecycle-logging objects into fields, and wires them up when the process starts.
 * onCreate calls initialize first, because every later step reads the lateinit fields it fills.
 * The superclass Application.onCreate is reached through initialize. Memory callbacks forward the
 * system's trim levels to Glide, and generatedComponent hands the same graph to code that looks
 * components up through ComponentProvider.
 */
package com.belrator.android

import analytics.AnalyticsTracker
import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import com.bumptech.glide.Glide
import app.component.ComponentHolder
import components.ComponentProvider
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import app.timeout.PaymentSession
import connection.ConnectionFactory
import app.di.ActivityLifecycleLogger
import app.di.DependencyGraph
import app.analytics.AnalyticsLogger
import app.session4.CustomerSessionStore
import country.CountryHelper
import locale.LocaleHelper
import monitoring.CrashKit
import media.snapshot.SnapshotUtils

class CoreApp : Application(), ComponentProvider {

    internal lateinit var analyticsTracker: AnalyticsTracker
    internal lateinit var crashKit: CrashKit
    internal lateinit var configKit: PaymentSession
    internal lateinit var versionNameProvider: SnapshotUtils
    internal lateinit var versionName: String
    internal lateinit var lcwLifecycleCallbacks: ActivityLifecycleLogger
    /**
     * Guards initialize so the graph is read and the fields are assigned once; a repeat call skips
     * straight to super.onCreate().
     */
    private var initialized = false

    /**
     * The lambda runs when the manager first builds the component; initialize and
     * generatedComponent() both read the graph through this manager.
     */
    private val dependencyGraph = ApplicationComponentManager { DependencyGraph(ComponentHolder(this)) }

    private val sessionTracker = ConnectionFactory()

    fun initialize() {
        if (!initialized) {
            initialized = true

            val component = dependencyGraph.generatedComponent() as DependencyGraph
            analyticsTracker = component.createRepository()
            crashKit = component.createAnalyticsService()
            configKit = component.networkState.get() as PaymentSession
            versionNameProvider = SnapshotUtils(0)
            versionName = "4.0.25"
            lcwLifecycleCallbacks = ActivityLifecycleLogger(
                component.createRepository(),
                component.authManager.get() as CustomerSessionStore,
                component.localeHelper.get() as LocaleHelper,
                component.getAndroidId(),
                component.countryHelper.get() as CountryHelper,
                component.createLocaleStore(),
            )
        }

        super.onCreate()
    }

    override fun onCreate() {
        initialize()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Routes exceptions reported through AnalyticsLogger.crashListener to crashKit, so
        // crashKit must already be set by initialize.
        AnalyticsLogger.crashListener = crashKit::logException
        configKit.clear()
        registerActivityLifecycleCallbacks(lcwLifecycleCallbacks)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Empties Glide's memory cache, bitmap pool and byte array pool; it must run on the main
        // thread.
        Glide.get(this).clearMemory()
    }

    override fun onTrimMemory(i: Int) {
        super.onTrimMemory(i)
        Glide.get(this).trimMemory(i)
    }

    override fun generatedComponent(): Any = dependencyGraph.generatedComponent()
}
