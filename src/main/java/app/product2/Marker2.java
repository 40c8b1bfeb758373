/*
 * Declares no members; implementing it adds only this type.
 */
package app.product2;

public interface Marker2 {}
