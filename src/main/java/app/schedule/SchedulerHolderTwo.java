/*
 * Holds one jv0.i, created when this class first initializes.
 */
package app.schedule;

import jv0.i;

public abstract class SchedulerHolderTwo {
    public static final i SCHEDULER = new i();
}
