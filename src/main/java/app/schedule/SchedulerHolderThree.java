/*
 * Holds one jv0.j_2, created when this class first initializes.
 */
package app.schedule;

import jv0.j_2;

public abstract class SchedulerHolderThree {
    public static final j_2 SCHEDULER = new j_2();
}
