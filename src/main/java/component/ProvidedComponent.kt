package component

import componentconfig.ComponentConfig

/** Where a component comes from. */
fun interface ComponentSource {
    fun provide(config: ComponentConfig): Any?
}

/** A component built from its source with its configuration. */
class ProvidedComponent(val source: ComponentSource, val config: ComponentConfig)
