package com.belrator.android.startup

import android.content.Context
import app.startup.ComponentInitializer
import app.util6.BitmapConfigs
import startupgraph.StartupEntryPoint

/**
 * Only resolves the entry point, throwing IllegalStateException without an application context.
 * Other initializers list it so that they run after it.
 */
internal class LoggerInitializer : ComponentInitializer<Unit> {

    override fun create(context: Context) {
        context.applicationContext
            ?.let { BitmapConfigs.get(it, StartupEntryPoint::class.java) as StartupEntryPoint }
            ?: throw IllegalStateException()
    }

    override fun dependencies(): List<Class<out ComponentInitializer<*>>> =
        listOf(
            CountryInitializer::class.java,
            DependencyGraphInitializer::class.java,
        )
}
