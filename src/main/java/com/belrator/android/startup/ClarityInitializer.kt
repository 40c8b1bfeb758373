/*
 * Startup initializer that starts Clarity with logging off, using lazyCountryPhone from the
 * graph's CountryUiState as the project id. It runs after the graph, country data and byte mask
 * initializers. Nothing here catches exceptions, so an exception from Clarity.initialize
 * propagates out of create.
 */
package com.belrator.android.startup

import android.content.Context
import androidx.startup.Initializer
import buildinfo.BuildTypeProvider
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel
import app.di.DependencyGraph
import app.util6.BitmapConfigs
import startupgraph.StartupEntryPoint

internal class ClarityInitializer : Initializer<Unit> {

    lateinit var buildType: BuildTypeProvider

    override fun create(context: Context) {
        val component = context.applicationContext
            ?.let { BitmapConfigs.get(it, StartupEntryPoint::class.java) as DependencyGraph }
            ?: throw IllegalStateException()

        buildType = BuildTypeProvider()

        val sensitiveKeys = component.createLinkHelper()
        Clarity.initialize(
            context,
            ClarityConfig(
                projectId = sensitiveKeys.lazyCountryPhone.value,
                logLevel = LogLevel.None,
            ),
        )
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            CountryInitializer::class.java,
            DependencyGraphInitializer::class.java,
            LcwByteMaskInitializer::class.java,
        )
}
