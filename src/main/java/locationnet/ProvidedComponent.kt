package locationnet

import componentconfig.ComponentConfig
import providers.InstanceSource

/** A component made from its four instance sources, its two factories and its configuration. */
data class ProvidedComponent(
    val first: InstanceSource,
    val second: InstanceSource,
    val third: InstanceSource,
    val fourth: InstanceSource,
    val factory: ComponentFactory,
    val secondFactory: ComponentFactory,
    val config: ComponentConfig,
)

/** Makes a component's instance. */
fun interface ComponentFactory {
    fun create(): Any?
}
