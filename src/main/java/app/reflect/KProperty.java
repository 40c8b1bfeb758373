/*
 * Adds const and lateinit flags to KCallable for property types.
 */
package app.reflect;

public interface KProperty extends KCallable {
    boolean isConst();

    boolean isLateinit();
}
