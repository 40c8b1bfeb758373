/*
 * Static holders: a default MultiHandler built with 12, and a volatile pool array that starts
 * empty, so a later replacement is visible across threads.
 */
package app.pool;

import app.media4.MultiHandler;

import java.util.ArrayList;

public abstract class ObjectPools {
    public static final MultiHandler defaultPool = new MultiHandler(12);
    public static volatile MultiHandler[] threadLocalPools;

    static {
        new ArrayList<>();
        threadLocalPools = new MultiHandler[0];
    }
}
