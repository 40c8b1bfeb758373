package com.belrator.android.startup

import android.app.Application
import android.content.Context
import appevents.OutfitSkuSelectedEvent
import app.startup.ComponentInitializer
import connection.ConnectionFactory
import crashshield.CrashShield
import app.di.DependencyGraph
import app.util6.BitmapConfigs
import app.address4.AddressFragmentFactory
import app.parcel.creators.AppContextHolder
import socialsdk.CargoDtoCompanion
import app.country.state.CountryUiState
import startupgraph.StartupEntryPoint
import validation.Validation

/**
 * Configures the SDK through AppContextHolder and turns off its auto-init and auto-logging
 * settings.
 */
internal class FacebookSdkInitializer : ComponentInitializer<Unit> {

    lateinit var sensitiveKeys: CountryUiState
    lateinit var logger: AddressFragmentFactory

    override fun create(context: Context) {
        val component = context.applicationContext
            ?.let { BitmapConfigs.get(it, StartupEntryPoint::class.java) as DependencyGraph }
            ?: throw IllegalStateException()

        sensitiveKeys = component.createLinkHelper()
        logger = AddressFragmentFactory(0)

        // Only Exception is caught here, so an Error thrown inside still propagates out of create.
        try {
            AppContextHolder.instance
            // userSettings is read once up front so both settings blocks below share it.
            val userSettings = CargoDtoCompanion.modelId
            // Each settings block is skipped while CrashShield marks CargoDtoCompanion as
            // crashing. A Throwable inside goes to CrashShield instead of aborting startup.
            if (!CrashShield.isCrashing(CargoDtoCompanion::class.java)) {
                try {
                    val autoInitSetting = CargoDtoCompanion.autoInitSetting
                    // Stamped with the current time. The setting is stored directly if already
                    // initialized; otherwise initialize() runs instead.
                    autoInitSetting.value = false
                    autoInitSetting.lastUpdated = System.currentTimeMillis()
                    if (CargoDtoCompanion.initialized.get()) {
                        userSettings.storeSetting(autoInitSetting)
                    } else {
                        userSettings.initialize()
                    }
                } catch (e: Throwable) {
                    CrashShield.handle(e, CargoDtoCompanion::class.java)
                }
            }

            // Throws on an empty application id before anything is assigned to AppContextHolder.
            Validation.requireNotEmpty(sensitiveKeys.lazyCountryName.value, "applicationId")
            AppContextHolder.applicationId = sensitiveKeys.lazyCountryName.value
            AppContextHolder.clientKey = sensitiveKeys.lazyCountryCode.value
            AppContextHolder.sdkEnabled = true

            // The application id, client key and enabled flag must be set before this call.
            AppContextHolder.initialize(context)

            // Assumes the context passed in is the Application itself. Any other context throws
            // ClassCastException, which the catch below handles.
            val application = context as Application
            OutfitSkuSelectedEvent.tag
            ConnectionFactory.initialize(application, null)
            if (!CrashShield.isCrashing(CargoDtoCompanion::class.java)) {
                try {
                    // Same pattern as above, turning off auto-logging.
                    val autoLogSetting = CargoDtoCompanion.autoLogSetting
                    autoLogSetting.value = false
                    autoLogSetting.lastUpdated = System.currentTimeMillis()
                    if (CargoDtoCompanion.initialized.get()) {
                        userSettings.storeSetting(autoLogSetting)
                    } else {
                        userSettings.initialize()
                    }
                } catch (e: Throwable) {
                    CrashShield.handle(e, CargoDtoCompanion::class.java)
                }
            }
            // Completes only after both settings have been written.
            AppContextHolder.completeInitialization()
        } catch (e: Exception) {
            logger.resetEnumOptionsAgain()
        }
    }

    override fun dependencies(): List<Class<out ComponentInitializer<*>>> = listOf(
        CountryInitializer::class.java,
        DependencyGraphInitializer::class.java,
        LcwByteMaskInitializer::class.java,
        LoggerInitializer::class.java,
    )
}
