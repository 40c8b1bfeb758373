/*
 * Implementing nodes get the shared EmptyStateHolder.EMPTY as their default empty state.
 */
package app.ui.state;

import app.node.BaseNode;
import app.util.AbstractStateHolder;

public interface EmptyStateProvider extends BaseNode {
    default AbstractStateHolder emptyState() {
        return EmptyStateHolder.EMPTY;
    }
}
