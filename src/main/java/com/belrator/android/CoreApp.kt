package com.belrator.android

import analytics.AnalyticsTracker
import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.t3_2
import androidx.compose.foundation.lazy.layout.u_2
import arraypool.ByteArrayPool
import com.bumptech.glide.Glide
import app.component.ComponentHolder
import app.util.platform.PlatformHelper
import components.ComponentProvider
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import app.timeout.PaymentSession
import connection.ConnectionFactory
import app.di.ActivityLifecycleLogger
import app.di.DependencyGraph
import app.core2.CommonHelper
import imageutil.ThreadChecks
import monitoring.AnalyticsLogger
import monitoring.CrashKit
import media.snapshot.SnapshotUtils

/**
 * Application entry point. It also serves as ComponentProvider, so code holding the application
 * can reach the dependency graph through component.
 */
class CoreApp : Application(), ComponentProvider {

    internal lateinit var analyticsTracker: AnalyticsTracker
    internal lateinit var crashKit: CrashKit
    internal lateinit var configKit: PaymentSession
    internal lateinit var versionNameProvider: SnapshotUtils
    internal lateinit var versionName: String
    internal lateinit var lcwLifecycleCallbacks: ActivityLifecycleLogger
    private var initialized = false

    private val dependencyGraph = ApplicationComponentManager { DependencyGraph(ComponentHolder(this), PlatformHelper()) }

    private val sessionTracker = ConnectionFactory()

    private val cacheHolder: CommonHelper = CommonHelper(24)

    /**
     * The initialized flag makes the fields below get assigned only once, even if this is called
     * again; super.onCreate() still runs on every call.
     */
    fun initialize() {
        if (!initialized) {
            initialized = true

            // Casting to DependencyGraph throws ClassCastException if the manager yields any other
            // component type.
            val component = dependencyGraph.generatedComponent() as DependencyGraph
            analyticsTracker = component.createRepository()
            crashKit = component.createAnalyticsService()
            configKit = component.networkState.get()
            versionNameProvider = SnapshotUtils(0)
            versionName = "4.0.25"
            lcwLifecycleCallbacks = ActivityLifecycleLogger(
                repository = component.createRepository(),
                sessionStore = component.authManager.get(),
                localeHelper = component.localeHelper.get(),
                androidId = component.getAndroidId(),
                countryHelper = component.countryHelper.get(),
                appStoreResolver = component.createLocaleStore(),
            )
        }

        super.onCreate()
    }

    /**
     * initialize() must run first: the lines below read crashKit, configKit and
     * lcwLifecycleCallbacks, which are lateinit and throw until assigned.
     */
    override fun onCreate() {
        initialize()
        // Forces the light theme whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        AnalyticsLogger.crashListener = u_2(crashKit, 27)
        configKit.clear()
        t3_2.a
        registerActivityLifecycleCallbacks(lcwLifecycleCallbacks)
    }

    /**
     * Shrinks Glide's memory cache, bitmap pool and byte array pool to zero. The main-thread
     * assertion means this callback must stay on the main thread.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        val glide = Glide.get(this)
        ThreadChecks.assertMainThread()
        glide.b.trimToSize(0L)
        glide.a.clearMemory()
        val memoryUtil: ByteArrayPool = glide.d
        // Eviction holds the pool's own lock so it does not interleave with other users of the
        // same pool.
        synchronized(memoryUtil) {
            memoryUtil.evictToSize(0)
        }
    }

    override fun onTrimMemory(i: Int) {
        super.onTrimMemory(i)
        Glide.get(this).trimMemory(i)
    }

    override fun generatedComponent(): Any = dependencyGraph.generatedComponent()
}
