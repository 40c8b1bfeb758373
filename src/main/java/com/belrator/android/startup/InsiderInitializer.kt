package com.belrator.android.startup

import android.app.Application
import android.content.Context
import app.startup.ComponentInitializer
import app.ui.spinner.CallbackDelegate
import com.pelteno.insider.Insider
import app.di.DependencyGraph
import app.util6.BitmapConfigs
import insidersupport.InsiderCallbackHelper
import app.address4.AddressFragmentFactory
import monitoring.CrashKit
import app.country.state.CountryUiState
import startupgraph.StartupEntryPoint

/**
 * Starts Insider with a key from the country keys and registers a callback.
 */
class InsiderInitializer : ComponentInitializer<Unit> {

    lateinit var sensitiveKeys: CountryUiState
    lateinit var crashKit: CrashKit
    lateinit var logger: AddressFragmentFactory
    lateinit var insiderCallbackHelper: InsiderCallbackHelper

    override fun create(context: Context) {
        val component = context.applicationContext
            ?.let { BitmapConfigs.get(it, StartupEntryPoint::class.java) as DependencyGraph }
            ?: throw IllegalStateException()

        sensitiveKeys = component.createLinkHelper()
        crashKit = component.createAnalyticsService()
        logger = AddressFragmentFactory(0)
        // The callback registered below is given this initializer, so every field must be assigned
        // before registering.
        insiderCallbackHelper = component.sensorProvider.get()

        // A failure in init or registration is logged to crashKit, and startup continues.
        runCatching {
            // The context must be the Application itself. Otherwise the cast throws and is handled
            // by onFailure.
            Insider.Instance.init(context as Application, sensitiveKeys.lazyCountryLabel.value)
            Insider.Instance.registerInsiderCallback(CallbackDelegate(this, 26))
        }.onFailure {
            crashKit.logException(it)
            logger.resetEnumOptionsAgain()
        }
    }

    override fun dependencies(): List<Class<out ComponentInitializer<*>>> =
        listOf(
            CountryInitializer::class.java,
            DependencyGraphInitializer::class.java,
            LcwByteMaskInitializer::class.java,
            LoggerInitializer::class.java,
        )
}
