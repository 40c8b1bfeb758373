/*
 * Keeps a list of items and a head QueueNode. Its two methods only remove entries from items and
 * never add any.
 */
package app.cache2;

import app.notification.ProviderKey;
import app.scatter.MultiActionLambda;

import java.util.ArrayList;

public final class NodeQueue {
    public ArrayList items;
    public QueueNode head;

    /**
     * Removes the node after the given one, then recurses from the node two steps on, so every
     * second node is removed. For the chain A→B→C→D→E, removeNode(A) removes B and D, then stops
     * at E because E has no next. A null node or a null next ends the recursion.
     */
    public final void removeNode(QueueNode node) {
        QueueNode next;
        if (node == null) {
            next = null;
        } else {
            next = node.next;
        }
        if (next == null) {
            return;
        }
        this.items.remove(next);
        removeNode(next.next);
    }

    public final void enqueueUpdate(DataUpdateType unit) {
        ArrayList list = this.items;
        // A non-null unit removes each element that the MultiActionLambda built from unit and 20
        // accepts. A null unit uses ProviderKey.defaultCallback as the filter instead.
        if (unit != null) {
            kotlin.collections.CollectionsKt.removeAll(this.items, new MultiActionLambda(unit, 20));
        }
        if (unit == null) {
            kotlin.collections.CollectionsKt.removeAll(list, ProviderKey.defaultCallback);
        }
    }
}
