/*
 * Marker interface with no members, used as a type tag only.
 */
package app.barcode;

public interface CheckoutEntryPointAlt {
}
