/*
 * Startup initializer that calls AkamaiSession.initialize with the Application while holding the
 * AkamaiSdk class lock and then the AkamaiSession class lock. Its dependencies set up the graph
 * and country data first. Any exception thrown inside runCatching is dropped.
 */
package com.belrator.android.startup

import akamai.AkamaiSdk
import akamaicore.AkamaiSession
import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import app.util6.BitmapConfigs
import startupgraph.StartupEntryPoint

internal class AkamaiInitializer : Initializer<Unit> {

    override fun create(context: Context) {
        val component = context.applicationContext
            ?.let { BitmapConfigs.get(it, StartupEntryPoint::class.java) as StartupEntryPoint }
            ?: throw IllegalStateException()

        runCatching {
            val application = context.applicationContext as Application
            synchronized(AkamaiSdk::class.java) {
                // Reads sharedState under the outer lock before initialize runs.
                AkamaiSession.sharedState
                synchronized(AkamaiSession::class.java) {
                    AkamaiSession.initialize(application)
                }
            }
        }
    }

    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            CountryInitializer::class.java,
            DependencyGraphInitializer::class.java,
        )
}
