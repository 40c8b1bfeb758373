/*
 * Shared constants: a one-element parameter-type array holding Bundle, and a LookupTable built
 * with 0.
 */
package app.nav;

import android.os.Bundle;

import app.scatter.LookupTable;

public abstract class BundleConstants {
    public static final Class[] bundleArgTypes = { Bundle.class };
    public static final LookupTable defaultFactory = new LookupTable(0);
}
