/*
 * Startup initializer that configures and starts the Adjust SDK in the production environment. It
 * takes the app token, Facebook app id, URL-strategy domain and default tracker from the
 * CountryUiState built by the dependency graph. androidx.startup runs each class in dependencies()
 * first, so the graph, country data, byte mask, platform cache and logger are ready before create
 * runs. Any exception while building the config or starting the SDK is caught and passed to
 * crashKit, and startup continues.
 */
package com.belrator.android.startup

import android.content.Context
import androidx.startup.Initializer
import buildinfo.BuildTypeProvider
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.adjust.sdk.oaid.AdjustOaid
import app.di.DependencyGraph
import app.util6.BitmapConfigs
import reporting.ErrorReporter
import monitoring.CrashKit
import platform.helper.PlatformHelperDelegate
import app.country.state.CountryUiState
import startupgraph.StartupEntryPoint

internal class AdjustInitializer : Initializer<Unit> {

    lateinit var buildType: BuildTypeProvider
    lateinit var sensitiveKeys: CountryUiState
    lateinit var crashKit: CrashKit
    lateinit var logger: ErrorReporter

    override fun create(context: Context) {
        val component = context.applicationContext
            ?.let { BitmapConfigs.get(it, StartupEntryPoint::class.java) as DependencyGraph }
            ?: throw IllegalStateException()

        buildType = BuildTypeProvider()
        sensitiveKeys = component.createLinkHelper()
        crashKit = component.createAnalyticsService()
        logger = ErrorReporter

        runCatching {
            val config = AdjustConfig(
                context,
                sensitiveKeys.lazyCountryFlag.value,
                "production",
            ).apply {
                setFbAppId(sensitiveKeys.lazyCountryName.value)
                setUrlStrategy(
                    listOf(sensitiveKeys.lazyCountryIcon.value),
                    true,
                    true,
                )

                // PlatformHelperDelegate.platformHelperCache is assigned by
                // MobilePlatformInitializer, which dependencies() runs before this one.
                if (!PlatformHelperDelegate.isMobilePlatform()) {
                    setDefaultTracker(sensitiveKeys.lazyCountryRegion.value)
                }
                setLogLevel(LogLevel.SUPPRESS)

                if (!PlatformHelperDelegate.isMobilePlatform()) {
                    AdjustOaid.readOaid(context)
                }
            }

            // Starts the SDK with the finished config; global callback parameters are cleared only
            // after this call.
            Adjust.initSdk(config)
            Adjust.removeGlobalCallbackParameters()
        }.onFailure {
            crashKit.logException(it)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            CountryInitializer::class.java,
            DependencyGraphInitializer::class.java,
            LcwByteMaskInitializer::class.java,
            MobilePlatformInitializer::class.java,
            LoggerInitializer::class.java,
        )
}
