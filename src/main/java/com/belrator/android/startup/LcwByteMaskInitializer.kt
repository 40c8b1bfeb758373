/*
 * Startup initializer that calls ByteMask.initialize once the graph and country data exist; any
 * exception it throws is discarded by runCatching. Clarity, Adjust, Insider and Facebook list this
 * initializer as a dependency.
 */
package com.belrator.android.startup

import android.content.Context
import androidx.startup.Initializer
import bytemask.ByteMask
import app.util6.BitmapConfigs
import startupgraph.StartupEntryPoint

internal class LcwByteMaskInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        context.applicationContext
            ?.let { BitmapConfigs.get(it, StartupEntryPoint::class.java) as StartupEntryPoint }
            ?: throw IllegalStateException()

        runCatching {
            ByteMask.initialize(context)
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            CountryInitializer::class.java,
            DependencyGraphInitializer::class.java,
        )
}
