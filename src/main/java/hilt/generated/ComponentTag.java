package hilt.generated;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Marks the graph's component classes as generated components, which EntryPoints casts to an entry
 * point.
 */
public interface ComponentTag extends GeneratedComponent {
}
