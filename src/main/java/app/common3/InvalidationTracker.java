/*
 * Builds the table-invalidation parts around a Database. The InternalTracker receives the table
 * names, the shadow-table and view maps, the database's query executor, and an adapter bound to
 * this tracker's notifyInvalidatedObservers. The tracker also keeps an insertion-ordered observer
 * map, a ReentrantLock and a separate sync object.
 */
package app.common3;

import app.checkout.event.EventFunctionAdapter;
import app.core.AppHelpers;
import checkout.orderlist.ServiceFactory;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

public final class InvalidationTracker {

    public final ServiceFactory autoCloser;
    public final Database database;
    public final AppHelpers invalidationCallback;
    public final InternalTracker internalTracker;
    public final InvalidationTask refreshRunnable;
    public final ReentrantLock lock;
    public final LinkedHashMap observerMap;
    public final Object syncLock;

    public InvalidationTracker(Database database, HashMap shadowTablesMap, HashMap viewTables, String... tableNames) {
        this.database = database;
        this.internalTracker = new InternalTracker(database, shadowTablesMap, viewTables, tableNames, database.queryExecutor, new EventFunctionAdapter(1, this, InvalidationTracker.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, 12));
        this.observerMap = new LinkedHashMap();
        this.lock = new ReentrantLock();
        // refreshRunnable is the kind-0 task, which only returns Unit.
        this.refreshRunnable = new InvalidationTask(this, 0);
        this.autoCloser = new ServiceFactory(this, 2);
        this.invalidationCallback = new AppHelpers(database);
        this.syncLock = new Object();
        InternalTracker tracker = this.internalTracker;
        // Assigned after the InternalTracker exists; the kind-1 task answers true when write-ahead
        // logging is off or a transaction is pending.
        tracker.refreshCallback = new InvalidationTask(this, 1);
    }
}
