package io

import app.components.ComponentScheduler
import app.components.ComponentStore
import component.ComponentSource

/** The component app.core2.CommonHelper's factory makes out of the source, scheduler and store the registry holds. */
class ComponentAggregate(
    val source: ComponentSource,
    val scheduler: ComponentScheduler,
    val store: ComponentStore
)
