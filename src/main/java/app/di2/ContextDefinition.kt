/*
 * Returns the held context; kind 0 casts it to Application first, which throws ClassCastException
 * if it is not one.
 */
package app.di2

import android.app.Application
import android.content.Context
import checkout.definition.DefinitionParameters
import scope.InstanceScope

class ContextDefinition(val context: Context, val kind: Int) : (InstanceScope, DefinitionParameters) -> Any {
    override fun invoke(scope: InstanceScope, parameters: DefinitionParameters): Any = when (kind) {
        0 -> context as Application
        else -> context
    }
}
