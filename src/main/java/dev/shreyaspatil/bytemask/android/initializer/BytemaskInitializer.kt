/*
 * An androidx.startup initializer with no dependencies that calls prepare with the context, then
 * returns MaskProvider.provide() as its result.
 */
package dev.shreyaspatil.bytemask.android.initializer

import android.content.Context
import androidx.startup.Initializer
import masking.MaskProvider
import setup.prepare

class BytemaskInitializer : Initializer<Any> {

    override fun create(context: Context): Any {
        prepare(context)
        return MaskProvider.provide()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
