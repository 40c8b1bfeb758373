package actions

/** The source of an action, as FactoryProvider's (source, target) constructor takes it; nothing of it is read. */
interface ActionSource
