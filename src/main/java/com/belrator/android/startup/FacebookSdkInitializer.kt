package com.belrator.android.startup

import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import app.di.DependencyGraph
import app.util6.BitmapConfigs
import app.country.state.CountryUiState
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.Validate
import reporting.ErrorReporter
import startupgraph.StartupEntryPoint

/**
 * Configures the SDK (application id and client token) and turns off its auto-init and
 * auto-logging settings.
 */
internal class FacebookSdkInitializer : Initializer<Unit> {

    lateinit var sensitiveKeys: CountryUiState
    lateinit var logger: ErrorReporter

    override fun create(context: Context) {
        val component = context.applicationContext
            ?.let { BitmapConfigs.get(it, StartupEntryPoint::class.java) as DependencyGraph }
            ?: throw IllegalStateException()

        sensitiveKeys = component.createLinkHelper()
        logger = ErrorReporter

        // Only Exception is caught here, so an Error thrown inside still propagates out of create.
        try {
            FacebookSdk.setAutoInitEnabled(false)

            // Throws on an empty application id before anything is set on the SDK.
            Validate.notNullOrEmpty(sensitiveKeys.lazyCountryName.value, "applicationId")
            FacebookSdk.setApplicationId(sensitiveKeys.lazyCountryName.value)
            FacebookSdk.setClientToken(sensitiveKeys.lazyCountryCode.value)

            // The application id and client token must be set before this call.
            @Suppress("DEPRECATION")
            FacebookSdk.sdkInitialize(context)

            // Assumes the context passed in is the Application itself. Any other context throws
            // ClassCastException, which the catch below handles.
            val application = context as Application
            AppEventsLogger.activateApp(application, null)
            FacebookSdk.setAutoLogAppEventsEnabled(false)
            // Completes only after both settings have been written.
            FacebookSdk.fullyInitialize()
        } catch (e: Exception) {
            logger.report(e)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(
        CountryInitializer::class.java,
        DependencyGraphInitializer::class.java,
        LcwByteMaskInitializer::class.java,
        LoggerInitializer::class.java,
    )
}
