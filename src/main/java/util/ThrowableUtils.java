/*
 * Provides one shared zero-length StackTraceElement array, so callers need not allocate an empty
 * one each time.
 */
package util;

public abstract class ThrowableUtils {

    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

}
