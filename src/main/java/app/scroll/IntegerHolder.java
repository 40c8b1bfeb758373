/*
 * Mutable box for one nullable Integer; value starts as null.
 */
package app.scroll;

public final class IntegerHolder {
    public Integer value;
}
