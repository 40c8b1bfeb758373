package componentconfig

/** The settings a component is built with. */
class ComponentConfig(val values: Map<String, Any?> = emptyMap())
