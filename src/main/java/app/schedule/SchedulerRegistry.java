/*
 * Static setup that checks the four holder schedulers in a fixed order: Four, One, Two, Three.
 * Only One's and Two's are kept, as SCHEDULER_A and SCHEDULER_B. Reading each holder field
 * triggers that holder's own class initialization. Any failure aborts the initialization of
 * SchedulerRegistry itself.
 */
package app.schedule;

import java.util.Objects;

import jv0.i;
import jv0.r_2;

public abstract class SchedulerRegistry {
    public static final jv0.e_2 SCHEDULER_A;
    public static final i SCHEDULER_B;

    static {
        try {
            // Any Throwable from a check, including the NullPointerException requireNonNull raises
            // with this message for a null field, is rethrown as whatever kv0.c_2.b returns.
            Objects.requireNonNull(SchedulerHolderFour.SCHEDULER, "Scheduler Supplier result can't be null");
        } catch (Throwable th) {
            throw kv0.c_2.b(th);
        }
        jv0.e_2 schedulerA;
        try {
            schedulerA = SchedulerHolderOne.SCHEDULER;
            Objects.requireNonNull(schedulerA, "Scheduler Supplier result can't be null");
        } catch (Throwable th) {
            throw kv0.c_2.b(th);
        }
        SCHEDULER_A = schedulerA;
        i schedulerB;
        try {
            schedulerB = SchedulerHolderTwo.SCHEDULER;
            Objects.requireNonNull(schedulerB, "Scheduler Supplier result can't be null");
        } catch (Throwable th) {
            throw kv0.c_2.b(th);
        }
        SCHEDULER_B = schedulerB;
        // Reading the field makes sure jv0.r_2 is initialized.
        int ignored = r_2.a;
        try {
            Objects.requireNonNull(SchedulerHolderThree.SCHEDULER, "Scheduler Supplier result can't be null");
        } catch (Throwable th) {
            throw kv0.c_2.b(th);
        }
    }
}
