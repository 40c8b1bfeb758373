package app.components

/** The scheduler that an io.ComponentAggregate is built with, as it is looked up in the registry. */
interface ComponentScheduler
