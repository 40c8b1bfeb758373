package app.components

/** The store that an io.ComponentAggregate is built with, as it is looked up in the registry. */
interface ComponentStore
