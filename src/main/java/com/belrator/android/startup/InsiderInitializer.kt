/*
 * Startup initializer that starts the Insider SDK with the Application and the lazyCountryLabel
 * value from CountryUiState. It then registers the graph's InsiderCallbackHelper for the SDK's
 * callbacks. Failures in either call go to crashKit.
 */
package com.belrator.android.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.pelteno.insider.Insider
import app.di.DependencyGraph
import app.util6.BitmapConfigs
import insidersupport.InsiderCallbackHelper
import reporting.ErrorReporter
import monitoring.CrashKit
import app.country.state.CountryUiState
import startupgraph.StartupEntryPoint

class InsiderInitializer : Initializer<Unit> {

    lateinit var sensitiveKeys: CountryUiState
    lateinit var crashKit: CrashKit
    lateinit var logger: ErrorReporter
    lateinit var insiderCallbackHelper: InsiderCallbackHelper

    override fun create(context: Context) {
        val component = context.applicationContext
            ?.let { BitmapConfigs.get(it, StartupEntryPoint::class.java) as DependencyGraph }
            ?: throw IllegalStateException()

        sensitiveKeys = component.createLinkHelper()
        crashKit = component.createAnalyticsService()
        logger = ErrorReporter
        // The sensorProvider binding is cast to InsiderCallbackHelper; a different bound type
        // would throw ClassCastException here, outside the runCatching block.
        insiderCallbackHelper = component.sensorProvider.get() as InsiderCallbackHelper

        runCatching {
            // The cast to Application is inside runCatching, so a non-Application context is
            // logged rather than thrown; init must precede registerInsiderCallback.
            Insider.Instance.init(context as Application, sensitiveKeys.lazyCountryLabel.value)
            Insider.Instance.registerInsiderCallback(insiderCallbackHelper)
        }.onFailure {
            crashKit.logException(it)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            CountryInitializer::class.java,
            DependencyGraphInitializer::class.java,
            LcwByteMaskInitializer::class.java,
            LoggerInitializer::class.java,
        )
}
