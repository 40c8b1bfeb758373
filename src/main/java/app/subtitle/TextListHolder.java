/*
 * Keeps no state: the constructor passes its list to g0_2.l, and the static initializer fixes
 * DEFAULT_MODE at 0 and constructs one instance from z0_2.e.
 */
package app.subtitle;

import java.util.List;

import pk.d0_2;
import pk.g0_2;
import pk.z0_2;

public final class TextListHolder implements wc.b_2 {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        d0_2 ignored = g0_2.b;
        new TextListHolder(z0_2.e);
    }

    public TextListHolder(List list) {
        g0_2.l(list);
    }
}
