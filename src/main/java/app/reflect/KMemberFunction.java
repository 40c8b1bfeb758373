/*
 * Extends KFunction without added members; PropertyGetter builds on it.
 */
package app.reflect;

public interface KMemberFunction extends KFunction {
}
