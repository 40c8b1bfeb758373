/*
 * Startup initializer that stores the graph's device info object in the static
 * PlatformHelperDelegate.platformHelperCache. Adjust depends on it, so this assignment happens
 * before Adjust's platform checks.
 */
package com.belrator.android.startup

import android.content.Context
import androidx.startup.Initializer
import app.di.DependencyGraph
import app.util6.BitmapConfigs
import platform.helper.PlatformHelperDelegate
import startupgraph.StartupEntryPoint

internal class MobilePlatformInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val component = context.applicationContext
            ?.let { BitmapConfigs.get(it, StartupEntryPoint::class.java) as DependencyGraph }
            ?: throw IllegalStateException()

        PlatformHelperDelegate.platformHelperCache = component.createDeviceInfo()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            CountryInitializer::class.java,
            DependencyGraphInitializer::class.java,
        )
}
