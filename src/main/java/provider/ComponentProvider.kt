package provider

/** Creates a component for the registry that asks for it. */
interface ComponentProvider {
    fun create(): Any
}
