package app.reflect;

/**
 * Also a kotlin.jvm.functions.Function0, so it exposes an invoke() that takes no arguments.
 */
public interface PropertyGetter extends KMemberFunction, kotlin.jvm.functions.Function0 {
}
