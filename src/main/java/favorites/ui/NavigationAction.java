/*
 * Empty subtype of FavoriteAction; it adds no members, only a narrower type.
 */
package favorites.ui;

public interface NavigationAction extends FavoriteAction {
}
