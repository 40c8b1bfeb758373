package actions

/** The target of an action, as FactoryProvider's (source, target) constructor takes it; nothing of it is read. */
interface ActionTarget
