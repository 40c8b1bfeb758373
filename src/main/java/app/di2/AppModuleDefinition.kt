/*
 * Acts as one callback whose behaviour depends on kind. Kinds 0 and 1 take a SessionTracker,
 * register a root-scope singleton backed by the held context, and return Unit. Any other kind
 * ignores its argument and returns a MeasurementExecutor built from the context.
 */
package app.di2

import android.adservices.measurement.MeasurementManager
import android.app.Application
import android.content.Context
import app.executor.MeasurementExecutor
import app.mapping.FactoryDefinition
import app.session3.SessionTracker
import instance.InstanceProvider
import instance.SingleInstanceProvider
import keys.MappingKeys
import registry.ScopeRegistry
import kotlin.reflect.KClass

class AppModuleDefinition(val context: Context, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?) = when (kind) {
        0 -> {
            // Kind 0 pairs with ContextDefinition kind 0, so the context must be an Application
            // when the instance is resolved.
            val tracker = p1 as SessionTracker
            val definition = FactoryDefinition(
                ScopeRegistry.rootScopeQualifier,
                Application::class,
                ContextDefinition(context, 0),
                1
            )
            val factory: InstanceProvider = SingleInstanceProvider(definition)
            tracker.register(factory)
            // The same instance is also reachable through these types.
            val types = arrayOf<KClass<*>>(Context::class, Application::class)
            // Each type is appended to secondaryTypes and also indexed in the tracker's mappings
            // under a null qualifier and the definition's scope, so a lookup by Context or by
            // Application reaches this same factory.
            definition.secondaryTypes = definition.secondaryTypes + types
            for (type in types) {
                val mapping = MappingKeys.indexKey(type, null, factory.definition.scopeQualifier)
                tracker.mappings[mapping] = factory
            }
            Unit
        }
        1 -> {
            (p1 as SessionTracker).register(
                SingleInstanceProvider(
                    FactoryDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        Context::class,
                        ContextDefinition(context, 1),
                        1
                    )
                )
            )
            Unit
        }
        else -> MeasurementExecutor(MeasurementManager.get(context))
    }
}
