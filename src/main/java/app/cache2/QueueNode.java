/*
 * Linked node holding an update type, a count, success and failure callbacks, and the next node.
 */
package app.cache2;

import kotlin.jvm.functions.Function0;

public final class QueueNode {
    public int count;
    public Function0 onFailure;
    public Function0 onSuccess;
    public QueueNode next;
    public DataUpdateType updateType;
}
