package components

import dagger.hilt.internal.GeneratedComponentManager

/**
 * What holds a component of the dependency graph (the application, the activity, a fragment or a
 * service): Hilt's GeneratedComponentManager, so that EntryPoints can reach the component.
 */
interface ComponentProvider : GeneratedComponentManager<Any>
