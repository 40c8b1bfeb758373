/*
 * Joins KPropertyWithReceiver and KProperty and adds no members of its own.
 */
package app.reflect;

public interface ExtensionProperty extends KPropertyWithReceiver, KProperty {
}
