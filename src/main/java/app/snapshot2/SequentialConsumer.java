/*
 * One-argument function that feeds the same argument to first and then second, and returns d0_2.a.
 * Both mode branches run identical code, so mode does not change the result.
 */
package app.snapshot2;

import gw0.c_2;
import qv0.d0_2;

public final class SequentialConsumer implements c_2 {
    public final int mode;
    public final c_2 first;
    public final c_2 second;

    public SequentialConsumer(c_2 function1, c_2 function12, int mode) {
        this.mode = mode;
        this.first = function1;
        this.second = function12;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (mode) {
            case 0: {
                // If first throws, second is never called.
                first.invoke(arg);
                second.invoke(arg);
                return d0_2.a;
            }
            default: {
                first.invoke(arg);
                second.invoke(arg);
                return d0_2.a;
            }
        }
    }
}
