/*
 * Startup initializer that only fetches StartupEntryPoint, throwing IllegalStateException on a
 * null applicationContext; listing it orders an initializer after the country and graph
 * initializers.
 */
package com.belrator.android.startup

import android.content.Context
import androidx.startup.Initializer
import app.util6.BitmapConfigs
import startupgraph.StartupEntryPoint

internal class LoggerInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        context.applicationContext
            ?.let { BitmapConfigs.get(it, StartupEntryPoint::class.java) as StartupEntryPoint }
            ?: throw IllegalStateException()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            CountryInitializer::class.java,
            DependencyGraphInitializer::class.java,
        )
}
