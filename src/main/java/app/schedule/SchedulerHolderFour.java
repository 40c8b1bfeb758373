/*
 * Holds one jv0.q_2, created when this class first initializes.
 */
package app.schedule;

import jv0.q_2;

public abstract class SchedulerHolderFour {
    public static final q_2 SCHEDULER = new q_2();
}
