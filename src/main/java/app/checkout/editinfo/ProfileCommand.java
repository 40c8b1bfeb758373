/*
 * Marker interface with no members; it adds no behaviour of its own.
 */
package app.checkout.editinfo;

public interface ProfileCommand {
}
