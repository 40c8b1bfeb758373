/*
 * Mutable holder of a title and a raw item list, created empty.
 */
package app.nav;

import java.util.ArrayList;

public final class Batch {
    public String title;
    public final ArrayList items = new ArrayList();
}
