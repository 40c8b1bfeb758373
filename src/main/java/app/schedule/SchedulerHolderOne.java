/*
 * Holds one jv0.e_2, created when this class first initializes.
 */
package app.schedule;

public abstract class SchedulerHolderOne {
    public static final jv0.e_2 SCHEDULER = new jv0.e_2();
}
