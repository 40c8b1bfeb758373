/*
 * An interface with no members, usable only as a type tag.
 */
package favorites.ui;

public interface Marker2 {
}
