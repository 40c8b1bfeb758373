/*
 * Joins KClassifierBase and Annotated, so its only method is getAnnotations.
 */
package app.reflect;

public interface KClass extends KClassifierBase, Annotated {
}
