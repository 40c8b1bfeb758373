package app.reflect;

/**
 * Also a gw0.a, so it exposes an invoke() that takes no arguments.
 */
public interface PropertyGetter extends KMemberFunction, gw0.a {
}
