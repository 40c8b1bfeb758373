/*
 * Empty supertype of KClass, which KType.getClassifier returns.
 */
package app.reflect;

public interface KClassifierBase {
}
