/*
 * Startup initializer that asks Google Play services to install or update the security provider
 * through ProviderInstaller, but only when the resolver reports the HMS store as unavailable. A
 * repairable Play services error shows the system notification for its status code so the user can
 * fix it. Any other exception, including Play services being absent, is sent to crashKit and
 * startup continues.
 */
package com.belrator.android.startup

import android.content.Context
import androidx.startup.Initializer
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import app.di.DependencyGraph
import app.util6.BitmapConfigs
import reporting.ErrorReporter
import app.store.AppStoreResolver
import monitoring.CrashKit
import platform.helper.AppStore
import startupgraph.StartupEntryPoint

internal class Tls12Initializer : Initializer<Unit> {

    lateinit var mobilePlatformHelper: AppStoreResolver
    lateinit var crashKit: CrashKit
    lateinit var logger: ErrorReporter

    override fun create(context: Context) {
        val component = context.applicationContext
            ?.let { BitmapConfigs.get(it, StartupEntryPoint::class.java) as DependencyGraph }
            ?: throw IllegalStateException()

        // createDeviceInfo returns the same type that MobilePlatformInitializer stores as the
        // platform cache.
        mobilePlatformHelper = component.createDeviceInfo()
        crashKit = component.createAnalyticsService()
        logger = ErrorReporter

        // Skipped when the device has Huawei's services.
        if (!mobilePlatformHelper.isAvailable(AppStore.HMS)) {
            try {
                ProviderInstaller.installIfNeeded(context)
            } catch (e: GooglePlayServicesRepairableException) {
                // connectionStatusCode picks which repair notification GoogleApiAvailability
                // shows.
                GoogleApiAvailability.getInstance()
                    .showErrorNotification(context, e.connectionStatusCode)
            } catch (e: Exception) {
                crashKit.logException(e)
            }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            CountryInitializer::class.java,
            DependencyGraphInitializer::class.java,
            LoggerInitializer::class.java,
        )
}
