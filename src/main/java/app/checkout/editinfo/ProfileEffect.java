/*
 * Marker type for effect objects; ShowAreaCodeSelection implements it.
 */
package app.checkout.editinfo;

public interface ProfileEffect {
}
