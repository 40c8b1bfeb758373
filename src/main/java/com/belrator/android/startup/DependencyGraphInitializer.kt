/*
 * Startup initializer with no dependencies that only fetches the StartupEntryPoint, throwing
 * IllegalStateException when applicationContext is null; every other initializer lists it so it
 * runs first.
 */
package com.belrator.android.startup

import android.content.Context
import androidx.startup.Initializer
import app.util6.BitmapConfigs
import startupgraph.StartupEntryPoint

internal class DependencyGraphInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        context.applicationContext
            ?.let { BitmapConfigs.get(it, StartupEntryPoint::class.java) as StartupEntryPoint }
            ?: throw IllegalStateException()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
