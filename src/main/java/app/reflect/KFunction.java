/*
 * Adds function modifier flags to KCallable and redeclares isSuspend.
 */
package app.reflect;

public interface KFunction extends KCallable, kotlin.Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
